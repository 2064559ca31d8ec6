/*
 * Robolectric tests walk the purchase flows: buying VIP and a textbook, paying a pending order
 * again, and redeeming activation codes. Every payment attempt ends at the SDK's not-installed
 * toast, and entitlement changes only after server.markOrderPaid marks the order paid. entitled
 * reads two flags straight from MainRepository out of Koin, while benefits and orders read what
 * the benefit and order screens list, so each test checks both data and UI. pendingOrderNo links
 * them by taking the order number from the pending tab for the server.
 */
package com.mirilor.android.cn.jobs

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mirilor.android.cn.AppRunner
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.BenefitActivity
import com.mirilor.android.cn.domain.ui.activity.BookPayActivity
import com.mirilor.android.cn.domain.ui.activity.CouponCodeActivity
import com.mirilor.android.cn.domain.ui.activity.OrderListActivity
import com.mirilor.android.cn.domain.ui.activity.OrderPayActivity
import com.mirilor.android.cn.domain.ui.activity.VipPayActivity
import com.mirilor.android.cn.api.ApiResult
import com.mirilor.android.cn.domain.repository.MainRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class PurchaseJobsTest : ProfileJobsSupport() {

    /**
     * Throws if the screen has no RecyclerView with that id, so a wrong layout fails at once.
     */
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!

    /** The benefits screen's rows as "name|days left", once it lists some (job 36). */
    private fun benefits(): List<String> {
        val list = start(BenefitActivity::class.java).get().list(R.id.rv_member_benefit)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Each row becomes one string such as "VIP会员|剩余：365天", so a whole list compares in one
        // assertEquals.
        return rows(list).map { text(it, R.id.tv_benefit_name) + "|" + text(it, R.id.tv_benefit_valid_days) }
    }

    /** What the app's gates read: the member's VIP benefit, and the benefitEffect of the textbook [bookId]. */
    private fun entitled(bookId: Long): Pair<Boolean, Boolean> = runBlocking {
        val repository = GlobalContext.get().get<MainRepository>()
        // The casts throw unless the calls return ApiResult.Success; the pair is (memberBenefit
        // non-null, the book's benefitEffect) for studentId 0.
        val vip = (repository.getMemberInfo() as ApiResult.Success).data!!.memberBenefit != null
        vip to (repository.getBookCatalog(hashMapOf("bookId" to bookId, "studentId" to 0L)) as ApiResult.Success).data!!.benefitEffect
    }

    /** The order screen showing one tab (0 completed, 1 pending), and that tab's list once loaded. */
    private fun orders(tab: Int): Pair<OrderListActivity, RecyclerView> {
        val activity = start(OrderListActivity::class.java).get()
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, by default
        // the position, so tab 1 is found as "f1".
        activity.findViewById<ViewPager2>(R.id.vp_order_list)!!.currentItem = tab
        var list: RecyclerView? = null
        waitUntil {
            // The fragment and list are looked up again each round because the page may not exist
            // right after currentItem changes; the wait ends at the first row.
            list = activity.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById(R.id.rv_order_list)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        return activity to list!!
    }

    /** Number of the one pending order, from the order screen's pending tab. */
    private fun pendingOrderNo(): String {
        val (activity, list) = orders(1)
        assertEquals("待支付", text(row(list, 0), R.id.tv_order_status))
        // The order screen is finished once the number is read.
        return text(row(list, 0), R.id.tv_order_number).also { activity.finish() }
    }

    /** Job 32: the VIP SKUs are listed, an order is placed, the SDK refuses to pay; VIP only after the server's paid mark. */
    @Test
    fun buyVip() {
        logIn("13800000032")
        val activity = start(VipPayActivity::class.java).get()
        waitUntil { (activity.list(R.id.rv_sku_list).adapter?.itemCount ?: 0) == 2 }
        // Selects the second of the two SKUs and lays the row out again before the first
        // tv_sku_name in the window is read.
        click(row(activity.list(R.id.rv_sku_list), 1))
        row(activity.list(R.id.rv_sku_list), 1)
        assertEquals("VIP年卡", text(activity.window.decorView, R.id.tv_sku_name))
        click(activity.findViewById(R.id.btn_pay)!!)
        // The tap creates a pending order on the server and stops at the SDK's not-installed
        // toast.
        waitUntil { toast() == "您的设备未安装微信客户端！" }
        // Before the paid mark neither flag is set, so a placed order alone grants nothing.
        assertEquals(false to false, entitled(3001))

        server.markOrderPaid(pendingOrderNo())
        // After the mark both flags are true: VIP also gives book 3001 its benefitEffect.
        assertEquals(true to true, entitled(3001))
        assertEquals(listOf("VIP会员|剩余：365天"), benefits())
    }

    /** Job 33: a textbook's SKU is listed and ordered; the book's benefit only follows the server's paid mark. */
    @Test
    fun buyTextbook() {
        logIn("13800000033")
        val activity = start(BookPayActivity::class.java, Intent(app, BookPayActivity::class.java).putExtra("bookId", 1433204085684481L)).get()
        waitUntil { (activity.list(R.id.rv_sku_list).adapter?.itemCount ?: 0) == 1 }
        row(activity.list(R.id.rv_sku_list), 0)
        click(activity.findViewById(R.id.btn_pay)!!)
        waitUntil { toast() == "您的设备未安装微信客户端！" }
        assertEquals(false to false, entitled(1433204085684481))

        server.markOrderPaid(pendingOrderNo())
        // A textbook purchase turns on only the book's flag and does not make the member VIP.
        assertEquals(false to true, entitled(1433204085684481))
        assertEquals(listOf("英语一年级上册|剩余：365天"), benefits())
    }

    /** Job 37: a pending order is paid again from its tab through continuePay; once paid it moves to the completed tab. */
    @Test
    fun payPendingOrder() {
        logIn("13800000037")
        val vip = start(VipPayActivity::class.java).get()
        waitUntil { (vip.list(R.id.rv_sku_list).adapter?.itemCount ?: 0) > 0 }
        row(vip.list(R.id.rv_sku_list), 0)
        click(vip.findViewById(R.id.btn_pay)!!)
        waitUntil { toast() == "您的设备未安装微信客户端！" }

        val (orders, pending) = orders(1)
        val orderNo = text(row(pending, 0), R.id.tv_order_number)
        // A pending row shows a remaining-payment countdown.
        assertTrue(text(row(pending, 0), R.id.tv_pay_countdown).startsWith("剩余支付时间"))
        click(row(pending, 0).findViewById(R.id.tv_confirm_pay)!!)
        val payIntent = shadowOf(orders).nextStartedActivity
        val pay = start(OrderPayActivity::class.java, payIntent).get()
        // Clearing toasts makes the next wait see a toast from OrderPayActivity, not the one
        // VipPayActivity left.
        ShadowToast.reset()
        click(pay.findViewById(R.id.btn_pay)!!)
        waitUntil { toast() == "您的设备未安装微信客户端！" }

        server.markOrderPaid(orderNo)
        // Reopening on tab 0 shows the paid order as completed with the same number.
        val (_, done) = orders(0)
        assertEquals("已完成", text(row(done, 0), R.id.tv_order_status))
        assertEquals(orderNo, text(row(done, 0), R.id.tv_order_number))
    }

    /** Job 35: an unknown code is refused; codes the server made activate VIP or list and activate their books. */
    @Test
    fun redeemActivationCode() {
        logIn("13800000035")
        var activity = start(CouponCodeActivity::class.java).get()
        type(activity.findViewById(R.id.et_coupon_code)!!, "NO-SUCH-CODE")
        // tap waits 510 ms first because the confirm view drops taps that come too close together.
        tap(activity.findViewById(R.id.tv_confirm_code)!!)
        waitUntil { toast() == "激活码无效，请重新输入" }

        // A code works only once the test server has created it with addCoupon.
        server.addCoupon("VIP-CODE-1", 1)
        type(activity.findViewById(R.id.et_coupon_code)!!, "VIP-CODE-1")
        tap(activity.findViewById(R.id.tv_confirm_code)!!)
        waitUntil { activity.isFinishing }
        assertEquals("激活成功", toast())
        // A VIP code finishes the screen with result code 1001 and sets both flags.
        assertEquals(1001, shadowOf(activity).resultCode)
        assertEquals(true to true, entitled(3001))

        server.addCoupon("BOOK-CODE-1", 4)
        activity = start(CouponCodeActivity::class.java).get()
        type(activity.findViewById(R.id.et_coupon_code)!!, "BOOK-CODE-1")
        tap(activity.findViewById(R.id.tv_confirm_code)!!)
        val books = activity.list(R.id.rv_coupon_goods)
        // A book code does not finish the screen; it shows rv_coupon_goods with one book, which
        // tv_active_goods then activates.
        waitUntil { books.isShown && (books.adapter?.itemCount ?: 0) == 1 }
        assertEquals("数学一年级上册", text(row(books, 0), R.id.tv_good_name))
        tap(activity.findViewById(R.id.tv_active_goods)!!)
        waitUntil { activity.isFinishing }
        assertEquals(listOf("VIP会员|剩余：31天", "数学一年级上册|剩余：365天"), benefits())
    }
}

/*
 * Lets the user enter a coupon code and look it up, then either activates it at once or lists its
 * books so the user can activate from there. Confirm sends the typed text as CouponDetail. Render
 * handles the CouponData that comes back, stores the code for the activate button and picks a path
 * by status and skuType. A Success state closes the screen with result 1001, and activateMode
 * decides whether SpeechGlobalState.isReady is set first. Error states only show their message.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseMviActivity
import com.mirilor.android.cn.base.BaseViewModel
import com.mirilor.android.cn.base.ViewState
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.vm.CouponCodeViewModel
import app.databinding.InputBaseBinding
import app.intent.ActiveCoupon
import app.intent.CouponData
import app.intent.CouponDetail
import app.intent.Error
import app.intent.Success
import org.koin.core.component.inject

class CouponCodeActivity : BaseMviActivity<InputBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_code
    }

    override val viewModel: BaseViewModel by inject<CouponCodeViewModel>()

    override fun initListener() {
        getBinding().apply {
            // Back returns the same result code 1001 as a successful activation.
            setDebouncedClick(imgBack) {
                setResult(1001)
                finish()
            }

            setDebouncedClick(tvConfirmCode) {
                val content: String = inputText.text.toString()
                // Blank or whitespace-only input is rejected with a toast, and no request is sent.
                if (content.isNotBlank()) {
                    dispatchIntent(CouponDetail(content))
                } else {
                    showToast("请先输入激活码")
                }
            }

            setDebouncedClick(tvActiveGoods) {
                // Activates the code saved by the last CouponData that carried one, which is the
                // path used for the book list.
                dispatchIntent(ActiveCoupon(couponCode))
            }
        }
    }

    private lateinit var couponGoodAdapter: BookshelfAdapter

    /**
     * Set to 1 only when a code is activated straight from the lookup. Success reads it to decide
     * whether to mark SpeechGlobalState ready.
     */
    private var activateMode = 0
    private var couponCode = ""

    override fun initView() {
        getBinding().apply {
            val whiteColor: Int = ContextCompat.getColor(this@CouponCodeActivity, R.color.white)
            topLayout.setBackgroundColor(whiteColor)
            layoutCouponGoods.visibility = View.GONE
            layoutEditCode.visibility = View.VISIBLE
            // Built once here; render later replaces the contents of its items list when a code
            // with books comes back.
            couponGoodAdapter = BookshelfAdapter(this@CouponCodeActivity)
            itemList.apply {
                layoutManager = LinearLayoutManager(this@CouponCodeActivity, LinearLayoutManager.VERTICAL, false)
                adapter = couponGoodAdapter
            }
        }
    }

    override fun initData() {

    }

    override fun render(state: ViewState) {
        when (state) {
            is CouponData -> {
                state.data?.let {
                    val code = it.code
                    // A null or empty code gets the same invalid-code toast as a null data
                    // payload, and the screen stays as it was.
                    if (!code.isNullOrEmpty()) {
                        couponCode = code
                        when (it.status) {
                            1 -> {
                                when (it.skuType) {
                                    1 -> {
                                        // With skuType 1, activation is sent at once without
                                        // showing the book list. The mode set here lets Success
                                        // set the speech ready flag.
                                        activateMode = 1
                                        dispatchIntent(ActiveCoupon(code))
                                    }
                                    2 -> {
                                        it.bookDetails?.let { bookDetails ->
                                            getBinding().apply {
                                                layoutEditCode.visibility = View.GONE
                                                layoutCouponGoods.visibility = View.VISIBLE
                                                // Hides the entry form and swaps the adapter's items
                                                // for the returned books. A null book list gets the
                                                // same invalid toast as an unknown skuType.
                                                val newItems = bookDetails.toMutableList()
                                                couponGoodAdapter.items.clear()
                                                couponGoodAdapter.items.addAll(newItems)
                                            }
                                        }?: run {
                                            showToast("券码无效，请重新输入")
                                        }
                                    }
                                    else -> {
                                        showToast("券码无效，请重新输入")
                                    }
                                }
                            }

                            // Statuses 2 and 3 only show a toast, and any other status value shows
                            // no message at all.
                            2 -> {
                                showToast("券码已使用，请重新输入")
                            }
                            3 -> {
                                showToast("券码已失效，请重新输入")
                            }
                        }
                        // Runs for any non-empty code whatever its status, so the header turns
                        // gray even when the code was rejected.
                        getBinding().apply {
                            val grayColor: Int = ContextCompat.getColor(this@CouponCodeActivity, R.color.color_gray_page)
                            topLayout.setBackgroundColor(grayColor)
                        }
                    } else {
                        showToast("激活码无效，请重新输入")
                    }
                } ?: run {
                    showToast("激活码无效，请重新输入")
                }
            }

            is Error -> {
                state.msg ?.let {
                    showToast(it)
                }
            }
            is Success -> {
                showToast("激活成功")
                if (activateMode == 1) {
                    // Only the direct activation path sets this flag; activating from the book
                    // list leaves it unchanged.
                    SpeechGlobalState.isReady = true
                }
                setResult(1001)
                finish()
            }
        }
    }
}

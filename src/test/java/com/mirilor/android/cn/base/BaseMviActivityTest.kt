package com.mirilor.android.cn.base

import android.view.View
import android.view.ViewGroup
import app.intent.Error
import com.mirilor.android.cn.AppTestSupport
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.ui.activity.CouponCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import com.mirilor.android.cn.AppRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/**
 * A screen starts through BaseMviActivity/BaseBindingActivity: its layout is the bound content,
 * and while it is started the states its view model sends are rendered, the loading state by the
 * base (loading dialog) and the others by the screen.
 */
@RunWith(AppRunner::class)
class BaseMviActivityTest : AppTestSupport() {

    @Test
    fun screenShowsItsLayoutAndRendersItsViewModelsStatesWhileStarted() {
        agreed()
        val controller = Robolectric.buildActivity(CouponCodeActivity::class.java).setup()
        val activity = controller.get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertSame(activity.binding.root, content.getChildAt(0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_edit_code)!!.visibility)

        val viewModel = activity.viewModel
        viewModel.sendUiState(LoadingState(true))
        waitUntil { kotlin.reflect.AppState.loadingDialogOwner === activity && kotlin.reflect.AppState.loadingDialog?.isShowing == true }
        viewModel.sendUiState(Error("激活码不存在"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "激活码不存在" }
        viewModel.sendUiState(LoadingState(false))
        waitUntil { kotlin.reflect.AppState.loadingDialog?.isShowing == false }

        controller.pause().stop()
        viewModel.sendUiState(Error("停止后"))
        advance(500)
        assertNotEquals("停止后", ShadowToast.getTextOfLatestToast())
    }
}

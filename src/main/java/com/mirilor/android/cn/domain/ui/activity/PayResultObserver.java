/*
 * Reacts to payment results for three payment screens, with kind selecting the host type: 0 is
 * BookPayActivity, 1 is OrderPayActivity, and any other value is VipPayActivity. onChanged
 * receives a PayResult event and passes it, together with this observer, to
 * AppHelpers.deliverPayResult. Cancel and failure show a toast and dismiss the loading dialog, and
 * success does the same with a success message. Completion dismisses the dialog and finishes the
 * screen. Book and VIP payments then open OrderListActivity, while order payment posts a refresh
 * flag instead. Every callback casts host by kind, so a mismatched pair throws ClassCastException.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.content.Intent;

import com.mirilor.android.cn.base.BaseBindingActivity;
import com.mirilor.android.cn.base.BaseMviActivity;
import com.mirilor.android.cn.utils.StickyEventBus;
import com.mirilor.android.cn.wxpay.WxPayObserver;

import pay.PayResult;

/**
 * 支付结果回调
 */
public final class PayResultObserver implements WxPayObserver {

    /**
     * Values above 1 all fall to the VIP branch.
     */
    public final int kind;
    public final BaseMviActivity host;

    public PayResultObserver(BaseMviActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCancel() {
        // A cancelled payment is reported to the user with the same failure text in every branch.
        switch (kind) {
            case 0: {
                BookPayActivity host = (BookPayActivity) this.host;
                host.showToast("支付失败");
                host.dismissLoadingDialog();
                break;
            }
            case 1: {
                OrderPayActivity host = (OrderPayActivity) this.host;
                host.showToast("支付失败");
                host.dismissLoadingDialog();
                break;
            }
            default: {
                VipPayActivity host = (VipPayActivity) this.host;
                host.showToast("支付失败");
                host.dismissLoadingDialog();
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0: {
                BookPayActivity host = (BookPayActivity) this.host;
                // The loading dialog is dismissed before finish, so it does not outlive the
                // finishing activity.
                host.dismissLoadingDialog();
                host.finish();
                Intent intent = new Intent(host, OrderListActivity.class);
                host.startActivity(intent);
                break;
            }
            case 1: {
                OrderPayActivity host = (OrderPayActivity) this.host;
                host.dismissLoadingDialog();
                // Posts TRUE to the live data under the fetchOrder key, then finishes; unlike the
                // other kinds, no new screen is started.
                StickyEventBus.getStickyLiveData("fetchOrder").postValue(Boolean.TRUE);
                host.finish();
                break;
            }
            default: {
                VipPayActivity host = (VipPayActivity) this.host;
                host.dismissLoadingDialog();
                host.finish();
                Intent intent = new Intent(host, OrderListActivity.class);
                host.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public final void onFailed(String message) {
        switch (kind) {
            case 0: {
                BookPayActivity host = (BookPayActivity) this.host;
                // The failure message from the payment result is shown unchanged.
                host.showToast(message);
                host.dismissLoadingDialog();
                break;
            }
            case 1: {
                OrderPayActivity host = (OrderPayActivity) this.host;
                host.showToast(message);
                host.dismissLoadingDialog();
                break;
            }
            default: {
                VipPayActivity host = (VipPayActivity) this.host;
                host.showToast(message);
                host.dismissLoadingDialog();
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: {
                BookPayActivity host = (BookPayActivity) this.host;
                host.showToast("支付成功!");
                host.dismissLoadingDialog();
                break;
            }
            case 1: {
                OrderPayActivity host = (OrderPayActivity) this.host;
                host.showToast("支付成功!");
                host.dismissLoadingDialog();
                break;
            }
            default: {
                // Held as BaseBindingActivity because only base-class showToast and
                // dismissLoadingDialog are used.
                BaseBindingActivity host = (VipPayActivity) this.host;
                host.showToast("支付成功!");
                host.dismissLoadingDialog();
                break;
            }
        }
    }

    @Override
    public final void onChanged(PayResult stickyEvent) {
        // All three branches make the same call; kind only matters in the callback methods above.
        switch (kind) {
            case 0: {
                kotlin.text.AppHelpers.deliverPayResult(this, stickyEvent);
                break;
            }
            case 1: {
                kotlin.text.AppHelpers.deliverPayResult(this, stickyEvent);
                break;
            }
            default: {
                kotlin.text.AppHelpers.deliverPayResult(this, stickyEvent);
                break;
            }
        }
    }
}

/*
 * A clickable text span opens the user agreement or privacy policy page in WebViewActivity. Mode 0
 * serves SplashActivity and any other mode a LoginDialogFragment, and index picks the page.
 * updateDrawState colours the link with mainColor and drops the underline, using the same target
 * as its colour context.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.dialog.LoginDialogFragment;

public final class ClickableLinkSpan extends ClickableSpan {

    public final int mode;
    public final int index;
    public final Object target;

    /**
     * Index comes before mode in the arguments. Target must match the mode, or the casts in
     * onClick and updateDrawState throw ClassCastException.
     */
    public ClickableLinkSpan(int index, int mode, Object target) {
        this.mode = mode;
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        switch (mode) {
            case 0: {
                SplashActivity activity = (SplashActivity) target;
                // Index 0 opens the user agreement and 1 the privacy policy, each passing url and
                // title extras to WebViewActivity.
                switch (index) {
                    case 0: {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", "https://www.learning-app.example/docs/user-agreement.html");
                        intent.putExtra("title", "用户协议");
                        activity.startActivity(intent);
                        break;
                    }
                    case 1: {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", "https://www.learning-app.example/docs/privacy-policy.html");
                        intent.putExtra("title", "隐私政策");
                        activity.startActivity(intent);
                        break;
                    }
                    // Other indexes do nothing in this mode, unlike the login branch.
                    default:
                        break;
                }
                return;
            }
            default: {
                LoginDialogFragment fragment = (LoginDialogFragment) target;

                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // a click after detaching fails here.
                Context contextLogin = fragment.requireActivity();
                Intent intentLogin;
                // Any index other than 0 opens the privacy policy.
                if (index == 0) {
                    intentLogin = new Intent(fragment.requireContext(), WebViewActivity.class);
                    intentLogin.putExtra("url", "https://www.learning-app.example/docs/user-agreement.html");
                    intentLogin.putExtra("title", "用户协议");
                } else {
                    intentLogin = new Intent(fragment.requireActivity(), WebViewActivity.class);
                    intentLogin.putExtra("url", "https://www.learning-app.example/docs/privacy-policy.html");
                    intentLogin.putExtra("title", "隐私政策");
                }
                contextLogin.startActivity(intentLogin);
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (mode) {
            case 0:
                // super sets the default link colour and underline first, and both are then
                // overridden.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor((SplashActivity) target, R.color.mainColor));
                ds.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(((LoginDialogFragment) target).requireContext(), R.color.mainColor));
                ds.setUnderlineText(false);
                return;
        }
    }
}

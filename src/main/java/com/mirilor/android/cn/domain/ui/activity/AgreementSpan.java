/*
 * A clickable text span for the user-agreement link on the book and VIP payment screens. Tapping
 * it opens WebViewActivity with a url and a title extra. Drawing it applies a fixed brown color
 * with no underline. The kind field decides which activity type host is cast to, so it must match
 * the host passed in, or the cast throws ClassCastException.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mirilor.android.cn.base.BaseMviActivity;

public final class AgreementSpan extends ClickableSpan {

    /**
     * 0 means host is a BookPayActivity; any other value means it is a VipPayActivity.
     */
    public final int kind;
    public final BaseMviActivity host;

    public AgreementSpan(BaseMviActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View widget) {
        // Both branches start the same page with the same extras; only the cast of host differs.
        switch (kind) {
            case 0: {
                BookPayActivity host = (BookPayActivity) this.host;
                Intent intent = new Intent(host, WebViewActivity.class);
                intent.putExtra("url", "https://www.study-app.example/docs/user-agreement.html");
                intent.putExtra("title", "用户协议");
                host.startActivity(intent);
                break;
            }
            default: {
                VipPayActivity host = (VipPayActivity) this.host;
                Intent intent = new Intent(host, WebViewActivity.class);
                intent.putExtra("url", "https://www.study-app.example/docs/user-agreement.html");
                intent.putExtra("title", "用户协议");
                host.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0: {
                // The super call first applies ClickableSpan's default link styling, then the
                // color and underline are overridden; both branches style the text identically.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#572D00"));
                ds.setUnderlineText(false);
                break;
            }
            default: {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#572D00"));
                ds.setUnderlineText(false);
                break;
            }
        }
    }
}

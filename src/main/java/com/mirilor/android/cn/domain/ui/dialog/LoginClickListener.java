/*
 * Handles the login sheet's three clickable parts, selected by type: type 0 requests a phone
 * verification code, type 1 starts a WeChat authorization, and any other type toggles the
 * agreement flag and its checkbox image. Types 0 and 1 both require the fragment's agreed flag;
 * without it they shake backImage sideways and show a toast asking the user to accept the
 * policies. The phone branch sends a GetCode intent to the view model only for a number that
 * matches the pattern. The WeChat branch sends its request only when the client app is installed;
 * otherwise a toast explains why nothing happened.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BaseViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.regex.Pattern;

import app.databinding.LoginBaseBinding;

import app.intent.GetCode;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginDialogFragment fragment;
    public final int type;

    public LoginClickListener(LoginDialogFragment loginDialogFragment, int type) {
        this.type = type;
        this.fragment = loginDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Whichever failure path runs fills context and str, and the single toast after the
        // if/else shows them.
        String str;
        Context context;
        int type = this.type;
        LoginDialogFragment fragment = this.fragment;
        switch (type) {
            case 0:
                z2.a.i("this$0", fragment);
                if (fragment.agreed) {
                    String input = ((LoginBaseBinding) fragment.getDataBinding()).phoneEdit.getText().toString();
                    z2.a.f(input);
                    // The pattern already forces 11 digits; for example, 13812345678 passes, but
                    // 12812345678 fails because the second digit must be 3 to 9.
                    if (input.length() == 11 && Pattern.compile("^1[3-9]\\d{9}$").matcher(input).matches()) {
                        BaseViewModel getCode = fragment.viewModel;
                        getCode.getClass();
                        // The phone text is read again from the field and wrapped in the GetCode
                        // intent.
                        String phone = ((LoginBaseBinding) fragment.getDataBinding()).phoneEdit.getText().toString();
                        getCode.sendUiIntent(new GetCode(phone));
                        return;
                    }
                    context = fragment.requireContext();
                    str = "请输入正确的手机号码";
                } else {
                    // Shake the agreement checkbox to ask the user to accept first.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((LoginBaseBinding) fragment.getDataBinding()).backImage, "translationX", 0.0f, 10.0f, -10.0f, 10.0f, -10.0f, 0.0f);
                    // Over 500 ms the view moves through offsets 0, 10, -10, 10, -10 and 0, so it
                    // ends where it started.
                    ofFloat.setDuration(500L);
                    ofFloat.start();
                    context = fragment.getActivity();
                    str = "请先阅读并同意用户政策及隐私协议";
                }
                Toast.makeText(context, str, 0).show();
                return;
            case 1:
                z2.a.i("this$0", fragment);
                if (fragment.agreed) {
                    BaseViewModel wxLogin = fragment.viewModel;
                    wxLogin.getClass();
                    SendAuth.Req req = new SendAuth.Req();
                    // The scope asks for user profile access; the state string comes back with the
                    // authorization response so the reply can be matched.
                    req.scope = "snsapi_userinfo";
                    req.state = "user_login";
                    IWXAPI iwxapi = fragment.api;
                    // api is assigned in the fragment's initView; a click that arrives before that
                    // ends in the throw.
                    if (iwxapi == null) {
                        z2.a.A("api");
                        throw null;
                    }
                    if (iwxapi.isWXAppInstalled()) {
                        iwxapi.sendReq(req);
                        return;
                    }
                    context = fragment.requireContext();
                    str = "您的设备未安装微信客户端！";
                } else {
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(((LoginBaseBinding) fragment.getDataBinding()).backImage, "translationX", 0.0f, 10.0f, -10.0f, 10.0f, -10.0f, 0.0f);
                    ofFloat2.setDuration(500L);
                    ofFloat2.start();
                    context = fragment.getActivity();
                    str = "请先阅读并同意用户政策及隐私协议";
                }
                Toast.makeText(context, str, 0).show();
                return;
            default:
                z2.a.i("this$0", fragment);
                // Flips agreed and swaps the image on the same backImage that shakes in the
                // branches above.
                if (fragment.agreed) {
                    fragment.agreed = false;
                    ((LoginBaseBinding) fragment.getDataBinding()).backImage.setImageResource(R.mipmap.icon_uncheck);
                    return;
                } else {
                    fragment.agreed = true;
                    ((LoginBaseBinding) fragment.getDataBinding()).backImage.setImageResource(R.mipmap.icon_checked);
                    return;
                }
        }
    }
}

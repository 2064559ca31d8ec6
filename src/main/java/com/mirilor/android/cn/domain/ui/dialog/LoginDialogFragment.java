/*
 * Bottom-sheet login dialog whose base-class hooks wire its views, links and observers. It holds
 * the agreement flag and the WeChat API handle that LoginClickListener reads, and reports its
 * dismissal to a callback. initView creates and registers the WeChat API and sets the checkbox
 * image from agreed. initData installs the three click listeners and builds the agreement text
 * with two clickable spans, and initExtra observes the sticky "login_wx_code" event with a
 * WxCodeLoginAction. onResume dismisses the sheet once the app state reports a logged-in user.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.mirilor.android.cn.R;
import androidx.core.content.ContextCompat;

import com.mirilor.android.cn.base.BaseBottomSheetFragment;
import com.mirilor.android.cn.domain.ui.activity.FunctionObserver;
import com.mirilor.android.cn.domain.ui.activity.ClickableLinkSpan;
import com.mirilor.android.cn.domain.vm.MainViewModel;
import com.mirilor.android.cn.utils.StickyEventBus;
import com.mirilor.android.cn.utils.StickyLiveData;
import com.mirilor.android.cn.widget.LinkTouchMovementMethod;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.functions.Function0;

import app.databinding.LoginBaseBinding;

public final class LoginDialogFragment extends BaseBottomSheetFragment {
    /**
     * Starts false, so a fresh sheet shows the unchecked image and blocks both login actions until
     * the box is toggled.
     */
    public boolean agreed;
    /**
     * Set in initView; LoginClickListener's WeChat branch requires it to be non-null.
     */
    public IWXAPI api;
    public final int layoutId = R.layout.fragment_login;
    /**
     * Must be non-null, because onDismiss invokes it directly on every dismissal.
     */
    public final Function0 onDismissCallback;
    public final MainViewModel viewModel;

    public LoginDialogFragment(MainViewModel mainViewModel, Function0 function0) {
        super();
        z2.a.i("model", mainViewModel);
        this.viewModel = mainViewModel;
        this.onDismissCallback = function0;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void initData() {
        ((LoginBaseBinding) getDataBinding()).agreementText.setOnClickListener(new LoginClickListener(this, 0));
        LoginBaseBinding loginBaseBinding = (LoginBaseBinding) getDataBinding();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) "我已阅读并同意");
        SpannableString spannableString = new SpannableString("《启明用户协议》");
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the span's edges does not
        // become part of the link; the two spans differ only in their first argument, 0 here and 1
        // below.
        spannableString.setSpan(new ClickableLinkSpan(0, 1, this), 0, spannableString.length(), 33);
        spannableStringBuilder.append((CharSequence) spannableString);
        spannableStringBuilder.append((CharSequence) "以及");
        SpannableString spannableString2 = new SpannableString("《启明隐私政策》");
        spannableString2.setSpan(new ClickableLinkSpan(1, 1, this), 0, spannableString2.length(), 33);
        spannableStringBuilder.append((CharSequence) spannableString2);
        TextView textView = loginBaseBinding.getCodeText;
        textView.setText(spannableStringBuilder);
        // A transparent highlight keeps a tapped link from being painted with the default
        // selection colour.
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(), R.color.transparent));
        int parseColor = Color.parseColor("#ffdcdcdc");
        Color.parseColor("#ffdcdcdc");
        // The parsed colour is passed to the movement method that handles taps on the spans.
        textView.setMovementMethod(new LinkTouchMovementMethod(parseColor));
        ((LoginBaseBinding) getDataBinding()).loginEditLayout.setOnClickListener(new LoginClickListener(this, 1));
        ((LoginBaseBinding) getDataBinding()).backImage.setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public final void initExtra() {
        StickyLiveData liveData = StickyEventBus.getStickyLiveData("login_wx_code");
        WxCodeLoginAction onCode = new WxCodeLoginAction(this);
        // The observer is registered with this fragment as its owner and passes each code it
        // receives to the WxCodeLoginAction.
        liveData.observe(this, new FunctionObserver(2, (kotlin.jvm.functions.Function1) onCode));
    }

    @Override
    public final void initView() {
        // The third argument of createWXAPI turns on the SDK's signature check; the same id is
        // then registered with the app.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        this.api = iwxapi;
        ((LoginBaseBinding) getDataBinding()).backImage.setImageResource(this.agreed ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        z2.a.i("dialog", dialogInterface);
        // The base dismissal runs first, then the caller's callback.
        super.onDismiss(dialogInterface);
        this.onDismissCallback.invoke();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Close the dialog when a user token is already present.
        if (!isRemoving()) {
            if (kotlin.reflect.AppState.isLoggedIn(requireContext())) {
                dismiss();
            }
        }
    }
}

package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.mirilor.android.cn.widget.CodeInputText;

/**
 * Holds twelve final view references, filled once by the constructor after the superclass call.
 * Fields take their arguments purely by position, and several parameter names differ from the
 * fields they fill.
 */
public abstract class VerifyCodeBinding extends androidx.databinding.ViewDataBinding {

    public final TextView btnNewGetCode;
    public final TextView btnOldGetCode;
    public final CodeInputText verifyCodeView;
    public final EditText codeInput;
    public final ImageView closeIcon;
    public final LinearLayoutCompat layoutCheckCode;
    public final LinearLayoutCompat layoutNewPhone;
    public final LinearLayoutCompat layoutOldPhone;
    public final LinearLayout bottomLayout;
    public final TextView tvCodeAction;
    public final TextView tvPhone;
    public final TextView tvCodeTip;

    /**
     * Traced by position: titleText becomes btnNewGetCode and subtitleText becomes btnOldGetCode.
     * The CodeInputText argument named codeInput becomes verifyCodeView, and the EditText
     * phoneInput becomes the field codeInput.
     */
    public VerifyCodeBinding(Object _bindingComponent, View _root,
                             TextView titleText, TextView subtitleText, CodeInputText codeInput,
                             EditText phoneInput, ImageView closeIcon,
                             LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
                             LinearLayoutCompat thirdLayout, LinearLayout bottomLayout,
                             TextView actionText, TextView submitText, TextView resendText
    ) {
        super(0, _root, _bindingComponent);
        this.btnNewGetCode = titleText;
        this.btnOldGetCode = subtitleText;
        this.verifyCodeView = codeInput;
        this.codeInput = phoneInput;
        this.closeIcon = closeIcon;
        // The three LinearLayoutCompat arguments fill layoutCheckCode, layoutNewPhone and
        // layoutOldPhone, in that order.
        this.layoutCheckCode = firstLayout;
        this.layoutNewPhone = secondLayout;
        this.layoutOldPhone = thirdLayout;
        this.bottomLayout = bottomLayout;
        // The last three TextViews go in order: actionText to tvCodeAction, submitText to tvPhone
        // and resendText to tvCodeTip.
        this.tvCodeAction = actionText;
        this.tvPhone = submitText;
        this.tvCodeTip = resendText;
    }
}

package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.mirilor.android.cn.widget.CodeInputText;

/**
 * Holds the verification views as final fields, each set once: titles, code and phone inputs,
 * close icon, three row layouts, the bottom layout and three action texts.
 */
public abstract class VerifyCodeBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final CodeInputText codeInput;
    public final EditText phoneInput;
    public final ImageView closeIcon;
    public final LinearLayoutCompat firstLayout;
    public final LinearLayoutCompat secondLayout;
    public final LinearLayoutCompat thirdLayout;
    public final LinearLayout bottomLayout;
    public final TextView actionText;
    public final TextView submitText;
    public final TextView resendText;

    /**
     * Takes twelve views after the root, in field order. The three LinearLayoutCompat rows share a
     * type, as do the five TextViews. A swapped argument compiles and binds the wrong view.
     */
    public VerifyCodeBinding(Object _bindingComponent, View _root,
                             TextView titleText, TextView subtitleText, CodeInputText codeInput,
                             EditText phoneInput, ImageView closeIcon,
                             LinearLayoutCompat firstLayout, LinearLayoutCompat secondLayout,
                             LinearLayoutCompat thirdLayout, LinearLayout bottomLayout,
                             TextView actionText, TextView submitText, TextView resendText
    ) {
        // No NO_FLAGS constant here; the 0 is passed directly.
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.closeIcon = closeIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.bottomLayout = bottomLayout;
        this.actionText = actionText;
        this.submitText = submitText;
        this.resendText = resendText;
    }
}

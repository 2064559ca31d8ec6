/*
 * Abstract holder for an order item's views: one cover image, one time layout and nine TextViews.
 * Each is copied straight from a constructor argument into a public final field, so a subclass
 * must pass them in exactly this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class OrderItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public final RoundAngleImageView orderCoverImage;
    public final LinearLayout orderTimeLayout;
    public final TextView confirmPayText;
    public final TextView orderAmountText;
    public final TextView orderNameText;
    public final TextView orderNumberText;
    public final TextView orderStatusText;
    public final TextView orderTypeText;
    public final TextView payCountdownText;
    public final TextView payTimeText;
    public final TextView payTypeText;

    /**
     * Every parameter after the first two views is a TextView, so a subclass that passes them in
     * the wrong order still compiles but fills the wrong fields. For example, swapping the last
     * two arguments would put the pay type view in payTimeText.
     */
    public OrderItemBaseBinding(Object component, View root, RoundAngleImageView orderCoverImage, LinearLayout orderTimeLayout, TextView confirmPayText, TextView orderAmountText, TextView orderNameText, TextView orderNumberText, TextView orderStatusText, TextView orderTypeText, TextView payCountdownText, TextView payTimeText, TextView payTypeText) {
        super(0, root, component);
        this.orderCoverImage = orderCoverImage;
        this.orderTimeLayout = orderTimeLayout;
        this.confirmPayText = confirmPayText;
        this.orderAmountText = orderAmountText;
        this.orderNameText = orderNameText;
        this.orderNumberText = orderNumberText;
        this.orderStatusText = orderStatusText;
        this.orderTypeText = orderTypeText;
        this.payCountdownText = payCountdownText;
        this.payTimeText = payTimeText;
        this.payTypeText = payTypeText;
    }

    public static final int NO_BINDING_ID = 0;
}

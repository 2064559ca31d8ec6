package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RoundAngleImageView;

/**
 * Card with a title, three images and four numbered text lines. Parameters and fields share one
 * order.
 */
public abstract class HomeCardBinding extends ViewDataBinding {
    public final TextView tvHomeCardTitle;
    public final ImageView imgHomeCard;
    public final RoundAngleImageView imgHomeCardBg;
    public final ImageView imgHomeCardLevel;
    public final TextView tvHomeCardText1;
    public final TextView tvHomeCardText2;
    public final TextView tvHomeCardText3;
    public final TextView tvHomeCardText4;

    /**
     * The four trailing TextView parameters have the same type, so the compiler cannot catch a
     * swap. Text1 must come first.
     */
    public HomeCardBinding(final Object _bindingComponent, final View _root, final TextView tvHomeCardTitle,
        final ImageView imgHomeCard, final RoundAngleImageView imgHomeCardBg, final ImageView imgHomeCardLevel,
        final TextView tvHomeCardText1, final TextView tvHomeCardText2, final TextView tvHomeCardText3,
        final TextView tvHomeCardText4) {
        super(0, _root, _bindingComponent);
        this.tvHomeCardTitle = tvHomeCardTitle;
        this.imgHomeCard = imgHomeCard;
        this.imgHomeCardBg = imgHomeCardBg;
        this.imgHomeCardLevel = imgHomeCardLevel;
        this.tvHomeCardText1 = tvHomeCardText1;
        this.tvHomeCardText2 = tvHomeCardText2;
        this.tvHomeCardText3 = tvHomeCardText3;
        this.tvHomeCardText4 = tvHomeCardText4;
    }
}

/*
 * Holds the four views of a benefit card as final public fields: a rounded cover image and three
 * text views for name, expiry and valid days. A concrete subclass passes the views in, and the
 * constructor passes 0 first to the superclass, the same value as LOCAL_FIELD_COUNT.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class BenefitBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final RoundAngleImageView coverImage;
    public final TextView nameText;
    public final TextView expireText;
    public final TextView validDaysText;

    /**
     * Parameters run cover, expire, name, valid days, which is not the field order above;
     * BenefitBindingImpl relies on this order when it passes array slots 1, 3, 2, 4.
     */
    public BenefitBinding(final Object _bindingComponent, final View _root,
        final RoundAngleImageView imgBenefitCover, final TextView tvBenefitExpire,
        final TextView tvBenefitName, final TextView tvBenefitValidDays) {
        super(0, _root, _bindingComponent);
        this.coverImage = imgBenefitCover;
        this.expireText = tvBenefitExpire;
        this.nameText = tvBenefitName;
        this.validDaysText = tvBenefitValidDays;
    }

}

/*
 * Holds one ImageView, one ConstraintLayout and three TextViews, each set once from constructor
 * arguments after the component and root reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout layoutAppAgreement;
    public final TextView tvExit;
    public final TextView tvPrivacyConfirm;
    public final TextView thirdText;

    /**
     * The argument order differs from the field order: second becomes tvExit and first becomes
     * tvPrivacyConfirm, so a subclass must pass the exit view before the confirm view.
     */
    public PrivacyBaseBinding(Object bindingComponent, View root, ImageView image,
                              ConstraintLayout layout, TextView second, TextView first, TextView third) {
        super(0, root, bindingComponent);
        this.imageView = image;
        this.layoutAppAgreement = layout;
        this.tvExit = second;
        this.tvPrivacyConfirm = first;
        this.thirdText = third;
    }

}

/*
 * Exposes the back image and user grade text of the digital book screen as final fields, set once
 * by the constructor from the views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DigitalBookBinding extends ViewDataBinding {
    public final ImageView imgBack;
    public final TextView gradeText;

    public DigitalBookBinding(final Object _bindingComponent, final View _root, final ImageView imgBack,
        final TextView tvUserGrade) {
        super(0, _root, _bindingComponent);
        this.imgBack = imgBack;
        this.gradeText = tvUserGrade;
    }

}

/*
 * Holds the two views that a binding of one layout exposes, a TextView and an ImageView; a
 * subclass finds them and passes them in, and the constructor stores each one once in a final
 * field after the super call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ApplyCancelBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnApplyCancel;
    @NonNull
    public final ImageView imgBack;

    public ApplyCancelBinding(Object _bindingComponent, View _root
        , android.widget.TextView btnApplyCancel
        , android.widget.ImageView imgBack
    ) {
        super(0, _root, _bindingComponent);
        this.btnApplyCancel = btnApplyCancel;
        this.imgBack = imgBack;
    }
}

/*
 * Binds a single view: either constructor stores its third argument as boundView after the
 * ViewDataBinding super call.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View boundView;

    public SingleViewBinding(Object bindingComponent, android.view.View root, android.view.View boundView) {
        super(0, root, bindingComponent);
        this.boundView = boundView;
    }
    /**
     * A TextView argument selects this more specific overload, and the result is the same as with
     * the View one.
     */
    public SingleViewBinding(Object bindingComponent, android.view.View root, android.widget.TextView boundView) {
        super(0, root, bindingComponent);
        this.boundView = boundView;
    }
}

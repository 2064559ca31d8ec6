/*
 * Holds one TextView, tvText, set once after the component and root reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    public static final int INIT_VALUE;
    public final TextView tvText;

    static {
        INIT_VALUE = 0;
    }

    public SingleTextBaseBinding(Object bindingComponent, View root, TextView text) {
        super(0, root, bindingComponent);
        this.tvText = text;
    }

}

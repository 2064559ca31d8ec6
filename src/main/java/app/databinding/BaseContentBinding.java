/*
 * Abstract binding with no view fields; its constructor only forwards its three arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class BaseContentBinding extends androidx.databinding.ViewDataBinding {

    public BaseContentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

}

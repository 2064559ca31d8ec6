/*
 * Holds the two views shared by catalog bindings, an ExpandableLayout and a RoundConstraintLayout.
 * Both are fixed at construction, and the root and component object go up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.ExpandableLayout;
import com.mirilor.android.cn.widget.RoundConstraintLayout;

public abstract class CatalogBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and is
     * not inlined into other classes.
     */
    public static final int INIT_VALUE;
    public final ExpandableLayout expandableLayout;
    public final RoundConstraintLayout roundLayout;

    static {
        INIT_VALUE = 0;
    }

    public CatalogBaseBinding(View root, ExpandableLayout expand, RoundConstraintLayout layout, Object any) {
        super(0, root, any);
        this.expandableLayout = expand;
        this.roundLayout = layout;
    }

}

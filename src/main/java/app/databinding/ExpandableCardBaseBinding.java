/*
 * Keeps an ExpandableLayout and a RoundConstraintLayout for a card binding; the component object
 * is the last constructor argument and goes to ViewDataBinding with the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.ExpandableLayout;
import com.mirilor.android.cn.widget.RoundConstraintLayout;

public abstract class ExpandableCardBaseBinding extends ViewDataBinding {
    /**
     * A blank final set in the static block, so it is not inlined as a compile-time constant.
     */
    public static final int INIT_VALUE;
    public final ExpandableLayout expandableLayout;
    public final RoundConstraintLayout roundLayout;

    static {
        INIT_VALUE = 0;
    }

    public ExpandableCardBaseBinding(View root, ExpandableLayout layout, RoundConstraintLayout card, Object any) {
        super(0, root, any);
        this.roundLayout = card;
        this.expandableLayout = layout;
    }

}

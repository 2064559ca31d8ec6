/*
 * Builds a BenefitBinding from an inflated root view. The public constructor asks g for a
 * five-slot array using sViewsWithIds. The private one casts slots 1 to 4 into the superclass
 * fields, tags the root with this binding and marks it dirty before calling i(). dirtyFlags is the
 * only state: c() clears it and d() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class BenefitBindingImpl extends BenefitBinding {
    /**
     * Maps each child view id to its slot in the bindings array; ids start at slot 1 because slot
     * 0 holds the ConstraintLayout cast in the constructor, giving 4 + 1 = 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.img_benefit_cover, 1);
        BenefitBindingImpl.sViewsWithIds.put(R.id.tv_benefit_name, 2);
        BenefitBindingImpl.sViewsWithIds.put(R.id.tv_benefit_expire, 3);
        BenefitBindingImpl.sViewsWithIds.put(R.id.tv_benefit_valid_days, 4);
    }

    public BenefitBindingImpl(final View _root, final DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, g(_root, 5, sViewsWithIds));
    }

    private BenefitBindingImpl(final View _root, final DataBindingComponent bindingComponent,
        final Object[] bindings) {
        // Slot 3, the expire text, is passed before slot 2, the name text, because the superclass
        // takes expire before name.
        super(bindingComponent, _root, (RoundAngleImageView) bindings[1], (TextView) bindings[3],
            (TextView) bindings[2], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag, stored apart from the plain tag cleared above, so code holding only the root
        // view can get this binding back with getTag(R.id.dataBinding).
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones start value with 1, so d() returns true until c() runs.
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void h() {
    }
}

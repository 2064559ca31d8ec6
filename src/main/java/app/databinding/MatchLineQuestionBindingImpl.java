/*
 * Creates a MatchLineQuestionBinding from an inflated layout. The public constructor gets a views
 * array via g(root, 9, sViewsWithIds). The private one casts slots 1 to 8 into the eight base
 * fields, clears the tag of the FrameLayout at slot 0, attaches itself to root under
 * R.id.dataBinding and sets dirtyFlags to 1 before i(). c() resets dirtyFlags to 0, and d()
 * returns true while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class MatchLineQuestionBindingImpl extends MatchLineQuestionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void h() {
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public MatchLineQuestionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 9 is one more than the highest slot, 8 (tv_reset).
        this(bindingComponent, root, g(root, 9, sViewsWithIds));
    }
    private MatchLineQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in argument order: overlay is slot 3 but the second argument, and
        // rightList is slot 2 but the third.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.mirilor.android.cn.widget.question.MatchLineOverlayView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        i();
    }

    static {
        sViewsWithIds.put(R.id.leftList, 1);
        sViewsWithIds.put(R.id.rightList, 2);
        sViewsWithIds.put(R.id.overlay, 3);
        sViewsWithIds.put(R.id.tv_rich, 4);
        sViewsWithIds.put(R.id.rv_answer_tag, 5);
        sViewsWithIds.put(R.id.tv_checked, 6);
        sViewsWithIds.put(R.id.tv_analysis, 7);
        sViewsWithIds.put(R.id.tv_reset, 8);
    }

}

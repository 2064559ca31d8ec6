package app.databinding;

import android.view.View;

import com.mirilor.android.cn.R;

public final class MatchQuestionBindingImpl extends MatchQuestionBinding  {

    public static final android.util.SparseIntArray sViewIdIndex = new android.util.SparseIntArray();
    static {
        sViewIdIndex.put(R.id.iv_match_question_img, 1);
        sViewIdIndex.put(R.id.tv_match_question_content, 2);
    }

    public long mDirtyFlags = -1L;

    public MatchQuestionBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 is the highest slot (2) plus one for the root at slot 0. Adding a view id means
        // raising it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.g(root, 3, sViewIdIndex));
    }
    // bindings holds the layout's views by the indices of sViewIdIndex; index 0 is the root view
    private MatchQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to matchQuestionImage, 0 to rootFrame and 2 to matchContentText. The
        // layout's root element must be a FrameLayout, or the cast throws.
        super(bindingComponent, root
            , (com.mirilor.android.cn.widget.RoundAngleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[2]
            );
        // layoutItem is the root view. Its plain tag is cleared, and the keyed tag set next is
        // separate.
        this.layoutItem.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Dirty is marked under the lock before i(), so d() sees it.
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            // Nonzero, including the initial -1, means dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
    }
}

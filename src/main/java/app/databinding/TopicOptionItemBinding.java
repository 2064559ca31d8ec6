/*
 * Forwards a RoundAngleImageView, a ConstraintLayout and a RichTextView straight to
 * TopicImageTextBinding rather than reading them from a slot array. c() and d() clear and test
 * mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class TopicOptionItemBinding extends TopicImageTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtv_topic_option_text, 1);
        sViewsWithIds.put(R.id.iv_topic_option_img, 2);
    }
    /**
     * Nothing here sets it, so it starts at 0 and d() is false on a new instance.
     */
    public long mDirtyFlags;

    public TopicOptionItemBinding(Object bindingComponent, View root, RoundAngleImageView image,
                                  ConstraintLayout layout, RichTextView option) {
        super(bindingComponent, root, image, layout, option);
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
    }

}

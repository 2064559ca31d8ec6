/*
 * Forwards six caller-supplied views straight to TopicOptionBinding and keeps a flag, with an id
 * map for five option views alongside. The constructor does no lookup, tagging or flag setup. So
 * mDirtyFlags starts at 0, and d() returns false until some other code assigns it a nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class TopicOptionBindingImpl extends TopicOptionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtv_topic_option_text, 1);
        sViewsWithIds.put(R.id.layout_option_image, 2);
        sViewsWithIds.put(R.id.rtv_topic_image_text, 3);
        sViewsWithIds.put(R.id.iv_topic_option_img, 4);
        sViewsWithIds.put(R.id.iv_topic_option_audio, 5);
    }

    /**
     * Default 0, since no code in this class writes a nonzero value.
     */
    public long mDirtyFlags;

    /**
     * Argument order must match TopicOptionBinding; the first ImageView fills both audio fields
     * there.
     */
    public TopicOptionBindingImpl(Object bindingComponent, View _root, ImageView audioIcon,
                                  RoundAngleImageView optionImage,
                                  LinearLayout optionAudioLayout,
                                  ConstraintLayout optionImageLayout,
                                  RichTextView imageText,
                                  RichTextView optionText
    ) {
        // Passes every argument through in the same position, with the component typed Object
        // rather than DataBindingComponent.
        super(bindingComponent, _root, audioIcon, optionImage, optionAudioLayout, optionImageLayout, imageText, optionText);
    }

    @Override
    public final void h() {

    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}

/*
 * Holds a RoundAngleImageView, a ConstraintLayout and a RichTextView as final fields for one
 * option item. A static inflate builds the binding from R.layout.item_topic_option_flex.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class TopicImageTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final RoundAngleImageView ivTopicOptionImg;
    public final ConstraintLayout imageLayout;
    public final RichTextView rtvTopicOptionText;

    public TopicImageTextBinding(Object _bindingComponent, View _root,
                                 RoundAngleImageView imageView, ConstraintLayout imageLayout, RichTextView imageText
    ) {
        // The three views are stored only after this call returns, so they are null during the
        // superclass constructor.
        super(0, _root, _bindingComponent);
        this.ivTopicOptionImg = imageView;
        this.imageLayout = imageLayout;
        this.rtvTopicOptionText = imageText;
    }

    /**
     * Forwards its three arguments, together with the layout id and a trailing null, to e and
     * returns that result as a TopicImageTextBinding.
     */
    public static TopicImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return e(inflater, R.layout.item_topic_option_flex, parent, attachToParent, null);
    }
}

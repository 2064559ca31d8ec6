package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

/**
 * Holds an image, its container layout and a rich-text view. The constructor stores them and does
 * nothing else.
 */
public abstract class TopicImageTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final RoundAngleImageView imageView;
    public final ConstraintLayout imageLayout;
    public final RichTextView imageText;

    /**
     * Passes 0 first to the super constructor, equal to NO_FLAGS.
     */
    public TopicImageTextBinding(Object _bindingComponent, View _root,
                                 RoundAngleImageView imageView, ConstraintLayout imageLayout, RichTextView imageText
    ) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.imageLayout = imageLayout;
        this.imageText = imageText;
    }
}

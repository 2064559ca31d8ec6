/*
 * Holds seven final view fields filled from six view arguments, each stored once after the
 * superclass call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class TopicOptionBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final ImageView audioIcon;
    public final ImageView ivTopicOptionAudio;
    public final RoundAngleImageView ivTopicOptionImg;
    public final LinearLayout layoutOptionImage;
    public final ConstraintLayout optionImageLayout;
    public final RichTextView rtvTopicImageText;
    public final RichTextView rtvTopicOptionText;

    public TopicOptionBinding(Object _bindingComponent, View _root,
                              ImageView audioIcon, RoundAngleImageView optionImage,
                              LinearLayout optionAudioLayout, ConstraintLayout optionImageLayout,
                              RichTextView imageText, RichTextView optionText
    ) {
        super(0, _root, _bindingComponent);
        // audioIcon and ivTopicOptionAudio both get the same ImageView argument, so both fields
        // refer to one view object.
        this.audioIcon = audioIcon;
        this.ivTopicOptionAudio = audioIcon;
        this.ivTopicOptionImg = optionImage;
        // optionAudioLayout, the LinearLayout, lands in layoutOptionImage; imageText goes to
        // rtvTopicImageText and optionText to rtvTopicOptionText.
        this.layoutOptionImage = optionAudioLayout;
        this.optionImageLayout = optionImageLayout;
        this.rtvTopicImageText = imageText;
        this.rtvTopicOptionText = optionText;
    }
}

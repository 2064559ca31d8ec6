/*
 * Abstract binding holding three TextViews and one RichTextView. The constructor assigns them in
 * parameter order: firstText to titleText, richText to contentText, secondText to subtitleText and
 * thirdText to actionText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.mirilor.android.cn.widget.RichTextView;

public abstract class RichTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final TextView titleText;
    public final RichTextView contentText;
    public final TextView subtitleText;
    public final TextView actionText;

    static {
        // Equals the 0 passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public RichTextBinding(Object _bindingComponent, View _root, TextView firstText, RichTextView richText,
            TextView secondText, TextView thirdText) {
        super(0, _root, _bindingComponent);
        this.titleText = firstText;
        this.contentText = richText;
        this.subtitleText = secondText;
        this.actionText = thirdText;
    }

}

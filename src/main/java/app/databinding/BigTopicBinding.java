/*
 * Keeps final references to the four views of one topic row, a RingProgressView, two TextViews and
 * a plain View; the constructor only stores what a subclass looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.mirilor.android.cn.widget.RingProgressView;

public abstract class BigTopicBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final RingProgressView topicProgress;
    public final TextView bigTopicName;
    public final TextView bigTopicStatus;
    public final View viewNewDot;

    public BigTopicBinding(Object _bindingComponent, View _root,
                           RingProgressView topicProgress, TextView bigTopicName,
                           TextView bigTopicStatus, View newDot
    ) {
        super(0, _root, _bindingComponent);
        this.topicProgress = topicProgress;
        this.bigTopicName = bigTopicName;
        this.bigTopicStatus = bigTopicStatus;
        // The parameter named newDot is the one that fills viewNewDot.
        this.viewNewDot = newDot;
    }
}

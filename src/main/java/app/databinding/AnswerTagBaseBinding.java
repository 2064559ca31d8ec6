/*
 * Abstract data-binding holder that keeps a single TextView, passed in by a subclass constructor,
 * as a public final field next to the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class AnswerTagBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView answerTagText;

    public AnswerTagBaseBinding(Object component, View root, TextView answerTagText) {
        super(0, root, component);
        this.answerTagText = answerTagText;
    }

    public static final int NO_BINDING_ID = 0;
}

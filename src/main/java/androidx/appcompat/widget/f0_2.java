package androidx.appcompat.widget;

import android.widget.TextView;

/**
 * View binding of item_answer_report, whose root is the TextView itself.
 */
public final class f0_2 {
    public final TextView d;
    public final TextView f;

    public f0_2(TextView rootView, int kind, TextView textView) {
        this.d = rootView;
        this.f = textView;
    }
}

/*
 * Holds a LinearLayoutCompat and six TextViews as public final fields, set in parameter order once
 * the component and root reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBaseBinding extends ViewDataBinding {
    /**
     * A blank final assigned in the static block, so it is not a compile-time constant and is not
     * inlined into callers.
     */
    public static final int INIT_VALUE;
    public final LinearLayoutCompat rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView scoreText;
    public final TextView timeText;
    public final TextView hintText;
    public final TextView actionText;

    static {
        INIT_VALUE = 0;
    }

    /**
     * first becomes titleText and second becomes subtitleText; all six TextView parameters share
     * one type, so only their position decides which field each fills.
     */
    public ResultBaseBinding(Object bindingComponent, View root, LinearLayoutCompat layout, TextView first,
                             TextView second, TextView score, TextView time, TextView hint, TextView action) {
        super(0, root, bindingComponent);
        this.rootLayout = layout;
        this.titleText = first;
        this.subtitleText = second;
        this.scoreText = score;
        this.timeText = time;
        this.hintText = hint;
        this.actionText = action;
    }

}

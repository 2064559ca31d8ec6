/*
 * Stores a RecyclerView and two TextViews as final fields, each set once, after the superclass
 * call, from the constructor argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Zero, matching the first value passed to the superclass.
     */
    public static final int NO_FLAGS = 0;
    
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView emptyText;

    public RecyclerPanelBinding(Object _bindingComponent, View _root,
                                RecyclerView recyclerView, TextView titleText, TextView emptyText
    ) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }
}

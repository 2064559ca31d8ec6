/*
 * Stores a RoundShadowLinearLayout, a RecyclerView and four TextViews as final fields, each set
 * once from the constructor argument of the matching name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.RoundShadowLinearLayout;

public abstract class ListPanelBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Zero, the same value this constructor passes first to its superclass.
     */
    public static final int NO_FLAGS = 0;

    public final RoundShadowLinearLayout panelLayout;
    public final RecyclerView listView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView footerText;

    public ListPanelBinding(Object _bindingComponent, View _root,
                            RoundShadowLinearLayout panelLayout, RecyclerView listView,
                            TextView titleText, TextView subtitleText, TextView countText,
                            TextView footerText
    ) {
        // The leading 0, the root and the component go up before any field is set, so every field
        // here is still null while the superclass constructor runs.
        super(0, _root, _bindingComponent);
        this.panelLayout = panelLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footerText = footerText;
    }
}

// Stand-in for q.rorbin.verticaltablayout.widget.TabView of the VerticalTabLayout library (not
// served): one tab of a VerticalTabLayout, showing its title.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView {
    private final ITabView.TabTitle title;
    private final int selectedBackground;

    public TabView(Context context, ITabView.TabTitle title, int selectedBackground) {
        super(context);
        this.title = title;
        // A light tint of the adapter's colour, so the title stays readable on it.
        this.selectedBackground = (selectedBackground & 0x00FFFFFF) | 0x33000000;
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText(title == null ? "" : title.content);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        if (title != null) setTextColor(checked ? title.selectedColor : title.normalColor);
        setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
        setBackgroundColor(checked ? selectedBackground : Color.TRANSPARENT);
    }
}

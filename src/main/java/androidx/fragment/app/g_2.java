/*
 * Holds five views of one book row in final fields. Each field is set once in the constructor and
 * never reassigned.
 */
package androidx.fragment.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_user_preferences_book: root, cover image, line, description and name.
 */
public final class g_2 {
    public final ConstraintLayout d;
    public final ImageView f;
    public final View line;
    public final TextView g;
    public final TextView p;

    /**
     * Parameters map to fields by position: rootView to d, imgBookCover to f, tvBookDesc to g and
     * tvBookName to p. No null checks are made.
     */
    public g_2(ConstraintLayout rootView, ImageView imgBookCover, View line, TextView tvBookDesc, TextView tvBookName) {
        this.d = rootView;
        this.f = imgBookCover;
        this.line = line;
        this.g = tvBookDesc;
        this.p = tvBookName;
    }
}

/*
 * Holds a kid item row's views directly through ViewBinding rather than the data binding base
 * class: a ConstraintLayout root, title, price, count and status texts, a cover image and a
 * divider. getRoot returns the root passed in, and nothing else is computed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class KidItemBinding implements ViewBinding {
    public final ImageView coverImage;
    public final TextView countText;
    public final View divider;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView statusText;

    /**
     * Takes the root first and then the children in an order unlike the field order, so callers
     * must match it: title, cover, divider, price, count, status.
     */
    public KidItemBinding(
        final ConstraintLayout root, final TextView titleText,
        final ImageView coverImage, final View divider, final TextView priceText,
        final TextView countText, final TextView statusText) {
        this.root = root;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.divider = divider;
        this.priceText = priceText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

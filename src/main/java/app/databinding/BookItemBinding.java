/*
 * Abstract binding that holds the cover image and the valid-day text view of a book item;
 * BookItemBindingImpl fills them from slots 1 and 2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class BookItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final RoundAngleImageView coverImage;
    public final TextView validDayText;

    static {
        // Equals the literal 0 that the constructor passes to ViewDataBinding.
        LOCAL_FIELD_COUNT = 0;
    }

    public BookItemBinding(Object _bindingComponent, View _root, RoundAngleImageView imgBookCover, TextView tvValidDay) {
        super(0, _root, _bindingComponent);
        this.coverImage = imgBookCover;
        this.validDayText = tvValidDay;
    }

}

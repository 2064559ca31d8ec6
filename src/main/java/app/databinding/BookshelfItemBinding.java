package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.RoundLinearLayout;

/**
 * Holds one book item's cover, name and delete layout as final fields.
 */
public abstract class BookshelfItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_FLAGS = 0;

    public final RoundAngleImageView bookCover;
    public final RoundLinearLayout deleteLayout;
    public final TextView bookName;

    /**
     * The delete layout comes before the name here. In BookshelfItemBindingImpl's map, the name is
     * slot 2 and delete is slot 3.
     */
    public BookshelfItemBinding(Object _bindingComponent, View _root,
                            RoundAngleImageView bookCover, RoundLinearLayout deleteLayout,
                            TextView bookName
    ) {
        super(0, _root, _bindingComponent);
        this.bookCover = bookCover;
        this.deleteLayout = deleteLayout;
        this.bookName = bookName;
    }
}

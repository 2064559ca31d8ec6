package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds six final view references. Subclasses must pass them in this parameter order.
 */
public abstract class BookshelfBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imgBack;
    public final LinearLayout layoutNoData;
    public final RecyclerView rvBookshelfList;
    public final SmartRefreshLayout srlBookshelfList;
    public final TextView tvBookshelfEdit;
    public final TextView tvNoData;

    /**
     * Arguments are stored as given, with no null checks. The two TextViews share a type, so
     * swapping them compiles but binds the wrong view.
     */
    public BookshelfBinding(Object _bindingComponent, View _root, ImageView imgBack, LinearLayout layoutNoData,
            RecyclerView rvBookshelfList, SmartRefreshLayout srlBookshelfList, TextView tvBookshelfEdit,
            TextView tvNoData) {
        super(0, _root, _bindingComponent);
        this.imgBack = imgBack;
        this.layoutNoData = layoutNoData;
        this.rvBookshelfList = rvBookshelfList;
        this.srlBookshelfList = srlBookshelfList;
        this.tvBookshelfEdit = tvBookshelfEdit;
        this.tvNoData = tvNoData;
    }

}

/*
 * Abstract binding holding six bookshelf views: a back image, an edit text view, a refresh layout,
 * a list, and an empty-state layout with its text. BookshelfBindingImpl fills these fields from
 * slots 1 through 6.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookshelfBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout emptyLayout;
    public final RecyclerView bookRecycler;
    public final SmartRefreshLayout refreshLayout;
    public final TextView editButton;
    public final TextView noDataText;

    public BookshelfBinding(Object _bindingComponent, View _root, ImageView imgBack, LinearLayout layoutNoData,
            RecyclerView rvBookshelfList, SmartRefreshLayout srlBookshelfList, TextView tvBookshelfEdit,
            TextView tvNoData) {
        // Passes 0 as the first argument, the same value every binding here passes.
        super(0, _root, _bindingComponent);
        // Fields are assigned in parameter order, which differs from slot order: refreshLayout
        // gets slot 3 while bookRecycler gets slot 6.
        this.backButton = imgBack;
        this.emptyLayout = layoutNoData;
        this.bookRecycler = rvBookshelfList;
        this.refreshLayout = srlBookshelfList;
        this.editButton = tvBookshelfEdit;
        this.noDataText = tvNoData;
    }

}

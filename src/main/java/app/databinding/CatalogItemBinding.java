/*
 * Holds one catalog row's views: a status icon, the row layout, a page number text and a sub-name
 * text, all set once by the constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CatalogItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * Parameters are renamed on the way in: imgCatalogStatus becomes statusIcon, tvPageNumber
     * becomes pageNumber and tvCatalogSubName becomes subName; only layoutCatalogItem keeps its
     * name.
     */
    public CatalogItemBinding(final Object _bindingComponent, final View _root,
        final ImageView imgCatalogStatus, final ConstraintLayout layoutCatalogItem,
        final TextView tvPageNumber, final TextView tvCatalogSubName) {
        super(0, _root, _bindingComponent);
        this.statusIcon = imgCatalogStatus;
        this.layoutCatalogItem = layoutCatalogItem;
        this.pageNumber = tvPageNumber;
        this.subName = tvCatalogSubName;
    }

    public final ImageView statusIcon;
    public final ConstraintLayout layoutCatalogItem;
    public final TextView pageNumber;
    public final TextView subName;
}

/*
 * Holds seven final view references: two ImageViews, a FrameLayout, a RecyclerView, a
 * SmartRefreshLayout and two TextViews. The constructor stores all of them once, in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PreviewCatalogBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView headerImage;
    public final ImageView backButton;
    public final FrameLayout contentLayout;
    public final RecyclerView catalogList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView parentNameText;
    public final TextView resourceTitleText;

    /**
     * Same-typed pairs rely on order: headerImage precedes backButton, and parentNameText precedes
     * resourceTitleText, so swapping either pair of arguments swaps the fields with no type error.
     */
    public PreviewCatalogBinding(Object _bindingComponent, View _root,
                              ImageView headerImage, ImageView backButton,
                              FrameLayout contentLayout, RecyclerView catalogList,
                              SmartRefreshLayout refreshLayout, TextView parentNameText,
                              TextView resourceTitleText
    ) {
        super(0, _root, _bindingComponent);
        this.headerImage = headerImage;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.catalogList = catalogList;
        this.refreshLayout = refreshLayout;
        this.parentNameText = parentNameText;
        this.resourceTitleText = resourceTitleText;
    }
}

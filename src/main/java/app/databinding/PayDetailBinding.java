/*
 * Declares seven views of one layout, among them a RecyclerView, a FrameLayout and four TextViews,
 * as final fields that the subclass fills through the constructor after the ViewDataBinding super
 * call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PayDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final FrameLayout layoutTitle;
    @NonNull
    public final RecyclerView rvSkuList;
    @NonNull
    public final TextView tvSkuAgreement;
    @NonNull
    public final TextView tvSkuAmount;
    @NonNull
    public final TextView tvSkuName;

    /**
     * Parameters are positional and four of them are TextViews. A caller that swaps two of those
     * still compiles but stores the wrong view, for example the amount view in tvSkuName.
     */
    public PayDetailBinding(Object _bindingComponent, View _root
        , android.widget.TextView btnPay
        , android.widget.ImageView imgBack
        , android.widget.FrameLayout layoutTitle
        , androidx.recyclerview.widget.RecyclerView rvSkuList
        , android.widget.TextView tvSkuAgreement
        , android.widget.TextView tvSkuAmount
        , android.widget.TextView tvSkuName
    ) {
        super(0, _root, _bindingComponent);
        this.btnPay = btnPay;
        this.imgBack = imgBack;
        this.layoutTitle = layoutTitle;
        this.rvSkuList = rvSkuList;
        this.tvSkuAgreement = tvSkuAgreement;
        this.tvSkuAmount = tvSkuAmount;
        this.tvSkuName = tvSkuName;
    }
}

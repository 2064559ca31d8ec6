/*
 * Abstract binding holding seven views for a user book detail screen: a RollingBanner, a change
 * icon, a layout, a list, a NestedScrollView, a SmartRefreshLayout and a text view. Each
 * constructor parameter is stored in the field declared at the same position, and
 * UserBookDetailBindingImpl forwards its own arguments here unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.ext.banner.RollingBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserBookDetailBinding extends androidx.databinding.ViewDataBinding {

    public final RollingBanner banner;
    public final ImageView ivChangeIcon;
    public final LinearLayout layoutEmpty;
    public final RecyclerView rvUserBookDetail;
    public final NestedScrollView scrollView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvBookInfo;

    public UserBookDetailBinding(Object _bindingComponent, View _root, RollingBanner banner, ImageView changeIcon,
            LinearLayout bookNameLayout, RecyclerView userBookList, NestedScrollView scrollView,
            SmartRefreshLayout refreshLayout, TextView syncStudyText) {
        super(0, _root, _bindingComponent);
        this.banner = banner;
        this.ivChangeIcon = changeIcon;
        // layoutEmpty receives the bookNameLayout parameter, and tvBookInfo below receives
        // syncStudyText, so callers must pass views by position, not by field name.
        this.layoutEmpty = bookNameLayout;
        this.rvUserBookDetail = userBookList;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.tvBookInfo = syncStudyText;
    }

}

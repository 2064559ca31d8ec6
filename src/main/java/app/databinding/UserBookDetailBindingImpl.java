/*
 * Subclass of UserBookDetailBinding that takes its seven views directly as constructor arguments
 * and forwards them unchanged, instead of reading them from a bindings array. It has the same c()
 * and d() flag methods as the other bindings. Here mDirtyFlags starts at Java's default of 0 and
 * the constructor does not set it, so d() returns false until something assigns a nonzero value.
 * h() is empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.ext.banner.RollingBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserBookDetailBindingImpl extends UserBookDetailBinding {

    /**
     * Maps eight layout ids to slots 1 through 8, from scroll_view first to layout_empty last.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.scroll_view, 1);
        VIEWS_WITH_IDS.put(R.id.banner, 2);
        VIEWS_WITH_IDS.put(R.id.layout_book_name, 3);
        VIEWS_WITH_IDS.put(R.id.tv_sync_study, 4);
        VIEWS_WITH_IDS.put(R.id.iv_change_icon, 5);
        VIEWS_WITH_IDS.put(R.id.tv_book_info, 6);
        VIEWS_WITH_IDS.put(R.id.rv_user_book_detail, 7);
        VIEWS_WITH_IDS.put(R.id.layout_empty, 8);
    }

    /**
     * No initializer, so the flags start at 0 rather than the -1 used in the other bindings.
     */
    public long mDirtyFlags;

    public UserBookDetailBindingImpl(Object _bindingComponent, View _root, RollingBanner banner, ImageView changeIcon, LinearLayout bookNameLayout, RecyclerView userBookList, NestedScrollView scrollView, SmartRefreshLayout refreshLayout, TextView syncStudyText) {
        // Argument order must match UserBookDetailBinding exactly, because the superclass assigns
        // its fields by position.
        super(_bindingComponent, _root, banner, changeIcon, bookNameLayout, userBookList, scrollView, refreshLayout, syncStudyText);
    }

    @Override
    public final void h() {
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

}

/*
 * Fills BookshelfBinding for a layout with a LinearLayout root. The public constructor hands the
 * root and VIEWS_WITH_IDS to g. The private one casts slots 1 through 6 into the six superclass
 * fields, clears the root's plain tag and stores this binding under R.id.dataBinding. mDirtyFlags
 * is then set to 1 under the instance lock before i runs. c() later drops the flags to 0, and d()
 * returns true while they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BookshelfBindingImpl extends BookshelfBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 to 6 follow this order; slot 0 holds the LinearLayout root.
        VIEWS_WITH_IDS.put(R.id.img_back, 1);
        VIEWS_WITH_IDS.put(R.id.tv_bookshelf_edit, 2);
        VIEWS_WITH_IDS.put(R.id.srl_bookshelf_list, 3);
        VIEWS_WITH_IDS.put(R.id.layout_no_data, 4);
        VIEWS_WITH_IDS.put(R.id.tv_no_data, 5);
        VIEWS_WITH_IDS.put(R.id.rv_bookshelf_list, 6);
    }

    public long mDirtyFlags = -1L;

    public BookshelfBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 7 covers slot 0 plus the six mapped ids.
        this(_root, dataBindingComponent, g(_root, 7, VIEWS_WITH_IDS));
    }

    private BookshelfBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order: slots 1, 4, 6, 3, 2, 5. For example,
        // tv_no_data (slot 5) goes last into noDataText.
        super(dataBindingComponent, _root, (ImageView) bindings[1], (LinearLayout) bindings[4],
                (RecyclerView) bindings[6], (SmartRefreshLayout) bindings[3], (TextView) bindings[2],
                (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        i();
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

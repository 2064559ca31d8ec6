/*
 * Wires a KidsManagerBinding to an inflated layout. The public constructor obtains a views array
 * from g(root, 8, sViewsWithIds). The private one casts slots into the five base fields, stores
 * itself on the root view under R.id.dataBinding, and sets dirtyFlags to 1 under the lock before
 * calling i(). c() and d() reset and test that same flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class KidsManagerBindingImpl extends KidsManagerBinding {

    /**
     * This id-to-slot table is read by the constructor chain. For example, R.id.rl_kids_manager
     * maps to 4, so bindings[4] becomes rlKidsManager.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void h() {
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public KidsManagerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 8 is one above the highest slot, 7 (iv_kid_avatar).
        this(bindingComponent, root, g(root, 8, sViewsWithIds));
    }
    private KidsManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout's view at that slot has another type,
        // for example if slot 4 is not a SmartRefreshLayout.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // views with an id but no field of their own
        ImageView ivKidAvatar = (ImageView) bindings[7];
        TextView tvPageMode = (TextView) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        i();
    }

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_page_mode, 2);
        sViewsWithIds.put(R.id.tv_delete_kids, 3);
        sViewsWithIds.put(R.id.rl_kids_manager, 4);
        sViewsWithIds.put(R.id.rv_manager_kid, 5);
        sViewsWithIds.put(R.id.layout_add_kids, 6);
        sViewsWithIds.put(R.id.iv_kid_avatar, 7);
    }

}

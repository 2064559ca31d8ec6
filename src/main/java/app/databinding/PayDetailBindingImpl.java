/*
 * Builds the concrete binding for the seven views declared in PayDetailBinding. sViewsWithIds
 * assigns ten ids to slots 1 to 10; seven of those slots go to the base constructor, and slots 3,
 * 4 and 8 stay local. The constructor then clears the tag on slot 0, tags the root with this
 * binding and sets mDirtyFlags to 1, so d() reports true until c() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class PayDetailBindingImpl extends PayDetailBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.img_sku_title, 3);
        sViewsWithIds.put(R.id.layout_sku_content, 4);
        sViewsWithIds.put(R.id.rv_sku_list, 5);
        sViewsWithIds.put(R.id.tv_sku_name, 6);
        sViewsWithIds.put(R.id.tv_sku_amount, 7);
        sViewsWithIds.put(R.id.tv_pay_type, 8);
        sViewsWithIds.put(R.id.tv_sku_agreement, 9);
        sViewsWithIds.put(R.id.btn_pay, 10);
    }

    public PayDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 is one past the highest slot, which is 10.
        this(bindingComponent, root, g(root, 11, sViewsWithIds));
    }
    private PayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows PayDetailBinding's parameters, not the table: slot 10 (btn_pay) comes
        // first, then 2, 1, 5, 9, 7 and 6.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // only cast to check the view types
        ImageView imgSkuTitle = (ImageView) bindings[3];
        // If a view in these slots has another type, the cast throws ClassCastException here,
        // after the base fields are already set; a null slot passes the cast.
        LinearLayoutCompat layoutSkuContent = (LinearLayoutCompat) bindings[4];
        TextView tvPayType = (TextView) bindings[8];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void h() {
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}

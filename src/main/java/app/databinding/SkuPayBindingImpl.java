/*
 * Builds the SKU payment screen binding on top of ContentListBaseBinding. The public constructor
 * gets a nine-slot array from g keyed by sViewsWithIds. The private one passes five slots to the
 * superclass and casts three more to their widget types as locals. It then clears slot 0's tag,
 * stores this binding on the root and sets mDirtyFlags to 1 before calling i(); c() and d() zero
 * and test mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;

public final class SkuPayBindingImpl extends ContentListBaseBinding {

    /**
     * Eight child ids map to slots 1 to 8, and slot 0 holds the FrameLayout root, so g is asked
     * for 8 + 1 = 9 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.layout_sku_content, 3);
        sViewsWithIds.put(R.id.rv_sku_list, 4);
        sViewsWithIds.put(R.id.icon_pay_type, 5);
        sViewsWithIds.put(R.id.tv_pay_type, 6);
        sViewsWithIds.put(R.id.tv_sku_agreement, 7);
        sViewsWithIds.put(R.id.btn_pay, 8);
    }

    public SkuPayBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, g(root, 9, sViewsWithIds));
    }
    private SkuPayBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go in the order 8, 2, 1, 4, 7, that is pay button, back image, title layout, SKU
        // list, agreement text, which must match the superclass constructor's parameter order.
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[7]
            );
        // views without fields are still cast to check their types
        ImageView iconPayType = (ImageView) bindings[5];
        LinearLayoutCompat layoutSkuContent = (LinearLayoutCompat) bindings[3];
        TextView tvPayType = (TextView) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Leaves only the lowest bit set, so d() reports true until c() clears it.
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public void c() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
    }
    /**
     * Declared last, but Java runs field initializers after super returns and before the rest of
     * the constructor body, so it is all ones until the constructor sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

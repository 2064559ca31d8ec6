package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;

/**
 * Binds a payment screen rooted in a LinearLayout. The private constructor reads slots 0 to 9 of
 * the view array, casts slots 2 to 9 to image and text views, and hands them to HomeCardBinding.
 * It then stores this binding on the root view. Dirty flags start nonzero, so d() answers true
 * until c() sets them to zero; h() has no body.
 */
public final class PaymentBinding extends HomeCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.iv_user_avatar, 3);
        sViewsWithIds.put(R.id.tv_user_phone, 4);
        sViewsWithIds.put(R.id.iv_sku_cover, 5);
        sViewsWithIds.put(R.id.tv_sku_name, 6);
        sViewsWithIds.put(R.id.tv_sku_amount, 7);
        sViewsWithIds.put(R.id.tv_order_amount, 8);
        sViewsWithIds.put(R.id.btn_pay, 9);
    }

    public PaymentBinding(View view, DataBindingComponent component) {
        this(view, component, androidx.databinding.ViewDataBinding.g(view, 10, sViewsWithIds));
    }

    private PaymentBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Arguments run in the base class's order, not slot order: slot 9 (btn_pay) comes first,
        // then slots 2, 5, 3, 8, 7, 6 and 4. As a result, slot 3 (iv_user_avatar) is cast to plain
        // ImageView while slot 5 (iv_sku_cover) is a RoundAngleImageView.
        super(component, view, (TextView)bindings[9], (ImageView)bindings[2], (RoundAngleImageView)bindings[5], (ImageView)bindings[3], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[4]);
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.i();
    }

    @Override
    public final void c() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void h() {
    }

}

/*
 * Looks up the views of one permission layout through an eleven-slot array and passes four of
 * them, as ImageViews, to QuadImageBaseBinding. It keeps a flag that construction sets to 1, c()
 * clears and d() reads. After the superclass call it clears slot 0's plain tag, tags the root with
 * this binding and calls i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class PermissionBindingImpl extends QuadImageBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_camera_permission, 2);
        sViewsWithIds.put(R.id.tv_camera_permission_desc, 3);
        sViewsWithIds.put(R.id.btn_camera_permission, 4);
        sViewsWithIds.put(R.id.tv_photo_permission, 5);
        sViewsWithIds.put(R.id.tv_photo_permission_desc, 6);
        sViewsWithIds.put(R.id.btn_photo_permission, 7);
        sViewsWithIds.put(R.id.tv_mic_permission, 8);
        sViewsWithIds.put(R.id.tv_mic_permission_desc, 9);
        sViewsWithIds.put(R.id.btn_mic_permission, 10);
    }

    public long mDirtyFlags = -1L;

    public PermissionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 11 is slot 0 plus the ten mapped ids.
        this(bindingComponent, root, g(root, 11, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private PermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slots 4, 10, 7, 1: btn_camera_permission, btn_mic_permission,
        // btn_photo_permission, then img_back, so the mic view comes before the photo one.
        super(bindingComponent, root, (ImageView) bindings[4],
                (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            return mDirtyFlags != 0L;
        }
    }
}

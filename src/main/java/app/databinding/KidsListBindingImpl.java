/*
 * Creates a KidsListBinding from an inflated layout. The public constructor gets a views array
 * from g(root, 4, sViewsWithIds), and the private one casts slots 1 and 3 into the base fields,
 * tags the root with this binding and sets dirtyFlags to 1 before i(). c() clears the flags, and
 * d() reports pending work while they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class KidsListBindingImpl extends KidsListBinding {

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

    public KidsListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 4 covers slots 0 to 3, and slot 3 is rv_manager_kid, so a view added at slot 4 needs
        // this count raised to match.
        this(bindingComponent, root, g(root, 4, sViewsWithIds));
    }
    private KidsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not contiguous in argument order: imgBack reads slot 1 and rvManagerKid
        // reads slot 3.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // view with an id but no field of its own
        TextView tvStudentTitle = (TextView) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        i();
    }

    static {
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_student_title, 2);
        sViewsWithIds.put(R.id.rv_manager_kid, 3);
    }

}

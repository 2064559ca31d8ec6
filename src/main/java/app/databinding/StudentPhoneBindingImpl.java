/*
 * Fills StudentPhoneBinding for a layout whose root, slot 0, is a LinearLayoutCompat. Six ids map
 * to slots 1 through 6, and five of them, all except slot 2, are cast into superclass fields.
 * Construction clears the root's plain tag, stores this binding on the root and sets mDirtyFlags
 * to 1 before calling i. c() resets the flags to 0 and d() reports whether they are nonzero, each
 * inside a block synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class StudentPhoneBindingImpl extends StudentPhoneBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers start at 1 because slot 0 is the root; tv_student_title at slot 2 has no
        // matching superclass field.
        VIEWS_WITH_IDS.put(R.id.img_back, 1);
        VIEWS_WITH_IDS.put(R.id.tv_student_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_user_phone, 3);
        VIEWS_WITH_IDS.put(R.id.et_delete_code, 4);
        VIEWS_WITH_IDS.put(R.id.tv_get_code, 5);
        VIEWS_WITH_IDS.put(R.id.tv_student_save_next, 6);
    }

    public long mDirtyFlags = -1L;

    public StudentPhoneBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 7 covers the root at 0 plus the six mapped ids.
        this(_root, dataBindingComponent, g(_root, 7, VIEWS_WITH_IDS));
    }

    private StudentPhoneBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Argument order is slots 4, 1, 5, 6, 3. The EditText comes first because the superclass
        // constructor lists it first.
        super(dataBindingComponent, _root, (EditText) bindings[4], (ImageView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[3]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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

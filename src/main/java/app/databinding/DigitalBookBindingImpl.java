/*
 * Wires the digital book screen from an inflated root. g fills an eight-slot array keyed by
 * sViewsWithIds. The private constructor passes slots 2 and 4 to the superclass and casts the
 * other slots to their widget types as locals. It then tags the root with this binding, sets
 * dirtyFlags to 1 and calls i(); c() and d() clear and test that one flag field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.google.android.material.tabs.TabLayout;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public final class DigitalBookBindingImpl extends DigitalBookBinding {
    /**
     * Seven child ids map to slots 1 through 7; slot 0 holds the LinearLayoutCompat cast in the
     * constructor, so g is asked for 7 + 1 = 8 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L; // initialize

    static {
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_page_mode, 3);
        sViewsWithIds.put(R.id.tv_user_grade, 4);
        sViewsWithIds.put(R.id.tab_bar_subject, 5);
        sViewsWithIds.put(R.id.version_tab, 6);
        sViewsWithIds.put(R.id.rv_digital_book, 7);
    }

    public DigitalBookBindingImpl(final View _root, final DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, g(_root, 8, sViewsWithIds));
    }

    private DigitalBookBindingImpl(final View _root, final DataBindingComponent bindingComponent,
        final Object[] bindings) {
        // Only the back image from slot 2 and the grade text from slot 4 become fields; the
        // toolbar, page mode text, both tab layouts and the list stay local.
        super(bindingComponent, _root, (ImageView)bindings[2],
            (TextView)bindings[4]);
        // views without fields are still cast to check their types
        final LinearLayout layoutToolbar = (LinearLayout)bindings[1];
        final RecyclerView rvDigitalBook = (RecyclerView)bindings[7];
        final TabLayout tabBarSubject = (TabLayout)bindings[5];
        final TextView tvPageMode = (TextView)bindings[3];
        final VerticalTabLayout versionTab = (VerticalTabLayout)bindings[6];
        final LinearLayoutCompat layoutDigitalBook = (LinearLayoutCompat)bindings[0];
        // Clears the plain tag on the slot 0 layout; the keyed tag set on the next line is stored
        // separately and is not affected.
        layoutDigitalBook.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones start value with 1; d() stays true until c() zeroes it.
            dirtyFlags = 1L;
        }
        i();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            // Reads under the same lock that c() and the constructor use to write, so a clear made
            // on another thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void h() {
    }
}

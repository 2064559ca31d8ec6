/*
 * Fills DrawerQuestionBinding for a layout whose root, slot 0, is a ConstraintLayout. Twelve ids
 * map to slots 1 through 12, and nine of them are cast into the superclass: the drawer container,
 * back image, progress bar, list, tab layout, ViewPager2 and three text views. Slots 1, 5 and 9
 * are mapped but not passed on. Construction tags the root with this binding and sets mDirtyFlags
 * to 1 under the instance lock. c() clears the flags and d() returns true while they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.question.DrawerTabLayout;
import com.mirilor.ext.drawer.BottomDrawerContainer;

public final class TopicDrawerBindingImpl extends DrawerQuestionBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers follow this order from 1 to 12; slot 0 holds the root.
        VIEWS_WITH_IDS.put(R.id.layout_topic_progress, 1);
        VIEWS_WITH_IDS.put(R.id.img_back, 2);
        VIEWS_WITH_IDS.put(R.id.progress, 3);
        VIEWS_WITH_IDS.put(R.id.tv_user_progress, 4);
        VIEWS_WITH_IDS.put(R.id.layout_topic_requirement, 5);
        VIEWS_WITH_IDS.put(R.id.tv_topic_requirement, 6);
        VIEWS_WITH_IDS.put(R.id.drawerContainer, 7);
        VIEWS_WITH_IDS.put(R.id.rv_topic_surface_list, 8);
        VIEWS_WITH_IDS.put(R.id.bottomDrawer, 9);
        VIEWS_WITH_IDS.put(R.id.tab_drawer, 10);
        VIEWS_WITH_IDS.put(R.id.vp2_drawer, 11);
        VIEWS_WITH_IDS.put(R.id.tv_topic_checked, 12);
    }

    public long mDirtyFlags = -1L;

    public TopicDrawerBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 13 covers slot 0 plus the twelve mapped ids, the highest being tv_topic_checked at 12.
        this(_root, dataBindingComponent, g(_root, 13, VIEWS_WITH_IDS));
    }

    private TopicDrawerBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, slots 7, 2, 3, 8, 10, 12, 6, 4, 11; a
        // view of the wrong type in any of these slots throws ClassCastException here.
        super(dataBindingComponent, _root, (BottomDrawerContainer) bindings[7], (ImageView) bindings[2],
                (ProgressBar) bindings[3], (RecyclerView) bindings[8], (DrawerTabLayout) bindings[10],
                (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[4], (ViewPager2) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Reached only after all nine casts succeed.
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

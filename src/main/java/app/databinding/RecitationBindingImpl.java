/*
 * Builds the concrete binding for RecitationBinding. sViewsWithIds numbers fifteen ids 1 to 15;
 * eleven slots go to the base constructor, and slots 4, 10, 11 and 12 are only cast locally. The
 * constructor then clears the tag of the ConstraintLayout in slot 0, tags the root with itself and
 * sets mDirtyFlags to 1 before calling i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class RecitationBindingImpl extends RecitationBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recitation_index, 1);
        sViewsWithIds.put(R.id.tv_recitation_original, 2);
        sViewsWithIds.put(R.id.layout_recitation_tips, 3);
        sViewsWithIds.put(R.id.tv_recitation_tips, 4);
        sViewsWithIds.put(R.id.layout_recitation_score, 5);
        sViewsWithIds.put(R.id.iv_recitation_score, 6);
        sViewsWithIds.put(R.id.tv_recitation_score, 7);
        sViewsWithIds.put(R.id.layout_had_record, 8);
        sViewsWithIds.put(R.id.layout_recitation_again, 9);
        sViewsWithIds.put(R.id.btn_recitation_again, 10);
        sViewsWithIds.put(R.id.layout_play_mine, 11);
        sViewsWithIds.put(R.id.btn_play_mine, 12);
        sViewsWithIds.put(R.id.layout_start_recitation, 13);
        sViewsWithIds.put(R.id.btn_record, 14);
        sViewsWithIds.put(R.id.tv_record, 15);
    }

    public RecitationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 16 is one past the highest slot, which is 15.
        this(bindingComponent, root, g(root, 16, sViewsWithIds));
    }
    private RecitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 (btn_record) goes first because btnRecord is the first base parameter; the table
        // order is not the argument order.
        super(bindingComponent, root
            , (com.mirilor.android.cn.widget.RecordButton) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // only cast to check the view types
        TextView btnPlayMine = (TextView) bindings[12];
        // Slot 11 is cast to LinearLayoutCompat, so a layout_play_mine of another container class
        // fails here with ClassCastException even though no field keeps it.
        TextView btnRecitationAgain = (TextView) bindings[10];
        LinearLayoutCompat layoutPlayMine = (LinearLayoutCompat) bindings[11];
        TextView tvRecitationTips = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void h() {
    }

    /**
     * Reads mDirtyFlags under the same lock that the constructor and c() use for their writes, so
     * it sees a whole long value rather than a torn one.
     */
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
        // Clearing the flag to 0 is what turns d() false; once it is cleared, no method of this
        // class sets it again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}

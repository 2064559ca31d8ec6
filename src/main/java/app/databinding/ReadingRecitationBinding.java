/*
 * Binds the reading-recitation layout to RecitationBaseBinding's fields. The public constructor
 * gives ViewDataBinding.g the root, the slot count and sViewsWithIds. The private constructor
 * casts the returned slots, hands thirteen to the superclass and casts five more into locals. It
 * then clears the root's tag, stores itself on the root under R.id.dataBinding, marks itself dirty
 * and calls i(); c() and d() clear and test mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RecordButton;

public final class ReadingRecitationBinding extends RecitationBaseBinding {

    /**
     * Ids take slots 1 to 17. Slot 0 is the LinearLayout root, so the slot count passed below is
     * 18.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_topic_progress, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_topic_type, 3);
        sViewsWithIds.put(R.id.tv_speed_setting, 4);
        sViewsWithIds.put(R.id.layout_topic_requirement, 5);
        sViewsWithIds.put(R.id.tv_topic_requirement, 6);
        sViewsWithIds.put(R.id.rv_reading_recitation_list, 7);
        sViewsWithIds.put(R.id.img_incentive, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
        sViewsWithIds.put(R.id.layout_play_original, 10);
        sViewsWithIds.put(R.id.btn_play_original, 11);
        sViewsWithIds.put(R.id.layout_test_record, 12);
        sViewsWithIds.put(R.id.btn_record, 13);
        sViewsWithIds.put(R.id.tv_record, 14);
        sViewsWithIds.put(R.id.layout_play_mine, 15);
        sViewsWithIds.put(R.id.btn_play_mine, 16);
        sViewsWithIds.put(R.id.tv_user_progress, 17);
    }
    public long mDirtyFlags = -1L;

    public ReadingRecitationBinding(View root, DataBindingComponent bindingComponent) {
        // 18 = slot 0 plus ids 1 to 17. Raise it together with any new id.
        this(root, bindingComponent, ViewDataBinding.g(root, 18, sViewsWithIds));
    }

    /**
     * Each cast throws ClassCastException if the layout's view in that slot has another type, so
     * any change to the layout must be matched here.
     */
    private ReadingRecitationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only 13 of the 17 id slots reach the superclass. Order follows its parameters: slot 13
        // (the RecordButton) goes first and slot 17 goes last.
        super(bindingComponent, root, (RecordButton) bindings[13], (ImageView) bindings[2],
                (ImageView) bindings[8], (ConstraintLayout) bindings[9],
                (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[10],
                (RecyclerView) bindings[7], (TextView) bindings[14],
                (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[3], (LinearLayoutCompat) bindings[12],
                (TextView) bindings[17]);
        // views without a field of their own are still type-checked
        TextView playMineButton = (TextView) bindings[16];
        TextView playOriginalButton = (TextView) bindings[11];
        // Slot 12 is the view already passed above as usageGuide, which the superclass keeps as
        // layoutUsageGuide.
        LinearLayoutCompat testRecordLayout = (LinearLayoutCompat) bindings[12];
        // Here slot 1 (R.id.layout_topic_progress) must be a FrameLayout, while
        // TopicAnalysisBinding casts the same id in its own layout to LinearLayout.
        FrameLayout topicProgressLayout = (FrameLayout) bindings[1];
        LinearLayoutCompat topicRequirementLayout = (LinearLayoutCompat) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Afterwards root.getTag(R.id.dataBinding) returns this binding; the setTag(null) call
        // above cleared only the root's untyped tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The -1L field initializer has already run and set all 64 bits; this leaves only bit
            // 0, so d() is true until c() runs.
            mDirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            // The read is taken under the same lock as the writes, because Java does not promise
            // atomic reads and writes of a plain long.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
    }

}

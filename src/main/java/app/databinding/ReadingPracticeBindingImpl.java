/*
 * Builds the concrete binding for ReadingPracticeBinding. sViewsWithIds gives twenty-two ids the
 * slots 1 to 22; fifteen slots feed the base constructor, and seven, two TextViews and five
 * layouts, are only cast locally. After that the constructor clears the tag on slot 0, registers
 * itself on the root and sets mDirtyFlags to 1, which d() reports until c() zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class ReadingPracticeBindingImpl extends ReadingPracticeBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets the next slot number in this table, and the count 23 passed below is one
        // past the highest slot, 22.
        sViewsWithIds.put(R.id.layout_topic_progress, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.tv_user_progress, 4);
        sViewsWithIds.put(R.id.layout_topic_requirement, 5);
        sViewsWithIds.put(R.id.tv_topic_requirement, 6);
        sViewsWithIds.put(R.id.tv_speed_setting, 7);
        sViewsWithIds.put(R.id.rtv_original_text, 8);
        sViewsWithIds.put(R.id.rtv_translate_text, 9);
        sViewsWithIds.put(R.id.layout_analysis, 10);
        sViewsWithIds.put(R.id.rv_reading_analysis, 11);
        sViewsWithIds.put(R.id.layout_incentive, 12);
        sViewsWithIds.put(R.id.img_incentive, 13);
        sViewsWithIds.put(R.id.btn_reading_next, 14);
        sViewsWithIds.put(R.id.layout_bottom, 15);
        sViewsWithIds.put(R.id.layout_play_original, 16);
        sViewsWithIds.put(R.id.btn_play_original, 17);
        sViewsWithIds.put(R.id.layout_test_record, 18);
        sViewsWithIds.put(R.id.btn_record, 19);
        sViewsWithIds.put(R.id.tv_record, 20);
        sViewsWithIds.put(R.id.layout_play_mine, 21);
        sViewsWithIds.put(R.id.btn_play_mine, 22);
    }

    public ReadingPracticeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, g(root, 23, sViewsWithIds));
    }
    private ReadingPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against ReadingPracticeBinding's parameters: slot 2 (img_back)
        // lands in btnControl, slot 3 (progress) in progressBar, slot 20 (tv_record) in
        // tvRecordTip and slot 4 (tv_user_progress) in tvProgress.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[14]
            , (com.mirilor.android.cn.widget.RecordButton) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.ProgressBar) bindings[3]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[8]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[9]
            , (com.mirilor.android.cn.widget.WrapContentRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // only cast to check the view types
        TextView btnPlayMine = (TextView) bindings[22];
        // btn_play_original and btn_play_mine are checked as TextView, not as a button type. A
        // view of another class in slot 17 or 22 throws ClassCastException when the binding is
        // built.
        TextView btnPlayOriginal = (TextView) bindings[17];
        ConstraintLayout layoutBottom = (ConstraintLayout) bindings[15];
        LinearLayout layoutIncentive = (LinearLayout) bindings[12];
        LinearLayoutCompat layoutTestRecord = (LinearLayoutCompat) bindings[18];
        LinearLayout layoutTopicProgress = (LinearLayout) bindings[1];
        LinearLayoutCompat layoutTopicRequirement = (LinearLayoutCompat) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root carries the binding under R.id.dataBinding, separate from the plain tag just
        // cleared on slot 0, so the two do not overwrite each other.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // The field initializer set mDirtyFlags to -1 after the super call returned. Writing 1
            // here leaves exactly one bit set, and d() reports true for either value.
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

/*
 * Builds a TopicDetailBinding from an inflated layout. The public constructor obtains a views
 * array with g(root, 21, sViewsWithIds), and the private constructor casts eighteen of its slots
 * into the base fields and clears the tag of the ConstraintLayout at slot 0. It then registers
 * itself on root under R.id.dataBinding and sets dirtyFlags to 1 under the instance lock before
 * calling i(). c() resets the flags to 0, d() reports true while they are nonzero, and h() does
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;

public final class TopicDetailBindingImpl extends TopicDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * It stays nonzero from construction, -1 and then 1, until c() runs. d() reads it under the
     * same lock that c() and the constructor use to write it.
     */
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

    public TopicDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 21 matches slots 0 to 20, the highest being tv_topic_checked at 20.
        this(bindingComponent, root, g(root, 21, sViewsWithIds));
    }
    private TopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, the fourth
        // argument, layoutAnalysisTitle, reads slot 18, and tvTopicChecked, the sixteenth, reads
        // slot 20 from R.id.tv_topic_checked.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.mirilor.android.cn.widget.WrapContentRecyclerView) bindings[16]
            , (com.mirilor.android.cn.widget.WrapContentRecyclerView) bindings[8]
            , (com.mirilor.android.cn.widget.question.MatchLineOverlayView) bindings[9]
            , (com.mirilor.android.cn.widget.question.MatchLineOverlayView) bindings[17]
            , (android.widget.ProgressBar) bindings[3]
            , (com.mirilor.android.cn.widget.WrapContentRecyclerView) bindings[15]
            , (com.mirilor.android.cn.widget.WrapContentRecyclerView) bindings[7]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // views with an id but no field of their own
        LinearLayout layoutTopicProgress = (LinearLayout) bindings[1];
        LinearLayoutCompat layoutTopicRequirement = (LinearLayoutCompat) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging root under R.id.dataBinding lets code that holds only the root view fetch this
        // binding with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting the flag inside the lock keeps it consistent with d() and c(), which take
            // the same lock.
            dirtyFlags = 1;
        }
        i();
    }

    static {
        // Each slot from 1 to 20 has exactly one id in this table, and slot 0 has none.
        sViewsWithIds.put(R.id.layout_topic_progress, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.tv_user_progress, 4);
        sViewsWithIds.put(R.id.layout_topic_requirement, 5);
        sViewsWithIds.put(R.id.tv_topic_requirement, 6);
        sViewsWithIds.put(R.id.questionList, 7);
        sViewsWithIds.put(R.id.optionList, 8);
        sViewsWithIds.put(R.id.overlay, 9);
        sViewsWithIds.put(R.id.layout_analysis, 10);
        sViewsWithIds.put(R.id.layout_analysis_tips, 11);
        sViewsWithIds.put(R.id.tv_answer_status, 12);
        sViewsWithIds.put(R.id.layout_correct_title, 13);
        sViewsWithIds.put(R.id.layout_rv_correct, 14);
        sViewsWithIds.put(R.id.questionAnswer, 15);
        sViewsWithIds.put(R.id.optionAnswer, 16);
        sViewsWithIds.put(R.id.overlay1, 17);
        sViewsWithIds.put(R.id.layout_analysis_title, 18);
        sViewsWithIds.put(R.id.rtv_analysis, 19);
        sViewsWithIds.put(R.id.tv_topic_checked, 20);
    }

}

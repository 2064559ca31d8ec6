/*
 * Binds the topic analysis layout, with a ConstraintLayout root in slot 0 and eleven id-mapped
 * views in slots 1 to 11. The private constructor passes eight slots to TopicAnalysisBaseBinding
 * and casts slots 1, 5 and 9 into locals. It then clears the root's tag, stores itself on the root
 * under R.id.dataBinding, sets mDirtyFlags to 1 and calls i(). d() stays true until c() zeroes the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.WrapContentRecyclerView;

public final class TopicAnalysisBinding extends TopicAnalysisBaseBinding {

    /**
     * For example, R.id.rv_topic_analysis_list maps to 10, and the constructor casts bindings[10]
     * to WrapContentRecyclerView for analysisList.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_topic_progress, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.tv_user_progress, 4);
        sViewsWithIds.put(R.id.layout_topic_requirement, 5);
        sViewsWithIds.put(R.id.tv_topic_requirement, 6);
        sViewsWithIds.put(R.id.rv_topic_content_list, 7);
        sViewsWithIds.put(R.id.layout_analysis, 8);
        sViewsWithIds.put(R.id.tv_answer_status, 9);
        sViewsWithIds.put(R.id.rv_topic_analysis_list, 10);
        sViewsWithIds.put(R.id.tv_topic_checked, 11);
    }
    public long mDirtyFlags = -1L;

    public TopicAnalysisBinding(View root, DataBindingComponent bindingComponent) {
        // 12 covers slot 0 plus ids 1 to 11, so adding an id means raising it.
        this(root, bindingComponent, ViewDataBinding.g(root, 12, sViewsWithIds));
    }

    /**
     * Slot 4 (R.id.tv_user_progress) goes to progressText and slot 3 (R.id.progress) goes to
     * progressBar. Any layout view whose type differs from its cast throws ClassCastException
     * here.
     */
    private TopicAnalysisBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[8],
                (ProgressBar) bindings[3], (WrapContentRecyclerView) bindings[10],
                (WrapContentRecyclerView) bindings[7], (TextView) bindings[11],
                (TextView) bindings[6], (TextView) bindings[4]);
        // views without a field of their own are still type-checked
        LinearLayout topicProgressLayout = (LinearLayout) bindings[1];
        LinearLayoutCompat topicRequirementLayout = (LinearLayoutCompat) bindings[5];
        TextView answerStatusText = (TextView) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
    }

}

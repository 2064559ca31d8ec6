/*
 * Connects an exercise-topic layout to ExerciseBaseBinding. The static sViewIdIndex gives eighteen
 * view ids the slots 1 to 18, and the public constructor gathers the views into a 19-slot array
 * using it. The private constructor passes sixteen of those views to the superclass, clears the
 * root's plain tag and registers this binding on the root. A single dirty flag, set during
 * construction, is read by d() and cleared by c().
 */
package app.databinding;

import android.view.View;

import com.mirilor.android.cn.R;

public final class TopicBindingImpl extends ExerciseBaseBinding  {

    /**
     * Slot numbers must stay in step with the casts in the private constructor. Moving an id to
     * another slot without updating them gives a ClassCastException or a wrong view.
     */
    public static final android.util.SparseIntArray sViewIdIndex = new android.util.SparseIntArray();
    static {
        sViewIdIndex.put(R.id.layout_topic_progress, 1);
        sViewIdIndex.put(R.id.img_back, 2);
        sViewIdIndex.put(R.id.progress, 3);
        sViewIdIndex.put(R.id.tv_user_progress, 4);
        sViewIdIndex.put(R.id.layout_topic_requirement, 5);
        sViewIdIndex.put(R.id.tv_topic_requirement, 6);
        sViewIdIndex.put(R.id.iv_play_audio, 7);
        sViewIdIndex.put(R.id.rv_topic_content_list, 8);
        sViewIdIndex.put(R.id.rv_topic_option_list, 9);
        sViewIdIndex.put(R.id.layout_analysis, 10);
        sViewIdIndex.put(R.id.layout_answer_tips, 11);
        sViewIdIndex.put(R.id.tv_answer_status, 12);
        sViewIdIndex.put(R.id.layout_correct_title, 13);
        sViewIdIndex.put(R.id.layout_correct_answer, 14);
        sViewIdIndex.put(R.id.rtv_correct_answer, 15);
        sViewIdIndex.put(R.id.layout_analysis_title, 16);
        sViewIdIndex.put(R.id.rv_topic_analysis_list, 17);
        sViewIdIndex.put(R.id.tv_topic_checked, 18);
    }

    /**
     * Starts at -1, then the constructor sets it to 1. Only c() brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public TopicBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 19 is the root slot plus the eighteen mapped ids, and it must grow with the table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.g(root, 19, sViewIdIndex));
    }
    // bindings holds the layout's views by the indices of sViewIdIndex; index 0 is the root view
    private TopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ExerciseBaseBinding's parameter order rather than slot order; for
        // example, slot 2 (img_back) comes before slot 7 (iv_play_audio). Slots 8 and 9 both fill
        // WrapContentRecyclerView parameters, so mixing them up would compile without error. The
        // root cast to ConstraintLayout after this call throws if the layout root has another
        // type.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (com.mirilor.android.cn.widget.RichTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.mirilor.android.cn.widget.WrapContentRecyclerView) bindings[8]
            , (com.mirilor.android.cn.widget.WrapContentRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Placing this binding under R.id.dataBinding on the root lets the view lead back to it.
        root.setTag(R.id.dataBinding, this);
        // The flag is written under the same lock that c() and d() take, so those methods on other
        // threads see the new value.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        i();
    }

    @Override
    public final void c() {
        synchronized (this) {
            // Clearing to 0 under the lock means a following d() returns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Returns true while mDirtyFlags is nonzero: true right after construction, when it holds 1,
     * and false after c() stores 0.
     */
    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
    }
}

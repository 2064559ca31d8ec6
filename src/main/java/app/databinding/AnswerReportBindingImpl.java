/*
 * Binds the answer report layout to the ScoreReportBinding superclass. The public constructor
 * passes the root view, a slot count and VIEWS_WITH_IDS to g. The private constructor casts the
 * returned slots into the superclass, stores this binding on the root and sets mDirtyFlags to 1
 * before calling i. c() resets the flags to 0 and d() reports whether they are nonzero, both under
 * the instance lock, so a new binding reports true until c() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.ScoreProgressView;

public final class AnswerReportBindingImpl extends ScoreReportBinding {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is taken by the root
     * FrameLayout, so the ids use slots 1 through 10.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.layout_answer_card, 1);
        VIEWS_WITH_IDS.put(R.id.img_back, 2);
        VIEWS_WITH_IDS.put(R.id.score_view, 3);
        VIEWS_WITH_IDS.put(R.id.tv_catalog_name, 4);
        VIEWS_WITH_IDS.put(R.id.tv_topic_name, 5);
        VIEWS_WITH_IDS.put(R.id.tv_user_duration, 6);
        VIEWS_WITH_IDS.put(R.id.tv_topic_type, 7);
        VIEWS_WITH_IDS.put(R.id.rv_answer_report, 8);
        VIEWS_WITH_IDS.put(R.id.tv_back, 9);
        VIEWS_WITH_IDS.put(R.id.tv_answer_again, 10);
    }

    public long mDirtyFlags = -1L;

    public AnswerReportBindingImpl(View _root, DataBindingComponent dataBindingComponent) {
        // 11 covers slot 0 plus the ten mapped slots; the highest index the private constructor
        // reads is 10.
        this(_root, dataBindingComponent, g(_root, 11, VIEWS_WITH_IDS));
    }

    private AnswerReportBindingImpl(View _root, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 (img_back) comes
        // before slot 1 (layout_answer_card), and slot 10 comes before slot 9.
        super(dataBindingComponent, _root, (ImageView) bindings[2], (LinearLayout) bindings[1],
                (RecyclerView) bindings[8], (ScoreProgressView) bindings[3], (TextView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7],
                (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Runs only after every cast above has succeeded, so a ClassCastException in the super
        // call leaves the root without this tag.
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

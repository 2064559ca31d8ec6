package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.SortBlankTextView;

/**
 * Binds a topic content item rooted in a LinearLayout. Slot 1 (a SortBlankTextView) and slot 2 (a
 * RoundAngleImageView) go to SortBinding in that order, and the root view is then tagged with this
 * binding. d() stays true from construction until c() zeroes mDirtyFlags, and h() is empty.
 */
public final class TopicContentBinding extends SortBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.rtv_topic_content_text, 1);
        // rv_topic_content_img takes slot 2, which the constructor casts to RoundAngleImageView,
        // so the view behind this id must be of that class.
        sViewsWithIds.put(R.id.rv_topic_content_img, 2);
    }

    public TopicContentBinding(View view, DataBindingComponent component) {
        this(view, component, androidx.databinding.ViewDataBinding.g(view, 3, sViewsWithIds));
    }

    private TopicContentBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The casts throw ClassCastException if the entries in slots 1 and 2 are not a
        // SortBlankTextView and a RoundAngleImageView respectively.
        super(component, view, (SortBlankTextView)bindings[1], (RoundAngleImageView)bindings[2]);
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.i();
    }

    @Override
    public final void c() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void h() {
    }

}

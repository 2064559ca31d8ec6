package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.ZoomableImageView;

/**
 * Binds a FrameLayout-rooted view holding two ZoomableImageView widgets, noteView in slot 1 and
 * pageView in slot 2. The constructor passes them to ZoomImageBinding in that order and then
 * stores this binding on the root view. mDirtyFlags is nonzero from construction, so d() returns
 * true until c() sets it to zero; h() is empty.
 */
public final class NoteViewerAltBinding extends ZoomImageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.noteView, 1);
        sViewsWithIds.put(R.id.pageView, 2);
    }

    public NoteViewerAltBinding(View view, DataBindingComponent component) {
        this(view, component, androidx.databinding.ViewDataBinding.g(view, 3, sViewsWithIds));
    }

    private NoteViewerAltBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slot order and argument order agree here: noteView is the first image argument and
        // pageView the second, so swapping the map values swaps which view each base field holds.
        super(component, view, (ZoomableImageView)bindings[1], (ZoomableImageView)bindings[2]);
        this.mDirtyFlags = -1L;
        ((FrameLayout)bindings[0]).setTag((Object)null);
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

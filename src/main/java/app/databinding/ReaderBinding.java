/*
 * Binds a book reading screen rooted in a FrameLayout. Ids in the static map get slots 1 to 34,
 * and the private constructor casts those slots and passes thirty views to ReadPageBinding in that
 * class's parameter order. It then stores this binding on the root view. No argument is a null
 * literal here: the ReadView, the SwipeControlLayout and the translation RichTextView are all read
 * from their slots. Dirty flags are nonzero from construction, so d() returns true until c()
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.DrawableImageView;
import com.mirilor.android.cn.widget.RecordButton;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundLinearLayout;
import com.mirilor.android.cn.widget.readView.ReadView;
import com.mirilor.android.cn.widget.vp2.SwipeControlLayout;

public final class ReaderBinding extends ReadPageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Each value is the array slot the constructor reads for that id. For example, readView is
        // slot 9 and reaches the base as its ReadView argument. img_auto_page here is slot 15, yet
        // it still goes second in the base call because argument position follows the view's role,
        // not its slot.
        ids.put(R.id.layout_book_type, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.tv_page_mode, 3);
        sViewsWithIds.put(R.id.layout_book_catalog, 4);
        sViewsWithIds.put(R.id.layout_add_bookshelf, 5);
        sViewsWithIds.put(R.id.tv_bookshelf_status, 6);
        sViewsWithIds.put(R.id.layout_book_setting, 7);
        sViewsWithIds.put(R.id.swipe_control, 8);
        sViewsWithIds.put(R.id.readView, 9);
        sViewsWithIds.put(R.id.iv_test_canvas, 10);
        sViewsWithIds.put(R.id.layout_bottom_action, 11);
        sViewsWithIds.put(R.id.layout_auto_action, 12);
        sViewsWithIds.put(R.id.tv_autoplay, 13);
        sViewsWithIds.put(R.id.img_play_status, 14);
        sViewsWithIds.put(R.id.img_auto_page, 15);
        sViewsWithIds.put(R.id.img_close_auto_play, 16);
        sViewsWithIds.put(R.id.layout_page_action, 17);
        sViewsWithIds.put(R.id.layout_class_note, 18);
        sViewsWithIds.put(R.id.layout_reading_test, 19);
        sViewsWithIds.put(R.id.layout_auto_play, 20);
        sViewsWithIds.put(R.id.tv_test_progress, 21);
        sViewsWithIds.put(R.id.img_close_test, 22);
        sViewsWithIds.put(R.id.layout_pop_test, 23);
        sViewsWithIds.put(R.id.img_pop_close, 24);
        sViewsWithIds.put(R.id.tv_test_original, 25);
        sViewsWithIds.put(R.id.tv_study_test_translate, 26);
        sViewsWithIds.put(R.id.img_test_result, 27);
        sViewsWithIds.put(R.id.layout_play_original, 28);
        sViewsWithIds.put(R.id.btn_play_original, 29);
        sViewsWithIds.put(R.id.layout_test_record, 30);
        sViewsWithIds.put(R.id.btn_record, 31);
        sViewsWithIds.put(R.id.tv_record, 32);
        sViewsWithIds.put(R.id.layout_play_mine, 33);
        sViewsWithIds.put(R.id.btn_play_mine, 34);
    }

    public ReaderBinding(View view, DataBindingComponent component) {
        // 35 is one more than the highest slot mapped above (34).
        this(view, component, androidx.databinding.ViewDataBinding.g(view, 35, sViewsWithIds));
    }

    private ReaderBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Base arguments follow ReadPageBinding's order, not slot order: btn_record (slot 31) is
        // first, img_auto_page (15) second and img_play_status (14) sixth. Editing the id map
        // therefore means updating the matching index here as well.
        super(component, view, (RecordButton)bindings[31], (ImageView)bindings[15], (ImageView)bindings[2], (ImageView)bindings[16], (ImageView)bindings[22], (ImageView)bindings[14], (ImageView)bindings[24], (ImageView)bindings[27], (DrawableImageView)bindings[10], (LinearLayoutCompat)bindings[5], (ConstraintLayout)bindings[12], (LinearLayoutCompat)bindings[20], (LinearLayoutCompat)bindings[4], (LinearLayoutCompat)bindings[7], (FrameLayout)bindings[11], (LinearLayoutCompat)bindings[18], (ConstraintLayout)bindings[17], (LinearLayoutCompat)bindings[33], (LinearLayoutCompat)bindings[28], (RoundLinearLayout)bindings[23], (LinearLayoutCompat)bindings[19], (LinearLayoutCompat)bindings[30], (ReadView)bindings[9], (SwipeControlLayout)bindings[8], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[32], (RichTextView)bindings[26], (RichTextView)bindings[25], (TextView)bindings[21]);
        // Any nonzero value marks pending work for d(); the locked write below sets it to 1.
        this.mDirtyFlags = -1L;
        ((FrameLayout)bindings[0]).setTag((Object)null);
        // Stores this binding on the root view under the dataBinding key, apart from the plain tag
        // cleared on the line above.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.i();
    }

    @Override
    public final void c() {
        // Runs under the same monitor as d(), so d() sees either the old flags or zero, never a
        // partly written long.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        // Returns true while any bit is set: 1 right after construction, 0 after c().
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

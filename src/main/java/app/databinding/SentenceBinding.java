/*
 * Binds the sentence item layout. 5 slots are gathered through sViewsWithIds, and slots 2, 1, 3
 * and 4 are cast to the play image, index text and two rich texts for SentenceBaseBinding. The
 * ConstraintLayout in slot 0 has its tag cleared. The binding then attaches itself to root, sets
 * dirtyFlags to 1 and calls i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;

public final class SentenceBinding extends SentenceBaseBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts fully set at -1. The constructor lowers it to 1.
    */
   public long dirtyFlags = -1L;

   static {
      SentenceBinding.sViewsWithIds.put(R.id.tv_sentence_index, 1);
      SentenceBinding.sViewsWithIds.put(R.id.iv_sentence_play, 2);
      SentenceBinding.sViewsWithIds.put(R.id.tv_sentence_original, 3);
      SentenceBinding.sViewsWithIds.put(R.id.tv_sentence_translated, 4);
   }

   public SentenceBinding(View root, DataBindingComponent bindingComponent) {
      // 5 slots: index 0 plus the four table ids 1 to 4.
      this(root, bindingComponent, ViewDataBinding.g(root, 5, sViewsWithIds));
   }

   private SentenceBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      // The base order is play image, index, original, translated. The table lists the index
      // first, so the slot numbers here run 2, 1, 3, 4.
      super(bindingComponent, root, (ImageView)views[2], (TextView)views[1], (RichTextView)views[3], (RichTextView)views[4]);
      ImageView playImage = (ImageView)views[2];
      TextView indexText = (TextView)views[1];
      RichTextView originalText = (RichTextView)views[3];
      RichTextView translatedText = (RichTextView)views[4];
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.i();
   }

   @Override
   public final void c() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean d() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void h() {
   }
}

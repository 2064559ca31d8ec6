/*
 * Binds a spoken-sentence row. It collects 5 slots with sViewsWithIds and hands an index text, a
 * RichTextView original, an overall text and a translation text to RichTextBinding. It then clears
 * the tag on the LinearLayout in slot 0 and registers on root before setting dirtyFlags to 1 and
 * calling i().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;

public final class SpokenSentenceBinding extends RichTextBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 until the constructor writes 1. After that only c() changes it, to 0.
    */
   public long dirtyFlags = -1L;

   static {
      SpokenSentenceBinding.sViewsWithIds.put(R.id.tv_spoken_index, 1);
      SpokenSentenceBinding.sViewsWithIds.put(R.id.tv_spoken_original, 2);
      SpokenSentenceBinding.sViewsWithIds.put(R.id.tv_spoken_translate, 3);
      SpokenSentenceBinding.sViewsWithIds.put(R.id.tv_spoken_overall, 4);
   }

   public SpokenSentenceBinding(View root, DataBindingComponent bindingComponent) {
      // Count 5: slot 0 plus the four ids, the highest being 4.
      this(root, bindingComponent, ViewDataBinding.g(root, 5, sViewsWithIds));
   }

   private SpokenSentenceBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      // The overall text (slot 4) is passed before the translation text (slot 3). Swapping these
      // two casts would hand the base class the views in each other's positions.
      super(bindingComponent, root, (TextView)views[1], (RichTextView)views[2], (TextView)views[4], (TextView)views[3]);
      TextView indexText = (TextView)views[1];
      RichTextView originalText = (RichTextView)views[2];
      TextView overallText = (TextView)views[4];
      TextView translateText = (TextView)views[3];
      ((LinearLayout)views[0]).setTag((Object)null);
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

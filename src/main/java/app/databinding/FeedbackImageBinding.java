/*
 * Binds an image tile layout with 5 slots, found through sViewsWithIds: a FrameLayout, a rounded
 * image, an add image and a remove image. The private constructor passes three of these to
 * ImageItemBinding, then tags root with this binding and sets dirtyFlags to 1 before calling i().
 * c() and d() clear and test that flag under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;

public final class FeedbackImageBinding extends ImageItemBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 marks every bit set until the constructor replaces it with 1.
    */
   public long dirtyFlags = -1L;

   static {
      FeedbackImageBinding.sViewsWithIds.put(R.id.fl, 1);
      FeedbackImageBinding.sViewsWithIds.put(R.id.fbImg, 2);
      FeedbackImageBinding.sViewsWithIds.put(R.id.fbAdd, 3);
      FeedbackImageBinding.sViewsWithIds.put(R.id.imgRemove, 4);
   }

   public FeedbackImageBinding(View root, DataBindingComponent bindingComponent) {
      // The 5 slots are 0 through 4. views[4] is the highest index the private constructor reads.
      this(root, bindingComponent, ViewDataBinding.g(root, 5, sViewsWithIds));
   }

   private FeedbackImageBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      // The argument order is add (slot 3), rounded image (slot 2), remove (slot 4). Renumbering
      // the table means updating these indexes as well, or a cast throws ClassCastException.
      super(bindingComponent, root, (ImageView)views[3], (RoundAngleImageView)views[2], (ImageView)views[4]);
      ImageView addImage = (ImageView)views[3];
      RoundAngleImageView feedbackImage = (RoundAngleImageView)views[2];
      FrameLayout imageFrame = (FrameLayout)views[1];
      ImageView removeImage = (ImageView)views[4];
      ((ConstraintLayout)views[0]).setTag((Object)null);
      // Makes the binding retrievable from root through getTag(R.id.dataBinding).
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

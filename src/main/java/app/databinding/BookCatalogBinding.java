/*
 * Binds the catalog item layout. The public constructor collects 7 view slots using sViewsWithIds,
 * and the private one casts slots 1 to 6 to their widget types for BookCatalogBaseBinding. Slot 0
 * is taken as a LinearLayoutCompat whose tag is cleared. dirtyFlags is 1 after construction and 0
 * after c(), and d() reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;

public final class BookCatalogBinding extends BookCatalogBaseBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * All bits are set at first (-1), then the constructor writes 1 under the lock before calling
    * i().
    */
   public long dirtyFlags = -1L;

   static {
      BookCatalogBinding.sViewsWithIds.put(R.id.tv_book_catalog_name, 1);
      BookCatalogBinding.sViewsWithIds.put(R.id.layout_catalog_sub, 2);
      BookCatalogBinding.sViewsWithIds.put(R.id.tv_page_number, 3);
      BookCatalogBinding.sViewsWithIds.put(R.id.tv_catalog_sub_name, 4);
      BookCatalogBinding.sViewsWithIds.put(R.id.iv_study_book_catalog_status, 5);
      BookCatalogBinding.sViewsWithIds.put(R.id.rv_study_book_catalog_sub, 6);
   }

   public BookCatalogBinding(View root, DataBindingComponent bindingComponent) {
      // The count is 7: the highest table slot, 6, plus slot 0. The private constructor reads
      // views[6], so the count must stay above every slot in the table.
      this(root, bindingComponent, ViewDataBinding.g(root, 7, sViewsWithIds));
   }

   private BookCatalogBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      super(bindingComponent, root, (ImageView)views[5], (ConstraintLayout)views[2], (RecyclerView)views[6], (TextView)views[1], (TextView)views[4], (TextView)views[3]);
      ImageView statusImage = (ImageView)views[5];
      ConstraintLayout catalogSubLayout = (ConstraintLayout)views[2];
      RecyclerView catalogSubList = (RecyclerView)views[6];
      TextView bookCatalogName = (TextView)views[1];
      TextView catalogSubName = (TextView)views[4];
      TextView pageNumberText = (TextView)views[3];
      ((LinearLayoutCompat)views[0]).setTag((Object)null);
      // Registers this binding on root under R.id.dataBinding, after the tag on the slot-0 layout
      // has been cleared.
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

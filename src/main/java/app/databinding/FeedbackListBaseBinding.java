/*
 * Keeps public final references to a list screen's back image, its RecyclerView, the
 * SmartRefreshLayout around it and a LinearLayout for the empty state. A subclass constructor
 * supplies all four.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FeedbackListBaseBinding extends ViewDataBinding {
   public final ImageView backImage;
   public final RecyclerView feedbackList;
   public final SmartRefreshLayout refreshLayout;
   public final LinearLayout layoutNoData;

   /**
    * The empty-state layout is passed second but stored in layoutNoData.
    */
   public FeedbackListBaseBinding(Object bindingComponent, View root, ImageView backImage, LinearLayout noDataLayout, RecyclerView feedbackList, SmartRefreshLayout refreshLayout) {
      super(0, root, bindingComponent);
      this.backImage = backImage;
      this.layoutNoData = noDataLayout;
      this.feedbackList = feedbackList;
      this.refreshLayout = refreshLayout;
   }
}

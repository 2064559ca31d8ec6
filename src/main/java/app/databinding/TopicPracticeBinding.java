/*
 * Binds the topic practice screen. It covers a progress header (back image, progress bar and user
 * progress text), a requirement area, and content and option lists. It also covers a check section
 * with an answer status text, a correct answer list and an analysis list. The public constructor
 * collects 18 slots through sViewsWithIds. The private one casts 14 of them for
 * TopicProgressBinding, clears the tag on the ConstraintLayout in slot 0 and registers on root.
 * dirtyFlags goes to 1 before i() runs, and c() and d() clear and test it under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RichTextView;

public final class TopicPracticeBinding extends TopicProgressBinding {
   // View ids mapped to their slot in the bound views array.
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Begins at -1 with every bit set and holds 1 once construction finishes.
    */
   public long dirtyFlags = -1L;

   static {
      // Seventeen ids map to slots 1 to 17. Each number must match an index the private
      // constructor reads.
      TopicPracticeBinding.sViewsWithIds.put(R.id.layout_topic_progress, 1);
      TopicPracticeBinding.sViewsWithIds.put(R.id.img_back, 2);
      TopicPracticeBinding.sViewsWithIds.put(R.id.progress, 3);
      TopicPracticeBinding.sViewsWithIds.put(R.id.tv_user_progress, 4);
      TopicPracticeBinding.sViewsWithIds.put(R.id.layout_topic_requirement, 5);
      TopicPracticeBinding.sViewsWithIds.put(R.id.tv_topic_requirement, 6);
      TopicPracticeBinding.sViewsWithIds.put(R.id.rv_topic_content_list, 7);
      TopicPracticeBinding.sViewsWithIds.put(R.id.rv_topic_option_list, 8);
      TopicPracticeBinding.sViewsWithIds.put(R.id.layout_check_content, 9);
      TopicPracticeBinding.sViewsWithIds.put(R.id.layout_analysis, 10);
      TopicPracticeBinding.sViewsWithIds.put(R.id.tv_answer_status, 11);
      TopicPracticeBinding.sViewsWithIds.put(R.id.layout_correct_title, 12);
      TopicPracticeBinding.sViewsWithIds.put(R.id.tv_correct_answer, 13);
      TopicPracticeBinding.sViewsWithIds.put(R.id.rv_correct_answer, 14);
      TopicPracticeBinding.sViewsWithIds.put(R.id.layout_analysis_title, 15);
      TopicPracticeBinding.sViewsWithIds.put(R.id.rv_topic_analysis_list, 16);
      TopicPracticeBinding.sViewsWithIds.put(R.id.tv_topic_checked, 17);
   }

   public TopicPracticeBinding(View root, DataBindingComponent bindingComponent) {
      // 18 slots are 0 through 17. The private constructor reads views[17], so this count must
      // stay above the highest slot.
      this(root, bindingComponent, ViewDataBinding.g(root, 18, sViewsWithIds));
   }

   private TopicPracticeBinding(View root, DataBindingComponent bindingComponent, Object[] views) {
      // Arguments follow TopicProgressBinding's order, not slot order: back image 2, analysis 10,
      // analysis title 15, check content 9, correct title 12 and progress bar 3. Then come lists
      // 14, 16, 7, 8 and texts 11, 17, 6, 4. A cast to the wrong widget type here throws
      // ClassCastException when the binding is built.
      super(bindingComponent, root, (ImageView)views[2], (LinearLayout)views[10], (LinearLayoutCompat)views[15], (LinearLayout)views[9], (LinearLayoutCompat)views[12], (ProgressBar)views[3], (RecyclerView)views[14], (RecyclerView)views[16], (RecyclerView)views[7], (RecyclerView)views[8], (TextView)views[11], (TextView)views[17], (TextView)views[6], (TextView)views[4]);
      ImageView backImage = (ImageView)views[2];
      LinearLayout analysisLayout = (LinearLayout)views[10];
      LinearLayoutCompat analysisTitleLayout = (LinearLayoutCompat)views[15];
      LinearLayout checkContentLayout = (LinearLayout)views[9];
      LinearLayoutCompat correctTitleLayout = (LinearLayoutCompat)views[12];
      LinearLayout topicProgressLayout = (LinearLayout)views[1];
      LinearLayoutCompat requirementLayout = (LinearLayoutCompat)views[5];
      ProgressBar progressBar = (ProgressBar)views[3];
      RecyclerView correctAnswerList = (RecyclerView)views[14];
      RecyclerView analysisList = (RecyclerView)views[16];
      RecyclerView contentList = (RecyclerView)views[7];
      RecyclerView optionList = (RecyclerView)views[8];
      TextView answerStatusText = (TextView)views[11];
      RichTextView correctAnswerText = (RichTextView)views[13];
      TextView checkedText = (TextView)views[17];
      TextView requirementText = (TextView)views[6];
      TextView userProgressText = (TextView)views[4];
      ((ConstraintLayout)views[0]).setTag((Object)null);
      // Runs after the slot-0 tag is cleared, so the dataBinding key on root points at this
      // binding.
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // Written under the same lock d() and c() use. Another thread calling d() sees 1 right
         // after construction.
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

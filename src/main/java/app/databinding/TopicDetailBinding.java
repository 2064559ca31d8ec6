/*
 * Collects eighteen views of one layout in public final fields, all assigned once by the
 * constructor. They are four WrapContentRecyclerViews, two MatchLineOverlayViews, a RichTextView,
 * a ProgressBar, a back ImageView, five layout containers and four TextViews.
 * TopicDetailBindingImpl fills them from an array of inflated views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.WrapContentRecyclerView;
import com.mirilor.android.cn.widget.question.MatchLineOverlayView;

public abstract class TopicDetailBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final LinearLayout layoutAnalysis;

  public final LinearLayout layoutAnalysisTips;

  public final LinearLayoutCompat layoutAnalysisTitle;

  public final LinearLayoutCompat layoutCorrectTitle;

  public final ConstraintLayout layoutRvCorrect;

  public final WrapContentRecyclerView optionAnswer;

  public final WrapContentRecyclerView optionList;

  public final MatchLineOverlayView overlay;

  public final MatchLineOverlayView overlay1;

  public final ProgressBar progress;

  public final WrapContentRecyclerView questionAnswer;

  public final WrapContentRecyclerView questionList;

  public final RichTextView rtvAnalysis;

  public final TextView tvAnswerStatus;

  public final TextView tvTopicChecked;

  /**
   * This field is set from the argument named tvTopicRequirement.
   */
  public final TextView tvTitleRequirements;

  public final TextView tvUserProgress;

  /**
   * TopicDetailBindingImpl passes the eighteen views from slots that do not follow this order, for
   * example imgBack from slot 2 and layoutAnalysisTitle from slot 18. A new view must be inserted
   * at the same position in both this parameter list and that call. The four
   * WrapContentRecyclerView arguments and the two MatchLineOverlayView arguments share types, so
   * swapping them still compiles but binds the wrong view.
   */
  public TopicDetailBinding(Object _bindingComponent, View _root,
      ImageView imgBack, LinearLayout layoutAnalysis, LinearLayout layoutAnalysisTips,
      LinearLayoutCompat layoutAnalysisTitle, LinearLayoutCompat layoutCorrectTitle,
      ConstraintLayout layoutRvCorrect, WrapContentRecyclerView optionAnswer,
      WrapContentRecyclerView optionList, MatchLineOverlayView overlay,
      MatchLineOverlayView overlay1, ProgressBar progress,
      WrapContentRecyclerView questionAnswer, WrapContentRecyclerView questionList,
      RichTextView rtvAnalysis, TextView tvAnswerStatus, TextView tvTopicChecked,
      TextView tvTopicRequirement, TextView tvUserProgress) {
    super(0, _root, _bindingComponent);
    this.imgBack = imgBack;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutAnalysisTips = layoutAnalysisTips;
    this.layoutAnalysisTitle = layoutAnalysisTitle;
    this.layoutCorrectTitle = layoutCorrectTitle;
    this.layoutRvCorrect = layoutRvCorrect;
    this.optionAnswer = optionAnswer;
    this.optionList = optionList;
    this.overlay = overlay;
    this.overlay1 = overlay1;
    this.progress = progress;
    this.questionAnswer = questionAnswer;
    this.questionList = questionList;
    this.rtvAnalysis = rtvAnalysis;
    this.tvAnswerStatus = tvAnswerStatus;
    this.tvTopicChecked = tvTopicChecked;
    this.tvTitleRequirements = tvTopicRequirement;
    this.tvUserProgress = tvUserProgress;
  }
}

/*
 * Exposes eight views of one layout as public final fields. They are the leftList and rightList
 * RecyclerViews, a MatchLineOverlayView, an answer-tag RecyclerView, a RichTextView, and three
 * TextViews for analysis, checked and reset.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.question.MatchLineOverlayView;

public abstract class MatchLineQuestionBinding extends ViewDataBinding {
  public final RecyclerView leftList;

  public final MatchLineOverlayView overlay;

  public final RecyclerView rightList;

  public final RecyclerView rvAnswerTag;

  public final TextView tvAnalysis;

  public final TextView tvChecked;

  public final TextView tvReset;

  public final RichTextView tvRich;

  /**
   * Each argument is stored once in the field of the same name. All fields are final, so a binding
   * cannot be repointed at other views, and the three same-typed RecyclerView arguments can be
   * swapped without a compile error.
   */
  public MatchLineQuestionBinding(Object _bindingComponent, View _root,
      RecyclerView leftList, MatchLineOverlayView overlay, RecyclerView rightList,
      RecyclerView rvAnswerTag, TextView tvAnalysis, TextView tvChecked, TextView tvReset,
      RichTextView tvRich) {
    super(0, _root, _bindingComponent);
    this.leftList = leftList;
    this.overlay = overlay;
    this.rightList = rightList;
    this.rvAnswerTag = rvAnswerTag;
    this.tvAnalysis = tvAnalysis;
    this.tvChecked = tvChecked;
    this.tvReset = tvReset;
    this.tvRich = tvRich;
  }
}

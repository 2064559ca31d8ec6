/*
 * Holds ten views of one layout in public final fields: a back ImageView, a LinearLayout, a
 * RecyclerView, a ScoreProgressView and six TextViews. The constructor assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.widget.ScoreProgressView;

public abstract class ScoreReportBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final LinearLayout layoutRoot;

  public final RecyclerView rvList;

  public final ScoreProgressView scoreView;

  public final TextView tvCorrectCount;

  public final TextView tvRank;

  public final TextView tvAnswerAgain;

  public final TextView tvBack;

  public final TextView tvTime;

  public final TextView tvWrongCount;

  /**
   * Three arguments land in differently named fields. scoreProgress goes to scoreView,
   * tvScoreTitle to tvAnswerAgain, and tvScoreValue to tvBack, so a caller passing views by
   * position must follow this parameter list, not the field order.
   */
  public ScoreReportBinding(Object _bindingComponent, View _root,
      ImageView ivBack, LinearLayout layoutRoot, RecyclerView rvList,
      ScoreProgressView scoreProgress, TextView tvScoreTitle, TextView tvScoreValue,
      TextView tvRank, TextView tvTime, TextView tvCorrectCount, TextView tvWrongCount) {
    super(0, _root, _bindingComponent);
    this.ivBack = ivBack;
    this.layoutRoot = layoutRoot;
    this.rvList = rvList;
    this.scoreView = scoreProgress;
    this.tvAnswerAgain = tvScoreTitle;
    this.tvBack = tvScoreValue;
    this.tvRank = tvRank;
    this.tvTime = tvTime;
    this.tvCorrectCount = tvCorrectCount;
    this.tvWrongCount = tvWrongCount;
  }
}

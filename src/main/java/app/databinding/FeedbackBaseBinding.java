/*
 * Holds eight views of a layout as public final fields: a submit text, an upload-log check image
 * and its row, the content EditText, a back image, an image RecyclerView, a count text and a
 * my-feedback text.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedbackBaseBinding extends androidx.databinding.ViewDataBinding {

  public final TextView btnSummitFeedback;

  public final ImageView cbUploadLog;

  public final EditText etFeedbackContent;

  public final ImageView imgBack;

  public final LinearLayout layoutUploadLog;

  public final RecyclerView rvImg;

  public final TextView contentCount;

  public final TextView tvMyFeedback;

  /**
   * The tvContentCount parameter is stored as contentCount; every other parameter goes to the
   * field of the same name.
   */
  public FeedbackBaseBinding(Object _bindingComponent, View _root, TextView btnSummitFeedback,
      ImageView cbUploadLog, EditText etFeedbackContent, ImageView imgBack,
      LinearLayout layoutUploadLog, RecyclerView rvImg, TextView tvContentCount,
      TextView tvMyFeedback) {
    super(0, _root, _bindingComponent);
    this.btnSummitFeedback = btnSummitFeedback;
    this.cbUploadLog = cbUploadLog;
    this.etFeedbackContent = etFeedbackContent;
    this.imgBack = imgBack;
    this.layoutUploadLog = layoutUploadLog;
    this.rvImg = rvImg;
    this.contentCount = tvContentCount;
    this.tvMyFeedback = tvMyFeedback;
  }
}

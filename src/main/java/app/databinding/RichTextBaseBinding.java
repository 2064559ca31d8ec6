/*
 * Holds a play image, an index text and two RichTextViews as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirilor.android.cn.widget.RichTextView;

public abstract class RichTextBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final RichTextView tvReadingTranslate;

  public final RichTextView tvReadingOriginal;

  public final ImageView imgPlay;

  public final TextView tvReadingIndex;

  /**
   * Parameter names differ from the fields: iconView goes to imgPlay, titleText to tvReadingIndex,
   * contentRichText to tvReadingOriginal and analysisRichText to tvReadingTranslate.
   */
  public RichTextBaseBinding(Object _bindingComponent, View _root, ImageView iconView,
      TextView titleText, RichTextView contentRichText, RichTextView analysisRichText) {
    super(0, _root, _bindingComponent);
    this.imgPlay = iconView;
    this.tvReadingIndex = titleText;
    this.tvReadingOriginal = contentRichText;
    this.tvReadingTranslate = analysisRichText;
  }
}

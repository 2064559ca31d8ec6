/*
 * Holds the single RichTextView of one layout in a final field set by the constructor. EMPTY_FLAG
 * is a constant 0 assigned in the static initializer.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RichTextView;

public abstract class RichTextItemBinding extends ViewDataBinding {
  public static final int EMPTY_FLAG;

  public final RichTextView tvLibQuestion;

  static {
    EMPTY_FLAG = 0;
  }

  public RichTextItemBinding(Object _bindingComponent, View _root,
      RichTextView tvLibQuestion) {
    super(0, _root, _bindingComponent);
    this.tvLibQuestion = tvLibQuestion;
  }
}

/*
 * Holds the single RoundAngleImageView of one layout in a final field set by the constructor.
 * EMPTY_FLAG is a constant 0 assigned in the static initializer.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class RoundImageItemBinding extends ViewDataBinding {
  public static final int EMPTY_FLAG;

  public final RoundAngleImageView ivRound;

  static {
    EMPTY_FLAG = 0;
  }

  public RoundImageItemBinding(Object _bindingComponent, View _root,
      RoundAngleImageView ivRound) {
    super(0, _root, _bindingComponent);
    this.ivRound = ivRound;
  }
}

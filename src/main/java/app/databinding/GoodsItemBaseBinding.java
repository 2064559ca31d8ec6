/*
 * Holds a RoundAngleImageView cover and the name and expiry TextViews of an item layout as public
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.mirilor.android.cn.widget.RoundAngleImageView;

public abstract class GoodsItemBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final RoundAngleImageView coverImage;

  public final TextView expireText;

  public final TextView nameText;

  /**
   * Each parameter is stored in the field of the same name after ViewDataBinding's constructor
   * returns.
   */
  public GoodsItemBaseBinding(Object _bindingComponent, View _root, RoundAngleImageView coverImage,
      TextView expireText, TextView nameText) {
    super(0, _root, _bindingComponent);
    this.coverImage = coverImage;
    this.expireText = expireText;
    this.nameText = nameText;
  }
}

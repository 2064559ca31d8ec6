/*
 * Holds an ImageView and five TextViews of a layout as public final fields, for subclasses to
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final TextView detailText;

  public final TextView subtitleText;

  public final ImageView imageView;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView titleText;

  /**
   * The parameter order is image, title, subtitle, detail, price, status, which differs from the
   * field order, so a subclass must pass views in this order. Each view is stored in the field of
   * the same name.
   */
  public CardBaseBinding(Object _bindingComponent, View _root, ImageView imageView,
      TextView titleText, TextView subtitleText, TextView detailText, TextView priceText,
      TextView statusText) {
    super(0, _root, _bindingComponent);
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.priceText = priceText;
    this.statusText = statusText;
    this.titleText = titleText;
  }
}

package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Collects four corner treatments, four corner sizes and four edges, which build() copies into a
 * ShapeAppearanceModel.
 */
public final class ShapeAppearanceBinding implements ViewBinding {

  public Object root;

  public Object topLeftCorner;

  public Object topRightCorner;

  public Object bottomRightCorner;

  public Object bottomLeftCorner;

  public Object topLeftSize;

  public Object topRightSize;

  public Object bottomRightSize;

  public Object bottomLeftSize;

  public Object topEdge;

  public Object rightEdge;

  public Object bottomEdge;

  public Object leftEdge;

  /**
   * Defaults give every corner a RoundedCornerTreatment with a fixed size of 0, and every side its
   * own new EdgeTreatment. No two fields share an instance.
   */
  public ShapeAppearanceBinding() {
    topLeftCorner = new RoundedCornerTreatment();
    topRightCorner = new RoundedCornerTreatment();
    bottomRightCorner = new RoundedCornerTreatment();
    bottomLeftCorner = new RoundedCornerTreatment();
    topLeftSize = new AbsoluteCornerSize(0.0F);
    topRightSize = new AbsoluteCornerSize(0.0F);
    bottomRightSize = new AbsoluteCornerSize(0.0F);
    bottomLeftSize = new AbsoluteCornerSize(0.0F);
    topEdge = new EdgeTreatment();
    rightEdge = new EdgeTreatment();
    bottomEdge = new EdgeTreatment();
    leftEdge = new EdgeTreatment();
  }

  /**
   * Returns at once for null or any type other than the two corner treatments. For those two,
   * getClass() is called on the non-null value.
   */
  public static void checkTreatment(CornerTreatment treatment) {
    CornerTreatment checked;
    if (treatment instanceof RoundedCornerTreatment) {
      checked = (RoundedCornerTreatment) treatment;
    } else {
      if (!(treatment instanceof CutCornerTreatment)) {
        return;
      }
      checked = (CutCornerTreatment) treatment;
    }
    checked.getClass();
  }

  /**
   * Each public Object field is cast to the type ShapeAppearanceModel holds. A wrong type stored earlier
   * throws ClassCastException here, not when it was assigned.
   */
  public final ShapeAppearanceModel build() {
    return new ShapeAppearanceModel.Builder()
        .setTopLeftCorner((CornerTreatment) topLeftCorner)
        .setTopRightCorner((CornerTreatment) topRightCorner)
        .setBottomRightCorner((CornerTreatment) bottomRightCorner)
        .setBottomLeftCorner((CornerTreatment) bottomLeftCorner)
        .setTopLeftCornerSize((CornerSize) topLeftSize)
        .setTopRightCornerSize((CornerSize) topRightSize)
        .setBottomRightCornerSize((CornerSize) bottomRightSize)
        .setBottomLeftCornerSize((CornerSize) bottomLeftSize)
        .setTopEdge((EdgeTreatment) topEdge)
        .setRightEdge((EdgeTreatment) rightEdge)
        .setBottomEdge((EdgeTreatment) bottomEdge)
        .setLeftEdge((EdgeTreatment) leftEdge)
        .build();
  }

  @Override
  public final View getRoot() {
    return (ConstraintLayout) root;
  }

  /**
   * Leaves all twelve fields null. build() then copies nulls, since casting null never throws.
   */
  public ShapeAppearanceBinding(int ignored) {
  }
}

package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.shape.CornerSize;

import shape.CustomCornerTreatment;
import shape.DefaultCornerTreatment;
import shape.EdgeShape;
import shape.FixedCornerSize;
import shape.ShapeModel;

/**
 * Collects four corner treatments, four corner sizes and four edges, which build() copies into a
 * ShapeModel.
 */
public final class ShapeAppearanceBinding implements ViewBinding {

  public Object firstCorner;

  public Object secondCorner;

  public Object thirdCorner;

  public Object fourthCorner;

  public Object firstCornerSize;

  public Object secondCornerSize;

  public Object thirdCornerSize;

  public Object fourthCornerSize;

  public Object firstEdge;

  public Object secondEdge;

  public Object thirdEdge;

  public Object fourthEdge;

  /**
   * Defaults give every corner a DefaultCornerTreatment with a fixed size of 0, and every side its
   * own new EdgeShape. No two fields share an instance.
   */
  public ShapeAppearanceBinding() {
    firstCorner = new DefaultCornerTreatment();
    secondCorner = new DefaultCornerTreatment();
    thirdCorner = new DefaultCornerTreatment();
    fourthCorner = new DefaultCornerTreatment();
    firstCornerSize = new FixedCornerSize(0.0F);
    secondCornerSize = new FixedCornerSize(0.0F);
    thirdCornerSize = new FixedCornerSize(0.0F);
    fourthCornerSize = new FixedCornerSize(0.0F);
    firstEdge = new EdgeShape();
    secondEdge = new EdgeShape();
    thirdEdge = new EdgeShape();
    fourthEdge = new EdgeShape();
  }

  /**
   * Returns at once for null or any type other than the two corner treatments. For those two,
   * getClass() is called on the non-null value.
   */
  public static void checkTreatment(kotlin.reflect.b_2 treatment) {
    kotlin.reflect.b_2 checked;
    if (treatment instanceof DefaultCornerTreatment) {
      checked = (DefaultCornerTreatment) treatment;
    } else {
      if (!(treatment instanceof CustomCornerTreatment)) {
        return;
      }
      checked = (CustomCornerTreatment) treatment;
    }
    checked.getClass();
  }

  /**
   * Each public Object field is cast to the type ShapeModel holds. A wrong type stored earlier
   * throws ClassCastException here, not when it was assigned.
   */
  public final ShapeModel build() {
    ShapeModel model = new ShapeModel(0);
    model.firstCorner = (kotlin.reflect.b_2) firstCorner;
    model.secondCorner = (kotlin.reflect.b_2) secondCorner;
    model.thirdCorner = (kotlin.reflect.b_2) thirdCorner;
    model.fourthCorner = (kotlin.reflect.b_2) fourthCorner;
    model.firstCornerSize = (CornerSize) firstCornerSize;
    model.secondCornerSize = (CornerSize) secondCornerSize;
    model.thirdCornerSize = (CornerSize) thirdCornerSize;
    model.fourthCornerSize = (CornerSize) fourthCornerSize;
    model.firstEdge = (EdgeShape) firstEdge;
    model.secondEdge = (EdgeShape) secondEdge;
    model.thirdEdge = (EdgeShape) thirdEdge;
    model.fourthEdge = (EdgeShape) fourthEdge;
    return model;
  }

  // The first field also holds the root view.
  @Override
  public final View getRoot() {
    return (ConstraintLayout) firstCorner;
  }

  /**
   * Leaves all twelve fields null. build() then copies nulls, since casting null never throws.
   */
  public ShapeAppearanceBinding(int ignored) {
  }
}

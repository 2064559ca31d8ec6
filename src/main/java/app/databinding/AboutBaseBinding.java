/*
 * Holds one ImageView, four LinearLayouts and two TextViews of a layout as public final fields, so
 * a caller with the binding reaches each view directly. Subclasses take the views from a bindings
 * array and pass them to the constructor, which stores each one in its same-named field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AboutBaseBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView imageBack;

  public final LinearLayout layoutAgreement;

  public final LinearLayout layoutCompanyDetail;

  public final LinearLayout layoutPrivacy;

  public final LinearLayout layoutReport;

  public final TextView tvAppVersionName;

  public final TextView tvClipQq;

  public AboutBaseBinding(Object _bindingComponent, View _root, ImageView imageBack,
      LinearLayout layoutAgreement, LinearLayout layoutCompanyDetail, LinearLayout layoutPrivacy,
      LinearLayout layoutReport, TextView tvAppVersionName, TextView tvClipQq) {
    // Fields are assigned only after super returns, so they are still null while ViewDataBinding's
    // constructor runs.
    super(0, _root, _bindingComponent);
    this.imageBack = imageBack;
    this.layoutAgreement = layoutAgreement;
    this.layoutCompanyDetail = layoutCompanyDetail;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutReport = layoutReport;
    this.tvAppVersionName = tvAppVersionName;
    this.tvClipQq = tvClipQq;
  }
}

/*
 * Stores references to nine views of one layout in public final fields: a back ImageView, a logout
 * TextView, three row containers, and four TextViews for IDs, phone and WeChat. The constructor
 * copies each view argument into the field of the same name; AccountSettingsBindingImpl supplies
 * them after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AccountSettingsBinding extends ViewDataBinding {
  public final TextView btnLogout;

  public final ImageView imgBack;

  public final LinearLayout layoutBindWechat;

  public final ConstraintLayout layoutCancelAccount;

  public final LinearLayout layoutChangePhone;

  public final TextView tvClipId;

  public final TextView tvUserMemberId;

  public final TextView tvUserPhone;

  public final TextView tvUserWx;

  /**
   * Argument order is the contract with AccountSettingsBindingImpl, which passes views read from
   * fixed array slots. The fields cannot be reassigned after this runs.
   */
  public AccountSettingsBinding(Object _bindingComponent, View _root,
      TextView btnLogout, ImageView imgBack, LinearLayout layoutBindWechat,
      ConstraintLayout layoutCancelAccount, LinearLayout layoutChangePhone, TextView tvClipId,
      TextView tvUserMemberId, TextView tvUserPhone, TextView tvUserWx) {
    super(0, _root, _bindingComponent);
    this.btnLogout = btnLogout;
    this.imgBack = imgBack;
    this.layoutBindWechat = layoutBindWechat;
    this.layoutCancelAccount = layoutCancelAccount;
    this.layoutChangePhone = layoutChangePhone;
    this.tvClipId = tvClipId;
    this.tvUserMemberId = tvUserMemberId;
    this.tvUserPhone = tvUserPhone;
    this.tvUserWx = tvUserWx;
  }
}

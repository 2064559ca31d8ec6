/*
 * Holds final references to twenty-three views of one layout, among them a SmartRefreshLayout, a
 * RoundAngleImageView, several row layouts and many TextViews. The constructor takes them in its
 * own order and stores them by position. Parameter names and field names do not line up, so
 * position alone decides which field gets which view; read the assignments, not the names, when
 * changing a caller.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.RoundConstraintLayout;
import com.mirilor.android.cn.widget.RoundShadowLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MineBinding extends androidx.databinding.ViewDataBinding {

    public final TextView btnAccountManager;
    public final TextView vipActionText;
    public final RoundAngleImageView ivAvatar;
    public final LinearLayoutCompat layoutCouponCode;
    public final RoundConstraintLayout layoutMemberAction;
    public final LinearLayoutCompat layoutMemberBenefit;
    public final LinearLayoutCompat layoutMemberInfo;
    public final LinearLayoutCompat layoutMyBookshelf;
    public final LinearLayoutCompat layoutOrderList;
    public final RoundShadowLinearLayout layoutRecommendFunction;
    public final ImageView layoutUnpiadFlag;
    public final LinearLayout layoutVipFalse;
    public final LinearLayout layoutVipTrue;
    public final SmartRefreshLayout srlProfile;
    public final TextView tvAboutUs;
    public final TextView tvFeedBack;
    public final TextView tvKidManager;
    public final TextView tvManageCache;
    public final TextView tvManageDevice;
    public final TextView tvManagePermission;
    public final TextView expireText;
    public final TextView tvUserGrade;
    public final TextView tvUserName;

    /**
     * Position decides the field: the first TextView, userName, fills btnAccountManager, and the
     * second, userGrade, fills vipActionText, while the avatar goes to ivAvatar.
     */
    public MineBinding(Object _bindingComponent, View _root,
                       TextView userName, TextView userGrade, RoundAngleImageView userAvatar,
                       LinearLayoutCompat memberInfoLayout, RoundConstraintLayout memberActionLayout,
                       LinearLayoutCompat recommendLayout, LinearLayoutCompat orderListLayout,
                       LinearLayoutCompat bookshelfLayout, LinearLayoutCompat couponLayout,
                       RoundShadowLinearLayout memberBenefitLayout,
                       ImageView vipIcon, LinearLayout vipFalseLayout, LinearLayout vipTrueLayout,
                       SmartRefreshLayout refreshLayout, TextView vipDescText, TextView vipTitleText,
                       TextView vipStatusText, TextView manageDeviceText, TextView manageCacheText,
                       TextView managePermissionText, TextView feedBackText, TextView aboutUsText,
                       TextView memberVipExpireText
    ) {
        super(0, _root, _bindingComponent);
        this.btnAccountManager = userName;
        this.vipActionText = userGrade;
        this.ivAvatar = userAvatar;
        // The LinearLayoutCompat arguments shift along: memberInfoLayout fills layoutCouponCode,
        // recommendLayout fills layoutMemberBenefit, orderListLayout fills layoutMemberInfo,
        // bookshelfLayout fills layoutMyBookshelf and couponLayout fills layoutOrderList.
        this.layoutCouponCode = memberInfoLayout;
        this.layoutMemberAction = memberActionLayout;
        this.layoutMemberBenefit = recommendLayout;
        this.layoutMemberInfo = orderListLayout;
        this.layoutMyBookshelf = bookshelfLayout;
        this.layoutOrderList = couponLayout;
        // memberBenefitLayout, the RoundShadowLinearLayout, fills layoutRecommendFunction, and
        // vipIcon, the ImageView, fills layoutUnpiadFlag.
        this.layoutRecommendFunction = memberBenefitLayout;
        this.layoutUnpiadFlag = vipIcon;
        this.layoutVipFalse = vipFalseLayout;
        this.layoutVipTrue = vipTrueLayout;
        this.srlProfile = refreshLayout;
        // The nine trailing TextViews fill the remaining text fields in order. So vipDescText
        // becomes tvAboutUs, manageDeviceText becomes tvManageCache, manageCacheText becomes
        // tvManageDevice, and memberVipExpireText becomes tvUserName.
        this.tvAboutUs = vipDescText;
        this.tvFeedBack = vipTitleText;
        this.tvKidManager = vipStatusText;
        this.tvManageCache = manageDeviceText;
        this.tvManageDevice = manageCacheText;
        this.tvManagePermission = managePermissionText;
        this.expireText = feedBackText;
        this.tvUserGrade = aboutUsText;
        this.tvUserName = memberVipExpireText;
    }
}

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

/**
 * Holds the user, member, VIP, shortcut and settings views of one layout as final fields. It only
 * stores references and neither reads nor changes the views.
 */
public abstract class MineBinding extends androidx.databinding.ViewDataBinding {

    public final TextView userName;
    public final TextView userGrade;
    public final RoundAngleImageView userAvatar;
    public final LinearLayoutCompat memberInfoLayout;
    public final RoundConstraintLayout memberActionLayout;
    public final LinearLayoutCompat recommendLayout;
    public final LinearLayoutCompat orderListLayout;
    public final LinearLayoutCompat bookshelfLayout;
    public final LinearLayoutCompat couponLayout;
    public final RoundShadowLinearLayout memberBenefitLayout;
    public final ImageView vipIcon;
    public final LinearLayout vipFalseLayout;
    public final LinearLayout vipTrueLayout;
    public final SmartRefreshLayout refreshLayout;
    public final TextView vipDescText;
    public final TextView vipTitleText;
    public final TextView vipStatusText;
    public final TextView manageDeviceText;
    public final TextView manageCacheText;
    public final TextView managePermissionText;
    public final TextView feedBackText;
    public final TextView aboutUsText;
    public final TextView memberVipExpireText;

    /**
     * Takes 23 views after the root, in field declaration order. Most share the type TextView or
     * LinearLayoutCompat, so two swapped arguments still compile and bind the wrong views.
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
        // Passes 0 as the first super argument. Unlike several other bindings, this class declares
        // no NO_FLAGS constant.
        super(0, _root, _bindingComponent);
        // Each field keeps exactly the reference passed in; a null argument is stored as null.
        this.userName = userName;
        this.userGrade = userGrade;
        this.userAvatar = userAvatar;
        this.memberInfoLayout = memberInfoLayout;
        this.memberActionLayout = memberActionLayout;
        this.recommendLayout = recommendLayout;
        this.orderListLayout = orderListLayout;
        this.bookshelfLayout = bookshelfLayout;
        this.couponLayout = couponLayout;
        this.memberBenefitLayout = memberBenefitLayout;
        this.vipIcon = vipIcon;
        this.vipFalseLayout = vipFalseLayout;
        this.vipTrueLayout = vipTrueLayout;
        this.refreshLayout = refreshLayout;
        this.vipDescText = vipDescText;
        this.vipTitleText = vipTitleText;
        this.vipStatusText = vipStatusText;
        this.manageDeviceText = manageDeviceText;
        this.manageCacheText = manageCacheText;
        this.managePermissionText = managePermissionText;
        this.feedBackText = feedBackText;
        this.aboutUsText = aboutUsText;
        this.memberVipExpireText = memberVipExpireText;
    }
}

/*
 * Pairs MineBinding with a twenty-six-entry id map and a flag, and its constructor forwards the
 * twenty-three views it is given straight to MineBinding in the same order. The constructor
 * neither calls g nor tags the root nor calls i(), so callers must find every view themselves and
 * pass it in. mDirtyFlags starts at 0, c() sets it to 0 and d() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.RoundConstraintLayout;
import com.mirilor.android.cn.widget.RoundShadowLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MineBindingImpl extends MineBinding {
    
    /**
     * Keys are view ids and values are slot numbers 1 to 26, in the order the ids are put below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_avatar,1);
        sViewsWithIds.put(R.id.tv_user_name,2);
        sViewsWithIds.put(R.id.tv_user_grade,3);
        sViewsWithIds.put(R.id.tv_kid_manager,4);
        sViewsWithIds.put(R.id.layout_member_info,5);
        sViewsWithIds.put(R.id.layout_member_action,6);
        sViewsWithIds.put(R.id.tv_bxj_vip,7);
        sViewsWithIds.put(R.id.img_vip,8);
        sViewsWithIds.put(R.id.tv_vip_desc,9);
        sViewsWithIds.put(R.id.btn_vip_status,10);
        sViewsWithIds.put(R.id.layout_vip_false,11);
        sViewsWithIds.put(R.id.layout_vip_true,12);
        sViewsWithIds.put(R.id.tv_member_vip_expire,13);
        sViewsWithIds.put(R.id.layout_recommend_function,14);
        sViewsWithIds.put(R.id.layout_unpiad_flag,15);
        sViewsWithIds.put(R.id.layout_order_list,16);
        sViewsWithIds.put(R.id.layout_my_bookshelf,17);
        sViewsWithIds.put(R.id.layout_coupon_code,18);
        sViewsWithIds.put(R.id.layout_member_benefit,19);
        sViewsWithIds.put(R.id.layout_more_function,20);
        sViewsWithIds.put(R.id.btn_account_manager,21);
        sViewsWithIds.put(R.id.tv_manage_device,22);
        sViewsWithIds.put(R.id.tv_manage_cache,23);
        sViewsWithIds.put(R.id.tv_manage_permission,24);
        sViewsWithIds.put(R.id.tv_feed_back,25);
        sViewsWithIds.put(R.id.tv_about_us,26);
    }

    /**
     * No initializer and no constructor write, so it holds 0 from construction; d() therefore
     * reports false until something assigns a nonzero value.
     */
    public long mDirtyFlags;

    /**
     * Callers supply all twenty-three views already found, in the superclass order; here the
     * component is typed Object rather than DataBindingComponent.
     */
    public MineBindingImpl(Object bindingComponent, View _root, TextView userName,
                           TextView userGrade,
                           RoundAngleImageView userAvatar,
                           LinearLayoutCompat memberInfoLayout,
                           RoundConstraintLayout memberActionLayout,
                           LinearLayoutCompat recommendLayout,
                           LinearLayoutCompat orderListLayout,
                           LinearLayoutCompat bookshelfLayout,
                           LinearLayoutCompat couponLayout,
                           RoundShadowLinearLayout memberBenefitLayout,
                           ImageView vipIcon, LinearLayout vipFalseLayout, LinearLayout vipTrueLayout,
                           SmartRefreshLayout refreshLayout, TextView vipDescText, TextView vipTitleText,
                           TextView vipStatusText, TextView manageDeviceText, TextView manageCacheText,
                           TextView managePermissionText, TextView feedBackText, TextView aboutUsText,
                           TextView memberVipExpireText) {
        // Arguments pass through unchanged in position, so MineBinding's assignments decide the
        // field each view reaches; for example, userName ends up in btnAccountManager.
        super(bindingComponent, _root, userName, userGrade, userAvatar, memberInfoLayout,
                memberActionLayout, recommendLayout, orderListLayout, bookshelfLayout, couponLayout,
                memberBenefitLayout, vipIcon, vipFalseLayout, vipTrueLayout, refreshLayout,
                vipDescText, vipTitleText, vipStatusText, manageDeviceText, manageCacheText,
                managePermissionText, feedBackText, aboutUsText, memberVipExpireText);
    }

    /**
     * Empty: the class keeps no bound values besides mDirtyFlags, so there is nothing to write to
     * the views.
     */
    @Override
    public final void h() {

    }

    /**
     * Takes the same lock as d(), so a later d() on another thread sees false.
     */
    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true only for a nonzero flag; with no other writes, it stays false from construction
     * on.
     */
    @Override
    public final boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}

/*
 * One click listener class serves several widgets: kind chooses the action, and owner, payload and
 * extra are cast to that action's types. Kind 0 asks before removing a device, and kind 1 hands a
 * recitation record click to RecitationViewHolder. Kinds 2 and 3 select a tab and move the
 * attached ViewPager2. Any other kind runs the match item scale animation.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.mirilor.android.cn.domain.model.DeceiveInfoData;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.domain.ui.adapter.RecitationTopicAdapter;
import com.mirilor.android.cn.domain.ui.adapter.RecitationViewHolder;
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog;
import com.mirilor.android.cn.widget.HorizontalTabLayout;
import com.mirilor.android.cn.widget.TabLayoutAdapter;
import com.mirilor.android.cn.widget.TabViewHolder;
import com.mirilor.android.cn.widget.question.DrawerTabLayout;
import com.mirilor.android.cn.widget.question.MatchAdapter;
import com.mirilor.android.cn.widget.question.MatchItem;
import com.mirilor.android.cn.widget.question.MatchViewHolder;

public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Owner comes first and kind second. The three objects are stored as given and cast only when
     * clicked, so a wrong type surfaces as ClassCastException on click.
     */
    public DispatchClickListener(Object owner, int kind, Object payload, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DeviceManageActivity activity = (DeviceManageActivity) owner;
                String type = (String) payload;
                DeceiveInfoData deceive = (DeceiveInfoData) extra;
                // The dialog text joins the device type, name and last login time; the removal
                // itself is left to the DeleteDeceiveClickAction handed to the dialog.
                new ConfirmDialog(activity, "移除设备？",
                        type + " - " + deceive.getDeviceName() + "\n最后登录时间: " + deceive.getLastLoginTime(),
                        "确定", "取消", false, false,
                        new DeleteDeceiveClickAction(activity, deceive), null,
                        null, 864).show();
                return;
            }
            case 1:
                RecitationViewHolder.onRecordButtonClick((WrittenLibData) owner, (RecitationViewHolder) payload,
                        (RecitationTopicAdapter) extra);
                return;
            case 2: {
                HorizontalTabLayout layout = (HorizontalTabLayout) owner;
                TabLayoutAdapter tabAdapter = (TabLayoutAdapter) payload;
                TabViewHolder holder = (TabViewHolder) extra;
                // tabClicked is set before the adapter and pager change, so any code run by those
                // changes already sees it true.
                layout.tabClicked = true;
                // The position is read from the holder at click time, so it reflects moves since
                // binding. It is RecyclerView.NO_POSITION if the holder is no longer bound.
                tabAdapter.setSelectedPosition(holder.getBindingAdapterPosition());
                ViewPager2 viewPager = layout.viewPager;
                // Without a pager, only the tab selection changes.
                if (viewPager != null) {
                    viewPager.setCurrentItem(holder.getBindingAdapterPosition());
                }
                return;
            }
            case 3: {
                DrawerTabLayout layout = (DrawerTabLayout) owner;
                TabLayoutAdapter tabAdapter = (TabLayoutAdapter) payload;
                com.mirilor.android.cn.widget.question.TabViewHolder holder =
                        (com.mirilor.android.cn.widget.question.TabViewHolder) extra;
                // Same steps as kind 2, for the question drawer's tab layout and its own
                // TabViewHolder type.
                layout.tabClicked = true;
                tabAdapter.setSelectedPosition(holder.getBindingAdapterPosition());
                ViewPager2 viewPager = layout.viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(holder.getBindingAdapterPosition());
                }
                return;
            }
            default:
                // Any kind above 3 falls here.
                MatchViewHolder.animateScale((MatchItem) owner, (MatchViewHolder) payload, (MatchAdapter) extra);
                return;
        }
    }
}

/*
 * Lists kids (StudentInfoData) in a RecyclerView, with a name, grade, current tag or select
 * button, divider and avatar on each row. onCreateViewHolder inflates the row layout and finds
 * each required child by id to build a KidItemBinding. onBindViewHolder fills that binding and
 * attaches two KidClickListener instances: tag 0 for the button and tag 1 for the whole row. The
 * manageMode flag switches the button label between delete and set-current, and hides the divider
 * of the last row. The listeners report back through onSetCurrent and onKidClick.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KidItemBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.StudentInfoData;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 孩子管理列表适配器
 */
public final class KidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as the caller's list, not a copy, so edits by the caller appear after the adapter is
     * notified.
     */
    public final List kids;
    public final boolean manageMode;
    public final Function1 onSetCurrent;
    /**
     * Null when the defaults mask has bit 16 set; row taps are then ignored by the listener.
     */
    public final Function1 onKidClick;

    /**
     * The context is not kept. onSetCurrent is stored as passed regardless of the mask.
     */
    public KidAdapter(Context context, List kidList, boolean manageMode, Function1 onSetCurrent, Function1 onKidClick, int defaultsMask) {
        z2.a.i("context", context);
        z2.a.i("kidList", kidList);
        // 按位掩码决定是否使用默认参数值
        boolean manageModeValue;
        Function1 onKidClickValue;
        // Bit 4 forces manageMode to false and bit 16 forces onKidClick to null, whatever was
        // passed. For example, mask 20 applies both, mask 4 only the first, and mask 0 keeps the
        // given values; other bits have no effect.
        if ((defaultsMask & 4) != 0) {
            manageModeValue = false;
        } else {
            manageModeValue = manageMode;
        }
        if ((defaultsMask & 16) != 0) {
            onKidClickValue = null;
        } else {
            onKidClickValue = onKidClick;
        }
        this.kids = kidList;
        this.manageMode = manageModeValue;
        this.onSetCurrent = onSetCurrent;
        this.onKidClick = onKidClickValue;
    }

    @Override
    public final int getItemCount() {
        return this.kids.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KidViewHolder kidViewHolder = (KidViewHolder) holder;
        KidAdapter adapter = kidViewHolder.adapter;
        StudentInfoData kid = (StudentInfoData) adapter.kids.get(position);
        KidItemBinding binding = kidViewHolder.binding;
        binding.priceText.setText(kid.getRealName());
        binding.statusText.setText(kid.getGradeName());
        View tagCurrent = binding.countText;
        z2.a.h("tvTagCurrent", tagCurrent);
        // isDefault 1 marks the current kid, and its tag becomes VISIBLE (0) instead of GONE (8).
        // The button below tests for 0 instead, so any other value hides both.
        tagCurrent.setVisibility(kid.isDefault() == 1 ? 0 : 8);
        TextView selectButton = binding.titleText;
        z2.a.f(selectButton);
        selectButton.setVisibility(kid.isDefault() == 0 ? 0 : 8);
        boolean manage = adapter.manageMode;
        // The same button and listener serve both modes; only the label and whether the kid is
        // marked default on click differ.
        selectButton.setText(manage ? "删除宝贝" : "设为当前宝贝");
        selectButton.setOnClickListener(new KidClickListener(adapter, kid, 0));
        View divider = binding.divider;
        z2.a.h("lineKidsBottom", divider);
        // 4 is View.INVISIBLE: in manage mode the last row hides its divider but keeps its space.
        // For example, with 3 kids only position 2 gets INVISIBLE.
        divider.setVisibility(manage && position == adapter.kids.size() - 1 ? 4 : 0);
        int avatarRes;
        // Avatar types 1 and 2 get their own images; any other value, such as 0 or 3, falls back
        // to the third image.
        if (kid.getAvatarType() == 1) {
            avatarRes = R.mipmap.img_kid_avatar_1;
        } else if (kid.getAvatarType() == 2) {
            avatarRes = R.mipmap.img_kid_avatar_2;
        } else {
            avatarRes = R.mipmap.img_kid_avatar_3;
        }
        binding.coverImage.setImageResource(avatarRes);
        // Tag 1 sends row taps to the listener's default branch, separate from the button's tag 0.
        KidClickListener itemClickListener = new KidClickListener(adapter, kid, 1);
        binding.root.setOnClickListener(itemClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        z2.a.i("parent", parent);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_kids_list, parent, false);

        // id is updated before each lookup, so if one fails the exception below can name the first
        // missing view.
        int id = R.id.btn_select_kid;
        TextView btnSelectKid = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnSelectKid != null) {
            id = R.id.iv_kid_avatar;
            ImageView ivKidAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivKidAvatar != null) {
                id = R.id.line_kids_bottom;
                View lineKidsBottom = ViewBindings.findChildViewById(view, id);
                if (lineKidsBottom != null) {
                    id = R.id.tv_kid_name;
                    TextView tvKidName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvKidName != null) {
                        id = R.id.tv_tag_current;
                        TextView tvTagCurrent = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTagCurrent != null) {
                            id = R.id.tv_tag_grade;
                            TextView tvTagGrade = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvTagGrade != null) {

                                // The inflated root must be a ConstraintLayout; any other root
                                // type makes this cast throw ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;

                                // 参数顺序必须与 KidItemBinding 的构造函数一致
                                KidItemBinding binding = new KidItemBinding(
                                        rootLayout,
                                        btnSelectKid,
                                        ivKidAvatar,
                                        lineKidsBottom,
                                        tvKidName,
                                        tvTagCurrent,
                                        tvTagGrade
                                );
                                return new KidViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null; id still holds that view's id, so its
        // resource name goes into the message.
        String missingId = "Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
        );
        throw new NullPointerException(missingId);
    }
}

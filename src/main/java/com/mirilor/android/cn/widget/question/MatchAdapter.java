package com.mirilor.android.cn.widget.question;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.emoji2.text.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;
import androidx.recyclerview.widget.k0;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.fragment.topic.MatchTopicFragment;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.s_2;

import app.databinding.MatchQuestionBinding;

/**
 * 连线题选项 Adapter
 */
public final class MatchAdapter extends k0 {
    public final Context context;
    /**
     * Holds MatchItem objects. Binding and checkAnswers cast each element, so any other type fails
     * with ClassCastException.
     */
    public final List items;
    public final MatchTopicFragment.Side side;
    public final Function2 onItemClick;
    public final Function1 onResult;

    public MatchAdapter(
            Context context,
            ArrayList items,
            MatchTopicFragment.Side side,
            Function2 onItemClick,
            Function1 onResult) {
        this.context = context;
        this.items = items;
        this.side = side;
        this.onItemClick = onItemClick;
        this.onResult = onResult;
    }

    @Override
    public i1_2 g(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MatchQuestionBinding binding = (MatchQuestionBinding) ViewDataBinding.e(inflater, R.layout.item_question_match, parent, false, null);
        return new MatchViewHolder(this, binding);
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void f(i1_2 holder, int position) {
        MatchViewHolder holderCasted = (MatchViewHolder) holder;
        MatchAdapter adapter = holderCasted.adapter;
        MatchItem item = (MatchItem) adapter.items.get(position);
        String fileUrl = item.fileUrl;
        Context context = adapter.context;
        MatchQuestionBinding binding = holderCasted.binding;
        // 题目内容
        if (fileUrl == null || fileUrl.length() == 0) {
            // 图片
            RoundAngleImageView ivMatchQuestionImg = binding.ivMatchQuestionImg;
            ivMatchQuestionImg.setVisibility(View.GONE);
            // 文字
            RichTextView tvMatchQuestionContent = binding.tvMatchQuestionContent;
            tvMatchQuestionContent.setVisibility(View.VISIBLE);
            String text = item.text;
            RichTextView.q(
                    tvMatchQuestionContent,
                    String.valueOf(text != null ? s_2.Q0(text, '.') : null),
                    null, false, false, null, null, 126
            );
        } else {
            // 图片
            RoundAngleImageView ivMatchQuestionImg = binding.ivMatchQuestionImg;
            ivMatchQuestionImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.b_2
                    .e(context)
                    .load(item.fileUrl)
                    .C(ivMatchQuestionImg);
            // 文字
            TextView tvMatchQuestionContent = binding.tvMatchQuestionContent;
            tvMatchQuestionContent.setVisibility(View.GONE);
        }
        // 设置状态
        switch (item.state) {
            case CORRECT:
                binding.tvMatchQuestionContent.setTextColor(androidx.core.content.b_2.a(context, R.color.mainColor));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_corret);
                break;
            case ERROR:
                binding.tvMatchQuestionContent.setTextColor(androidx.core.content.b_2.a(context, R.color.errorColor));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_error);
                break;
            // CONNECTED and SELECTED share one text color and differ only in background.
            case CONNECTED:
                binding.tvMatchQuestionContent.setTextColor(Color.parseColor("#3E98FF"));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_connect);
                break;
            case SELECTED:
                binding.tvMatchQuestionContent.setTextColor(Color.parseColor("#3E98FF"));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_selected);
                break;
            // ANSWER has its own background only on the LEFT side; on the right it looks the same
            // as NORMAL.
            case ANSWER:
                if (adapter.side == MatchTopicFragment.Side.LEFT) {
                    binding.tvMatchQuestionContent.setTextColor(androidx.core.content.b_2.a(context, R.color.text_color_bold));
                    binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_answer);
                    break;
                } else {
                    binding.tvMatchQuestionContent.setTextColor(androidx.core.content.b_2.a(context, R.color.text_color_bold));
                    binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_normal);
                    break;
                }
            case NORMAL:
                binding.tvMatchQuestionContent.setTextColor(androidx.core.content.b_2.a(context, R.color.text_color_bold));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_normal);
                break;
            default:
                break;
        }
        // 设置监听
        binding.layoutItem.setOnClickListener(v -> MatchViewHolder.animateScale(item, holderCasted, adapter));
        // 布局完成后执行
        p_2 layoutChangeRunnable = new p_2(adapter, 3, item, holderCasted);
        binding.layoutItem.post(layoutChangeRunnable);
    }

    /**
     * 验证答案
     */
    public void checkAnswers() {
        // Objects.equals treats two nulls as equal, so an item with a null answer and no
        // connection counts as CORRECT.
        for (MatchItem item : (List<MatchItem>) this.items) {
            boolean isCorrect = Objects.equals(item.answer, item.connectedId);
            // Items are changed in place, and c() runs once after the whole loop.
            item.setState(isCorrect ? ItemState.CORRECT : ItemState.ERROR);
        }
        this.c();
    }

    public MatchAdapter(
            Context context,
            ArrayList items,
            MatchTopicFragment.Side side,
            Function2 onItemClick,
            Function1 onResult,
            int mask) {
        // Bit 4 of mask forces LEFT and bit 16 drops onResult to null; other bits are ignored.
        // Example: mask 20 gives LEFT with no onResult.
        this(context, items,
                (mask & 4) != 0 ? MatchTopicFragment.Side.LEFT : side,
                onItemClick,
                (mask & 16) != 0 ? null : onResult
        );
    }
}

/*
 * Binds each match option to a row that shows its image when fileUrl is non-empty, or its text
 * otherwise, and colors the row by the item's state. Clicking a row runs the scale animation in
 * MatchViewHolder, which then calls back with this adapter and the item. Each bind also posts
 * onItemClick with the item's answer and row view, so the owner learns where the rows are.
 * checkAnswers marks every item right or wrong by comparing its answer with the id it is connected
 * to, then rebinds all rows so the new colors show.
 */
package com.mirilor.android.cn.widget.question;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.fragment.topic.MatchTopicFragment;
import com.mirilor.android.cn.widget.RichTextView;
import com.mirilor.android.cn.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;

import app.databinding.MatchQuestionBinding;

/**
 * 连线题选项 Adapter
 */
public final class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The caller's list is kept by reference. checkAnswers changes its items in place, and
     * onBindViewHolder reads them by position.
     */
    public final List items;
    /**
     * Decides how the ANSWER state is drawn: the left side gets the answer background and the
     * right side gets the normal one.
     */
    public final MatchTopicFragment.Side side;
    public final Function2<String, View, Unit> onItemClick;
    public final Function1<MatchItem, Unit> onResult;

    public MatchAdapter(
            Context context,
            ArrayList items,
            MatchTopicFragment.Side side,
            Function2<String, View, Unit> onItemClick,
            Function1<MatchItem, Unit> onResult) {
        this.context = context;
        this.items = items;
        this.side = side;
        this.onItemClick = onItemClick;
        this.onResult = onResult;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same layout, so viewType is ignored.
        MatchQuestionBinding binding = (MatchQuestionBinding) ViewDataBinding.e(inflater, R.layout.item_question_match, parent, false, null);
        return new MatchViewHolder(this, binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchViewHolder holderCasted = (MatchViewHolder) holder;
        MatchAdapter adapter = holderCasted.adapter;
        // Reads the item through the holder's adapter reference, which is this adapter because
        // onCreateViewHolder passes this.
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
            // Drops everything up to and including the first dot, so "1.Apple" shows as "Apple".
            // Text with no dot is kept whole.
            tvMatchQuestionContent.setContent(
                    String.valueOf(text != null ? StringsKt.substringAfter(text, '.', text) : null)
            );
        } else {
            // 图片
            RoundAngleImageView ivMatchQuestionImg = binding.ivMatchQuestionImg;
            ivMatchQuestionImg.setVisibility(View.VISIBLE);
            Glide
                    .with(context)
                    .load(item.fileUrl)
                    .into(ivMatchQuestionImg);
            // 文字
            TextView tvMatchQuestionContent = binding.tvMatchQuestionContent;
            tvMatchQuestionContent.setVisibility(View.GONE);
        }
        // 设置状态
        switch (item.state) {
            case CORRECT:
                binding.tvMatchQuestionContent.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_corret);
                break;
            case ERROR:
                binding.tvMatchQuestionContent.setTextColor(ContextCompat.getColor(context, R.color.errorColor));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_error);
                break;
            case CONNECTED:
                // CONNECTED and SELECTED share one hard-coded text color and differ only in
                // background.
                binding.tvMatchQuestionContent.setTextColor(Color.parseColor("#3E98FF"));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_connect);
                break;
            case SELECTED:
                binding.tvMatchQuestionContent.setTextColor(Color.parseColor("#3E98FF"));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_selected);
                break;
            case ANSWER:
                if (adapter.side == MatchTopicFragment.Side.LEFT) {
                    binding.tvMatchQuestionContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_bold));
                    binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_answer);
                    break;
                } else {
                    binding.tvMatchQuestionContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_bold));
                    binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_normal);
                    break;
                }
            case NORMAL:
                binding.tvMatchQuestionContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_bold));
                binding.layoutItem.setBackgroundResource(R.drawable.bg_match_question_normal);
                break;
            default:
                break;
        }
        // 设置监听
        binding.layoutItem.setOnClickListener(v -> MatchViewHolder.animateScale(item, holderCasted, adapter));
        // 布局完成后执行
        Runnable layoutChangeRunnable = () -> adapter.onItemClick.invoke(item.answer, holderCasted.itemView);
        // The callback is posted rather than called directly, so it runs after this bind returns
        // and the row can be laid out. It fires again on every rebind, including the full refresh
        // from checkAnswers.
        binding.layoutItem.post(layoutChangeRunnable);
    }

    /**
     * 验证答案
     */
    public void checkAnswers() {
        // An item counts as correct only when connectedId equals answer. For example, answer "B"
        // with connectedId null or "C" becomes ERROR, while two nulls count as equal and become
        // CORRECT.
        for (MatchItem item : (List<MatchItem>) this.items) {
            boolean isCorrect = Objects.equals(item.answer, item.connectedId);
            // Items are changed in place, and the list is refreshed once after the whole loop.
            item.setState(isCorrect ? ItemState.CORRECT : ItemState.ERROR);
        }
        notifyDataSetChanged();
    }

    /**
     * Bit 4 of mask replaces side with LEFT, and bit 16 replaces onResult with null; other bits
     * have no effect. For example, mask 20 does both, and mask 0 passes every argument through.
     */
    public MatchAdapter(
            Context context,
            ArrayList items,
            MatchTopicFragment.Side side,
            Function2<String, View, Unit> onItemClick,
            Function1<MatchItem, Unit> onResult,
            int mask) {
        this(context, items,
                (mask & 4) != 0 ? MatchTopicFragment.Side.LEFT : side,
                onItemClick,
                (mask & 16) != 0 ? null : onResult
        );
    }
}

/*
 * Serves two kinds of list from one adapter class, chosen by which constructor runs. Mode 0 shows
 * progress rows built from BigTopicData; mode 1 shows content entries as either a loaded picture
 * or blank-filled text. onCreateViewHolder and onBindViewHolder both switch on the same mode, so
 * each bind casts the holder to the type that creation made. Clicks are wired during binding
 * through ClickListener, which calls onItemClick with the row's data in mode 0 and with the
 * entry's file URL in mode 1.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.BigTopicData;
import com.mirilor.android.cn.domain.model.TextEntry;
import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.SortBlankTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.BigTopicBinding;
import app.databinding.SortBinding;

public final class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final Context context;
    public final List items;
    public final Function1 onItemClick;

    /**
     * Mode 1 keeps the caller's list and a callback typed for String, matching the file URL that
     * ClickListener mode 5 passes; that path skips the call when the callback is null.
     */
    public TopicAdapter(Context context, List list, Function1<? super String, Unit> function1) {
        super();
        this.mode = 1;
        this.context = context;
        this.items = list;
        this.onItemClick = function1;
    }

    /**
     * Mode 0 starts with its own empty list; onItemClick here receives whole BigTopicData objects
     * through ClickListener mode 0.
     */
    public TopicAdapter(Context context, Function1 function1) {
        super();
        this.mode = 0;
        this.context = context;
        this.onItemClick = function1;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        List list = this.items;
        switch (this.mode) {
            case 0:
                BigTopicHolder bigTopicHolder = (BigTopicHolder) holder;
                TopicAdapter topicAdapter = bigTopicHolder.adapter;
                BigTopicData bigTopicData = (BigTopicData) topicAdapter.items.get(i);
                BigTopicBinding bigTopicBinding = bigTopicHolder.binding;
                bigTopicBinding.bigTopicName.setText(bigTopicData.getBigTopicName());
                int hasNewVersion = bigTopicData.getHasNewVersion();
                Context context = topicAdapter.context;
                TextView textView = bigTopicBinding.bigTopicStatus;
                View view = bigTopicBinding.viewNewDot;
                // A new version overrides the progress label: the dot shows and the status reads
                // 题目更新 in the bold text color.
                if (hasNewVersion == 1) {
                    view.setVisibility(0);
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_color_bold));
                    textView.setText("题目更新");
                } else {
                    view.setVisibility(8);
                    textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.mainColor));
                    int progressStatus = bigTopicData.getProgressStatus();
                    // The label depends on progressStatus: 1 gives 已完成 plus progress and %, 2
                    // gives 得分率 plus scoreRate (or just 已完成 when scoreRate is null), and any other
                    // value gives 约 expectTime 分钟 when expectTime is positive, else an empty
                    // string.
                    textView.setText(progressStatus != 1 ? progressStatus != 2 ? bigTopicData.getExpectTime() > 0 ? "约" + bigTopicData.getExpectTime() + "分钟" : "" : bigTopicData.getScoreRate() != null ? "得分率" + bigTopicData.getScoreRate() : "已完成" : "已完成" + bigTopicData.getProgress() + '%');
                }
                // A status of 2 fills the bar to 100 whatever progress says; otherwise progress is
                // cast to int, dropping any fraction.
                int progress = bigTopicData.getProgressStatus() == 2 ? 100 : (int) bigTopicData.getProgress();
                bigTopicBinding.topicProgress.setProgress(progress);
                // The listener is set on every bind, replacing the one from the row's previous
                // item.
                bigTopicBinding.f.setOnClickListener(new ClickListener(topicAdapter, 0, bigTopicData));
                return;
            default:
                ChoiceOptionViewHolder choiceOptionViewHolder = (ChoiceOptionViewHolder) holder;
                TextEntry textEntry = (TextEntry) list.get(i);
                SortBinding sortBinding = choiceOptionViewHolder.binding;
                // Any non-null fileType switches the row to image mode and hides the text; only
                // PICTURE then loads an image.
                if (textEntry.getFileType() != null) {
                    RoundAngleImageView roundAngleImageView = sortBinding.rvTopicContentImg;
                    roundAngleImageView.setVisibility(0);
                    sortBinding.rtvTopicContentText.setVisibility(8);
                    if (Objects.equals(textEntry.getFileType(), "PICTURE")) {
                        String fileUrl = textEntry.getFileUrl();
                        RoundAngleImageView roundAngleImageView2 = sortBinding.rvTopicContentImg;
                        // A null or empty URL hides the image again, leaving the row with neither
                        // view visible.
                        if (fileUrl == null || fileUrl.length() == 0) {
                            roundAngleImageView2.setVisibility(8);
                        } else {
                            TopicAdapter ownerAdapter = choiceOptionViewHolder.adapter;
                            com.bumptech.glide.Glide.with(ownerAdapter.context).load(String.valueOf(textEntry.getFileUrl())).into(roundAngleImageView2);
                            // Tapping the image sends the entry's file URL to onItemClick via
                            // ClickListener mode 5.
                            roundAngleImageView2.setOnClickListener(new ClickListener(ownerAdapter, 5, textEntry));
                            roundAngleImageView2.setVisibility(0);
                        }
                    }
                    return;
                }
                // A null fileType means a text entry: the image is hidden and the text is shown in
                // ANALYSIS state, with null text replaced by an empty string.
                RoundAngleImageView roundAngleImageView3 = sortBinding.rvTopicContentImg;
                roundAngleImageView3.setVisibility(8);
                SortBlankTextView sortBlankTextView = sortBinding.rtvTopicContentText;
                sortBlankTextView.setVisibility(0);
                sortBlankTextView.setBlankText(textEntry.getText() != null ? textEntry.getText() : "", SortBlankTextView.TState.ANALYSIS);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored: mode 0 inflates item_big_topic_list into a BigTopicHolder, and any
        // other mode inflates item_topic_content into a ChoiceOptionViewHolder.
        switch (this.mode) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                int i = BigTopicBinding.NO_FLAGS;
                DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
                BigTopicBinding bigTopicBinding = (BigTopicBinding) androidx.databinding.ViewDataBinding.e(from, R.layout.item_big_topic_list, recyclerView, false, null);
                return new BigTopicHolder(this, bigTopicBinding);
            }
            default: {
                LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
                int i2 = SortBinding.LOCAL_FIELD_COUNT;
                DataBinderMapperImpl mapper2 = androidx.databinding.DataBindingUtil.sMapper;
                SortBinding sortBinding = (SortBinding) androidx.databinding.ViewDataBinding.e(from2, R.layout.item_topic_content, recyclerView, false, null);
                return new ChoiceOptionViewHolder(this, sortBinding);
            }
        }
    }
}

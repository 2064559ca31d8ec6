/*
 * Lists a question's answer options, each shown as rich text, an image or an audio button. Rows
 * are painted according to mode. In mode 0 the row at selectedIndex is highlighted as chosen. In
 * any other mode, the row whose id matches selectedOption is painted correct or wrong from that
 * option's answer flag, and onAnswerResult reports the outcome. Row taps go to OptionClickListener
 * and taps on the audio icon go to ActionClickListener, each given the adapter and position. mode,
 * selectedIndex and selectedOption are public and can be changed from outside before rows are
 * rebound.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.OptionType;
import com.mirilor.android.cn.domain.ui.activity.ActionClickListener;
import com.mirilor.android.cn.widget.RichTextView;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.databinding.TopicOptionBinding;

public final class TopicOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Values 1, 2 and 3 show option text as given. Any other value cuts the text down to what
     * follows its last '.'.
     */
    public final int layoutType;
    public final List options;
    public final Function1<? super OptionType, Unit> onOptionClick;
    public final Function1<? super Boolean, Unit> onAnswerResult;
    /**
     * Starts at 0, the selection-highlight mode.
     */
    public int mode;
    /**
     * -1 matches no position, so in mode 0 no row is highlighted until this is set.
     */
    public int selectedIndex;
    /**
     * While this is null in a non-zero mode, the styling step is skipped for every row.
     */
    public OptionType selectedOption;

    public TopicOptionAdapter(Context context, int layoutType, List options, Function1<? super OptionType, Unit> onOptionClick, Function1<? super Boolean, Unit> onAnswerResult) {
        super();
        this.context = context;
        this.layoutType = layoutType;
        this.options = options;
        this.onOptionClick = onOptionClick;
        this.onAnswerResult = onAnswerResult;
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicOptionViewHolder holder = (TopicOptionViewHolder)viewHolder;
        OptionType option = (OptionType)this.options.get(position);
        TopicOptionAdapter adapter = holder.adapter;
        boolean hasOwn;
        // substringAfterLast returns the whole text when there is no '.'. For example, "A.apple"
        // becomes "apple" and "apple" stays "apple".
        if (adapter.layoutType != 1 && adapter.layoutType != 2 && adapter.layoutType != 3) {
            RichTextView rv = holder.binding.rtvTopicOptionText;
            OptionType optionType = option;
            String text = optionType.getText();
            // An option with null text throws NullPointerException here, before any view is
            // filled.
            Objects.requireNonNull(text);
            String subCharacter = StringsKt.substringAfterLast(text, ".", text);
            rv.setContent(subCharacter);

            RichTextView rv2 = holder.binding.rtvTopicImageText;
            subCharacter = StringsKt.substringAfterLast(optionType.getText(), ".", optionType.getText());
            rv2.setContent(subCharacter);
        } else {
            RichTextView rv = holder.binding.rtvTopicOptionText;
            OptionType optionType = option;
            String text = optionType.getText();
            Objects.requireNonNull(text);
            rv.setContent(text);

            RichTextView rv2 = holder.binding.rtvTopicImageText;
            rv2.setContent(optionType.getText());
        }

        String audioUrl;
        // Comparing with Boolean.TRUE treats a null flag as false. An image option wins over audio
        // even when both flags are set.
        if (Objects.equals(option.isImage(), Boolean.TRUE)) {
            holder.binding.layoutOptionImage.setVisibility(View.VISIBLE);
            View iv = holder.binding.ivTopicOptionImg;
            iv.setVisibility(View.VISIBLE);

            View rv = holder.binding.rtvTopicOptionText;
            rv.setVisibility(View.GONE);

            View v = holder.binding.ivTopicOptionAudio;
            v.setVisibility(View.GONE);

            Glide.with(adapter.context).load(option.getFileUrl()).into(holder.binding.ivTopicOptionImg);
        } else if (Objects.equals(option.isAudio(), Boolean.TRUE) && (audioUrl = option.getAudioUrl()) != null && audioUrl.length() != 0) {
            View v = holder.binding.layoutOptionImage;
            v.setVisibility(View.VISIBLE);

            v = holder.binding.ivTopicOptionImg;
            v.setVisibility(View.GONE);

            v = holder.binding.rtvTopicOptionText;
            v.setVisibility(View.GONE);

            v = holder.binding.ivTopicOptionAudio;
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(new ActionClickListener(option, adapter, position));
        } else {
            // Text rows hide the shared image/audio container and show the text view, undoing
            // visibility left by a recycled image or audio row.
            View v = holder.binding.layoutOptionImage;
            v.setVisibility(View.GONE);
            holder.binding.rtvTopicOptionText.setVisibility(View.VISIBLE);
        }

        // True only for the row at selectedIndex, and used only in mode 0.
        if (position == adapter.selectedIndex) {
            hasOwn = true;
        } else {
            hasOwn = false;
        }
        if (adapter.mode == 0) {
            RichTextView rtvTopicOptionText = holder.binding.rtvTopicOptionText;
            if (hasOwn) {
                rtvTopicOptionText.setBackgroundResource(R.drawable.bg_match_question_selected);
                holder.binding.layoutOptionImage.setBackgroundResource(R.drawable.bg_match_question_selected);
                holder.binding.rtvTopicOptionText.setTextColor(Color.parseColor("#3E98FF"));
            } else {
                rtvTopicOptionText.setBackgroundResource(R.drawable.bg_match_question_normal);
                rtvTopicOptionText.setTextColor(ContextCompat.getColor(adapter.context, R.color.text_color_bold));
                holder.binding.layoutOptionImage.setBackgroundResource(R.drawable.bg_match_question_normal);
            }

        } else {
            OptionType optionType = adapter.selectedOption;
            if (optionType != null) {
                // Rows are matched by id rather than by position or reference. Objects.equals also
                // handles null ids.
                if (Objects.equals(optionType.getId(), ((OptionType) option).getId())) {
                    if (optionType.getAnswer()) {
                        holder.binding.rtvTopicOptionText.setBackgroundResource(R.drawable.bg_match_question_corret);
                        holder.binding.layoutOptionImage.setBackgroundResource(R.drawable.bg_match_question_corret);

                        holder.binding.rtvTopicOptionText.setTextColor(ContextCompat.getColor(adapter.context, R.color.text_color_bold));
                        // The result is reported during binding, so it fires again every time the
                        // matched row is rebound, for example on scroll or on a data-set change.
                        adapter.onAnswerResult.invoke(Boolean.TRUE);
                    } else {
                        holder.binding.rtvTopicOptionText.setBackgroundResource(R.drawable.bg_match_question_error);
                        holder.binding.layoutOptionImage.setBackgroundResource(R.drawable.bg_match_question_error);

                        holder.binding.rtvTopicOptionText.setTextColor(ContextCompat.getColor(adapter.context, R.color.errorColor));

                        adapter.onAnswerResult.invoke(Boolean.FALSE);
                    }
                } else {
                    RichTextView rtvTopicOptionText = holder.binding.rtvTopicOptionText;
                    rtvTopicOptionText.setBackgroundResource(R.drawable.bg_match_question_normal);
                    rtvTopicOptionText.setTextColor(ContextCompat.getColor(adapter.context, R.color.text_color_bold));
                    holder.binding.layoutOptionImage.setBackgroundResource(R.drawable.bg_match_question_normal);
                }
            }
        }

        // The row click listener is rebuilt at each bind, so it holds this bind's position, option
        // and holder.
        holder.binding.f.setOnClickListener(new OptionClickListener(adapter, position, option, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates item_topic_option through data binding without attaching it to the parent,
        // because RecyclerView attaches the item view itself.
        TopicOptionBinding binding = (TopicOptionBinding)androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_topic_option, parent, false, null);
        return new TopicOptionViewHolder(this, binding);
    }
}

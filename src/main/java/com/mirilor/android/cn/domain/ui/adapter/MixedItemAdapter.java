/*
 * Backs three kinds of RecyclerView list with one adapter class. The mode fixed at construction
 * decides, in both onCreateViewHolder and onBindViewHolder, which layout is inflated, which holder
 * wraps it and how an item from the shared list is cast and shown. Mode 0 shows each item's title
 * text as rich text. Mode 1 shows a cover image and a validity-days label. Any other mode shows a
 * numbered row with a colored score, an optional translation and optional scored text. Both
 * methods must agree on mode, since binding casts the holder to the type that creation produced.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.SingScoreBean;
import com.mirilor.android.cn.domain.model.SkuItem;
import com.mirilor.android.cn.domain.model.TitleType;
import com.mirilor.android.cn.domain.model.TopicSmallLibBean;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.widget.RichTextView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.databinding.BookItemBinding;
import app.databinding.RichTextBinding;
import app.databinding.RichTextItemBinding;

public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final Context context;
    public final List items;

    /**
     * Single-argument form: mode 2 (the default branch) with a fresh empty list owned by the
     * adapter; items is final, so rows must be added to this same list.
     */
    public MixedItemAdapter(Context context) {
        super();
        this.mode = 2;
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * The caller's list is kept by reference and i becomes the mode; values other than 0 and 1
     * behave like mode 2.
     */
    public MixedItemAdapter(Context context, List items, int i) {
        super();
        this.mode = i;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Items are read through the holder's adapter field rather than this; each holder is
        // created with this adapter in onCreateViewHolder.
        switch (this.mode) {
            case 0: {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                WrittenLibData writtenLibData = (WrittenLibData) viewHolder.adapter.items.get(i);
                RichTextView richTextView = viewHolder.binding.tvLibQuestion;
                TitleType titleType = writtenLibData.getTitleType();
                // A null TitleType or a null text both fall back to an empty string, so setContent
                // is not handed null here.
                String text = titleType != null && titleType.getText() != null ? titleType.getText() : "";
                richTextView.setContent(text);
                return;
            }
            case 1: {
                SubListViewHolder viewHolder2 = (SubListViewHolder) holder;
                MixedItemAdapter adapter = viewHolder2.adapter;
                SkuItem skuItem = (SkuItem) adapter.items.get(i);
                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(adapter.context).load(skuItem.getBookImage());
                BookItemBinding bookItemBinding = viewHolder2.binding;
                requestBuilder.into(bookItemBinding.coverImage);
                // The day count sits between the two fixed parts, for example 有效期30天 when
                // getValidDays returns 30.
                String str = "有效期" + skuItem.getValidDays() + "天";
                bookItemBinding.validDayText.setText(str);
                return;
            }
            default: {
                ChoiceViewHolder viewHolder3 = (ChoiceViewHolder) holder;
                TopicSmallLibBean topicSmallLibBean = (TopicSmallLibBean) viewHolder3.adapter.items.get(i);
                SingScoreBean reads = topicSmallLibBean.getReads();
                RichTextBinding richTextBinding = viewHolder3.binding;
                // The row number is position plus one, so the first row shows 1.
                richTextBinding.titleText.setText(String.valueOf(i + 1));
                String valueOf = String.valueOf(topicSmallLibBean.getScore());
                richTextBinding.subtitleText.setText(valueOf);
                TextView textView = richTextBinding.actionText;
                // When reads is null, the translation view is cleared and hidden.
                if (reads == null) {
                    textView.setText("");
                    textView.setVisibility(8);
                } else {
                    String translateText = reads.getTranslateText();
                    textView.setText(translateText);
                    String translateText2 = reads.getTranslateText();
                    // The translation is shown (0) only for non-empty text; null or empty hides it
                    // (8) even though setText already ran.
                    textView.setVisibility((!(translateText2 == null || translateText2.length() == 0)) ? 0 : 8);
                }
                // contentText is hidden first so a recycled row does not keep scored text from its
                // previous item when this one has no usable details.
                richTextBinding.contentText.setVisibility(8);
                SingScoreBean reads2 = topicSmallLibBean.getReads();
                if (reads2 != null) {
                    Type type = new SpokenReportWordScoreType().getType();
                    // details is JSON parsed with the type token's Type. contentText is only set
                    // and shown when the parsed list is non-null and non-empty.
                    List list = (List) new Gson().fromJson(reads2.getDetails(), type);
                    if (list != null && !list.isEmpty()) {
                        // The markers </br> and <br/> and newline characters are removed from the
                        // original text before it is paired with the parsed word scores.
                        String str2 = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(reads2.getOriginalText(), "</br>", "", false), "<br/>", "", false), "\n", "", false);
                        richTextBinding.contentText.setScoredText(str2, list);
                        richTextBinding.contentText.setVisibility(0);
                        // Logs the reads object and the parsed list at error level on every such
                        // bind.
                        Log.e("SpokenReportAdapter", topicSmallLibBean.getReads() + " " + list);
                    }
                }
                // Score color bands: below 40 uses the first color, 40 up to but not including 70
                // the second, and 70 or more the third; for example 65 gets #F19C25. A NaN score
                // fails both comparisons and gets #25D07B.
                int parseColor = Color.parseColor(topicSmallLibBean.getScore() < 40.0d ? "#FE5F5F" : topicSmallLibBean.getScore() >= 40.0d && topicSmallLibBean.getScore() < 70.0d ? "#F19C25" : "#25D07B");
                richTextBinding.subtitleText.setTextColor(parseColor);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The viewType argument is ignored; mode alone chooses the layout and holder, and
        // onBindViewHolder casts to the same holder types, so one list uses one row type.
        switch (this.mode) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
                int i = RichTextItemBinding.EMPTY_FLAG;
                DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
                RichTextItemBinding richTextItemBinding = (RichTextItemBinding) androidx.databinding.ViewDataBinding.e(from, R.layout.item_restive_preview, recyclerView, false, null);
                return new ItemViewHolder(this, richTextItemBinding);
            }
            case 1: {
                LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
                int i2 = BookItemBinding.LOCAL_FIELD_COUNT;
                DataBinderMapperImpl mapper2 = androidx.databinding.DataBindingUtil.sMapper;
                BookItemBinding bookItemBinding = (BookItemBinding) androidx.databinding.ViewDataBinding.e(from2, R.layout.item_sku_book_list, recyclerView, false, null);
                return new SubListViewHolder(this, bookItemBinding);
            }
            default: {
                LayoutInflater from3 = LayoutInflater.from(recyclerView.getContext());
                int i3 = RichTextBinding.LOCAL_FIELD_COUNT;
                DataBinderMapperImpl mapper3 = androidx.databinding.DataBindingUtil.sMapper;
                RichTextBinding richTextBinding2 = (RichTextBinding) androidx.databinding.ViewDataBinding.e(from3, R.layout.item_spoken_report, recyclerView, false, null);
                return new ChoiceViewHolder(this, richTextBinding2);
            }
        }
    }
}

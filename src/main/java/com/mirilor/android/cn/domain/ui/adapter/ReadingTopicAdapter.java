/*
 * Binds a list of WrittenLibData topics into reading rows that show an "n/total" index, the
 * original text and an optional translation, and highlights the row at selectedPosition. Binding
 * the selected row also calls onItemSelected unless callbackPaused is set. Each row can show
 * scored words: wordPairs, keyed by position, is checked first, and scoreMap, keyed by topic id,
 * is the fallback, with its JSON details parsed by Gson. onCreateViewHolder inflates
 * item_reading_topic, and onBindViewHolder reads the adapter through the holder and attaches an
 * ActionClickListener to each row.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.SingScoreBean;
import com.mirilor.android.cn.domain.model.TitleType;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.domain.ui.activity.ActionClickListener;
import com.mirilor.android.cn.domain.vm.ReadingRecitationViewModel;
import com.mirilor.android.cn.utils.StringUtils;
import com.mirilor.android.cn.widget.RichTextView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import intrinsics.NullChecks;

import app.databinding.RichTextBaseBinding;

public final class ReadingTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // While set, selecting the current item does not notify onItemSelected.
    public boolean callbackPaused;

    public final ReadingRecitationViewModel viewModel;

    /**
     * Not null-checked in the constructor, unlike the other arguments; getItemCount and every bind
     * read its size and items directly.
     */
    public final List<WrittenLibData> list;

    // Scores keyed by topic id.
    public final HashMap scoreMap;

    /**
     * Called as (Integer position, WrittenLibData topic) from inside onBindViewHolder, not from a
     * click, so it can run again whenever the selected row is rebound.
     */
    public final Function2 onItemSelected;

    /**
     * Starts at -1, so no row is highlighted or reported until it is set to a real position and
     * the row is rebound.
     */
    public int selectedPosition;

    // Original text and scored words keyed by position.
    public final HashMap wordPairs;

    public ReadingTopicAdapter(Context context, ReadingRecitationViewModel viewModel, List<WrittenLibData> list, HashMap hashMap, Function2 function2) {
        // context is only null-checked, not stored; viewModel and the score map must be non-null
        // or construction fails.
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("viewModel", viewModel);
        NullChecks.checkNotNullParameter("scoreData", hashMap);
        this.viewModel = viewModel;
        this.list = list;
        this.scoreMap = hashMap;
        this.onItemSelected = function2;
        this.selectedPosition = -1;
        this.wordPairs = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i7) {
        ReadingTopicViewHolder viewHolder = (ReadingTopicViewHolder) holder;
        ReadingTopicAdapter adapter = viewHolder.adapter;
        WrittenLibData data = (WrittenLibData) adapter.list.get(i7);
        RichTextBaseBinding binding = viewHolder.binding;
        // Addition runs left to right before the string joins, so position 0 in a list of 5 shows
        // "1/5".
        binding.tvReadingIndex.setText(i7 + 1 + "/" + adapter.list.size());
        TitleType titleType = data.getTitleType();
        String empty = "";
        RichTextView originalView = binding.tvReadingOriginal;
        if (titleType != null) {
            NullChecks.checkNotNullValue("tvReadingOriginal", originalView);
            String text = titleType.getText();
            // Removes "<br/>" tags and newlines, case-sensitive, before display; for example
            // "a<br/>b\nc" becomes "abc". A null text shows as an empty string.
            originalView.setContent(
                    String.valueOf(text != null
                    ? StringsKt.replace(StringsKt.replace(text, "<br/>", "", false), "\n", "", false) : empty));
            String translate = titleType.getTranslate();
            if (translate != null) {
                RichTextView translateView = binding.tvReadingTranslate;
                NullChecks.checkNotNullValue("tvReadingTranslate", translateView);
                translateView.setContent(translate);
                // Visibility is set explicitly because a recycled row may still carry the state
                // from a topic without a translation.
                translateView.setVisibility(0);
            } else {
                new HideReadingTranslationAction(viewHolder).invoke();
            }
        } else {
            originalView.setContent(empty);
            new HideReadingTranslationAction(viewHolder).invoke();
        }
        int selected = adapter.selectedPosition;
        TextView indexView = binding.tvReadingIndex;
        ImageView playView = binding.imgPlay;
        View root = binding.f;
        // Each rebind of the selected row fires the callback again, for example after a scroll or
        // a notify. Setting callbackPaused before a refresh keeps it silent.
        if (i7 == selected) {
            root.setBackgroundResource(R.drawable.bg_sentence_selected);
            playView.setImageResource(R.mipmap.icon_sentence_play_1);
            indexView.setTextColor(Color.parseColor("#303030"));
            if (!adapter.callbackPaused) {
                Integer index = i7;
                adapter.onItemSelected.invoke(index, data);
            }
        } else {
            root.setBackgroundResource(R.drawable.bg_sentence_unselected);
            playView.setImageResource(R.mipmap.icon_sentence_play_0);
            indexView.setTextColor(Color.parseColor("#A7A7AE"));
        }
        HashMap pairs = adapter.wordPairs;
        // Position-keyed pairs win over the id-keyed score map, so a fresh local result replaces a
        // stored score. The pair's first value is the text, with null treated as empty, and the
        // second is the word list.
        if (pairs.containsKey(i7)) {
            Pair pair = (Pair) pairs.get(i7);
            if (pair != null) {
                Log.e("--", "originalText = " + (String) pair.getFirst() + ",word= " + pair.getSecond());
                String first = (String) pair.getFirst();
                originalView.setScoredText(StringUtils.showTags(first != null ? first : empty, false),
                        (List) pair.getSecond());
            }
        } else {
            Long id = data.getId();
            HashMap scores = adapter.scoreMap;
            // With no entry for this id, no scored text is applied, and the row keeps the plain
            // content set above.
            if (scores.containsKey(id)) {
                SingScoreBean bean = (SingScoreBean) scores.get(data.getId());
                if (bean != null) {
                    Type type = new ReadingTopicWordScoreType().getType();
                    // The details JSON is read as a list using the type from
                    // ReadingTopicWordScoreType. A null parse result skips the scored display.
                    List words = (List) new Gson().fromJson(bean.getDetails(), type);
                    if (words != null) {
                        originalView.setScoredText(StringUtils.showTags(bean.getOriginalText(), false), words);
                    }
                }
            }
        }
        // A new listener is made on each bind with the current position and topic, replacing the
        // one a recycled view held before.
        ActionClickListener listener = new ActionClickListener(adapter, i7, data, 1);
        viewHolder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        NullChecks.checkNotNullParameter("parent", recyclerView);
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // Static reads that make sure both classes are initialized before inflating.
        int init = RichTextBaseBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        RichTextBaseBinding binding = (RichTextBaseBinding) androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_reading_topic, recyclerView, false, null);
        NullChecks.checkNotNullValue("inflate(...)", binding);
        return new ReadingTopicViewHolder(this, binding);
    }
}

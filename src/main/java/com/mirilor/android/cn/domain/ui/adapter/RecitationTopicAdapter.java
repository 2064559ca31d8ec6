/*
 * Binds one row for each WrittenLibData in a recitation topic list. Each row shows its place as
 * "n/total", a short preview of the topic text chosen by evaluating type, and a selected or
 * unselected background; a selected row with a stored score also shows a score badge. Scores come
 * from recordedScores, which is keyed by adapter position, so the badge and the record and start
 * panels follow position rather than topic identity. Binding a selected row calls onItemSelected
 * with its position and item. Every bind attaches fresh listeners that carry the view holder,
 * position or item.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecitationBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.TitleType;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.domain.vm.ReadingRecitationViewModel;
import com.mirilor.android.cn.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class RecitationTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Function2 onItemSelected;
    public final ReadingRecitationViewModel viewModel;
    public final List<WrittenLibData> items;
    /**
     * Keyed by adapter position, each entry holds the original text, a word and an overall score.
     * The constructor starts it empty and onBindViewHolder only reads it.
     */
    public final HashMap<Integer, Triple<String, String, Number>> recordedScores;

    public int selectedPosition;
    public long lastTapTime;
    public final Function0 onReviewClick;
    public final Function0 onRecordClick;

    public RecitationTopicAdapter(Context context, ReadingRecitationViewModel viewModel, ArrayList<WrittenLibData> items, Function2 onItemSelected, Function0 onRecordClick, Function0 onReviewClick) {
        super();
        this.context = context;
        this.viewModel = viewModel;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.onRecordClick = onRecordClick;
        this.onReviewClick = onReviewClick;
        this.recordedScores = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecitationViewHolder viewHolder = (RecitationViewHolder) holder;
        RecitationTopicAdapter adapter = viewHolder.adapter;

        WrittenLibData item = adapter.items.get(position);

        RecitationBinding binding = viewHolder.binding;
        // Position is 0-based, so the third of ten items shows "3/10".
        binding.tvRecitationIndex.setText((position + 1) + "/" + adapter.items.size());
        TitleType titleType = item.getTitleType();
        // evaluatingType is non-null only when titleType is, which is why the branches below call
        // getTitleType() without a null check.
        Integer evaluatingType = titleType != null ? titleType.getEvaluatingType() : null;
        TextView textView = binding.tvRecitationOriginal;

        // Types 1, 2 and 12 show the first whitespace-separated word, and types 7 and 8 show two
        // characters. A null or any other type clears this text view.
        if (evaluatingType == null || evaluatingType.intValue() != 1 && evaluatingType.intValue() != 2 && evaluatingType.intValue() != 12) {
            if (evaluatingType != null && evaluatingType.intValue() == 7 || evaluatingType != null && evaluatingType.intValue() == 8) {
                String review = item.getTitleType().getText();
                // A null text becomes "" before tag handling, so the preview may end up as two
                // spaces.
                String cleaned = StringUtils.tagsHandle(review != null ? review : "");
                String text = StringsKt.trim((CharSequence) StringUtils.showTags(cleaned, false)).toString();
                // pad to two characters, then keep the first two
                CharSequence padded;
                if (2 <= text.length()) {
                    padded = text.subSequence(0, text.length());
                } else {
                    StringBuilder str = new StringBuilder(2);
                    str.append((CharSequence) text);
                    // The range adds 2 - length spaces, one for a one-character text and two for
                    // an empty one, so "a" shows as "a " and "abc" as "ab".
                    IntIterator it = new IntRange(1, 2 - text.length()).iterator();
                    while (it.hasNext()) {
                        it.nextInt();
                        str.append(' ');
                    }
                    padded = str;
                }
                textView.setText(StringsKt.take(padded.toString(), 2));
            } else {
                textView.setText("");
            }
        } else {
            String text = item.getTitleType().getText();
            if (text == null) text = "";
            String removedSpaces = StringsKt.trim((CharSequence) StringUtils.showTags(text, false)).toString();
            // Splits on runs of whitespace after trimming, so "  hello world " yields "hello"; an
            // empty text splits into a single empty word and shows "".
            List<String> words = new Regex("\\s+").split(removedSpaces, 0);
            String firstWord = (String) CollectionsKt.firstOrNull(words);
            if (firstWord == null) firstWord = "";
            textView.setText(firstWord);
        }

        boolean selected = item.getSelected();
        HashMap<Integer, Triple<String, String, Number>> hashMap = adapter.recordedScores;
        View recitationScore = binding.layoutRecitationScore;
        View root = binding.f;
        View startRecitation = binding.layoutStartRecitation;
        View hadRecord = binding.layoutHadRecord;

        // onItemSelected runs on every bind of a selected row, so each rebind of that row calls it
        // again.
        if (selected) {
            root.setBackgroundResource(R.drawable.bg_sentence_selected); // 设置根视图的背景为选中样式
            Integer valueOf = Integer.valueOf(position);
            Function2 function2 = adapter.onItemSelected;
            function2.invoke(valueOf, item); // 调用 onItemSelected(position, item)
            // hadRecord and startRecitation are always opposite here, and whether the position has
            // a recorded score decides which one shows.
            boolean contains = hashMap.containsKey(Integer.valueOf(position));
            hadRecord.setVisibility(contains ? View.VISIBLE : View.GONE); // 设置 hadRecord 的可见性
            boolean contains2 = hashMap.containsKey(Integer.valueOf(position));
            startRecitation.setVisibility(contains2 ? View.GONE : View.VISIBLE); // 根据条件设置 startRecitation 的可见性
        } else {
            root.setBackgroundResource(R.drawable.bg_sentence_unselected); // 如果未选中，则设置根视图的背景为未选中样式
            hadRecord.setVisibility(View.GONE); // 隐藏 hadRecord
            startRecitation.setVisibility(View.GONE); // 隐藏 startRecitation
            recitationScore.setVisibility(View.INVISIBLE); // 隐藏 recitationScore
        }

        // Listeners are created anew on every bind. The numbers 0, 1 and 2 select the action
        // inside RecitationTipsClickListener, and ClickListener keeps the position as it is bound
        // now.
        binding.layoutRecitationTips.setOnClickListener(new RecitationTipsClickListener(viewHolder, 0));
        textView.setOnClickListener(new RecitationTipsClickListener(viewHolder, 1));
        viewHolder.itemView.setOnClickListener(new ClickListener(position, 1, adapter));
        binding.layoutRecitationAgain.setOnClickListener(new RecitationTipsClickListener(viewHolder, 2));
        binding.btnRecord.setOnClickListener(new RecitationRecordListener(item, 1, viewHolder, adapter));

        // The badge shows only for a selected row with a stored score, and it overrides the
        // visibilities set above.
        if (hashMap.containsKey(Integer.valueOf(position)) && item.getSelected()) {
            Triple<String, String, Number> triple = hashMap.get(position);
            if (triple != null) {
                Log.e("--", "originalText = " + triple.getFirst() + ",word= " + triple.getSecond());
                hadRecord.setVisibility(View.VISIBLE);
                startRecitation.setVisibility(View.GONE);
                recitationScore.setVisibility(View.VISIBLE);
                // The score is truncated to an int and banded: below 40 cheer up, 40 to 69 good,
                // 70 to 84 nice, 85 and up excellent. So 84.9 counts as 84 and gets the nice icon.
                int overall = (int) triple.getThird().doubleValue();
                int imageResId = overall < 40 ? R.mipmap.icon_score_cheerup : (overall < 70 ? R.mipmap.icon_score_good : (overall < 85 ? R.mipmap.icon_score_nice : R.mipmap.icon_score_excellent));
                binding.ivRecitationScore.setImageResource(imageResId);
                // The label uses the same bands as the icon and recomputes the truncated score for
                // each comparison.
                String str = (int) triple.getThird().doubleValue() < 40 ? "加油!" : ((int) triple.getThird().doubleValue() < 70 ? "不错哦!" : ((int) triple.getThird().doubleValue() < 85 ? "好极了!" : "太神了!"));
                binding.tvRecitationScore.setText(str);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int version = RecitationBinding.LOCAL_FIELD_COUNT;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        RecitationBinding binding = (RecitationBinding) androidx.databinding.ViewDataBinding.e(from, R.layout.item_recitation_topic, parent, false, null);
        return new RecitationViewHolder(this, binding);
    }
}

/*
 * Renders a question's content pieces (SurfaceEntry) in a RecyclerView. An image piece loads its
 * URL with Glide, and a text piece goes into a SortBlankTextView that draws fill-in blanks. Three
 * maps shared with callers carry per-position state into each bind. selectedOptions puts chosen
 * option text into blanks and marks them completed, filledAnswers sets each blank's checked flag,
 * and sectionSizes lets findSection turn a flat position into a group key and offset. Blank load
 * and click events go to FillBlanksLoadedAction and FillBlankClickAction along with the row
 * position.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SortBinding;

import com.bumptech.glide.Glide;
import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.OptionType;
import com.mirilor.android.cn.domain.model.SurfaceEntry;
import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.SortBlankTextView;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * 题目表面适配器
 */
public final class TopicSurfaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List surfaces;
    public final Function1<? super Integer, Unit> onBlankClick;
    public final Function1<? super String, Unit> onTextClick;
    /**
     * Maps a group key to the number of items in that group; findSection walks it in ascending key
     * order.
     */
    public final HashMap<Integer, Integer> sectionSizes;
    /**
     * Maps a row position to a map from blank index to the chosen OptionType.
     */
    public final HashMap selectedOptions;
    /**
     * Maps a row position to a map from blank index to that blank's Boolean checked flag.
     */
    public final HashMap filledAnswers;

    @Override
    public final int getItemCount() {
        return this.surfaces.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicSurfaceViewHolder viewHolder = (TopicSurfaceViewHolder) holder;
        SurfaceEntry surface = (SurfaceEntry) this.surfaces.get(position);
        z2.a.i("surface", surface);
        boolean isImage = surface.isImage();
        TopicSurfaceAdapter adapter = viewHolder.adapter;
        SortBinding binding = viewHolder.binding;

        if (isImage) {
            View textView = binding.sortText;
            z2.a.h("rtvTopicContentText", textView);
            textView.setVisibility(8);
            String fileUrl = surface.getFileUrl();
            RoundAngleImageView imageView = binding.blankImage;
            // A null or empty URL hides the image entirely, with no load and no click listener.
            if (fileUrl != null && fileUrl.length() != 0) {
                z2.a.h("rvTopicContentImg", imageView);
                imageView.setVisibility(0);
                Glide.with(adapter.context).load(surface.getFileUrl()).into(imageView);
                imageView.setOnClickListener(new ClickListener(adapter, 6, surface));
            } else {
                z2.a.h("rvTopicContentImg", imageView);
                imageView.setVisibility(8);
            }
        } else {
            View imageView = binding.blankImage;
            z2.a.h("rvTopicContentImg", imageView);
            imageView.setVisibility(8);
            SortBlankTextView blankText = binding.sortText;
            z2.a.h("rtvTopicContentText", blankText);
            blankText.setVisibility(0);
            // The text starts in INIT state. Both action objects are given the position, so their
            // callbacks know which row fired.
            blankText.setBlankText(surface.getSurfaceText(), SortBlankTextView.TState.INIT,
                    new FillBlanksLoadedAction(adapter, position), null,
                    new FillBlankClickAction(adapter, position));
            if (adapter.selectedOptions.containsKey(position)) {
                Map options = (HashMap) adapter.selectedOptions.get(position);
                if (options != null) {
                    for (Map.Entry optionEntry : (Set<Map.Entry>) options.entrySet()) {
                        int blankIndex = ((Number) optionEntry.getKey()).intValue();
                        String optionText = String.valueOf(((OptionType) optionEntry.getValue()).getText());
                        // Keeps only the text after the last dot, or the whole text if there is
                        // none. For example, "A.apple" becomes "apple" and "apple" stays "apple".
                        String answer = StringsKt.substringAfterLast(optionText, ".", optionText);
                        // Blank indexes outside the view's answer count are skipped, so stale map
                        // entries cannot write past the answer list.
                        if (blankIndex >= 0 && blankIndex < blankText.correctAnswers.size()) {
                            blankText.userAnswers.set(blankIndex, answer);
                            LinkedHashMap blankStates = blankText.blankStates;
                            // 将其余处于选中状态的空恢复为初始状态
                            for (Number number : (List<Number>) CollectionsKt.toList(blankStates.keySet())) {
                                int index = number.intValue();
                                Pair state = (Pair) blankStates.get(index);
                                if ((state != null ? (SortBlankTextView.TState) state.getFirst() : null)
                                        == SortBlankTextView.TState.SELECTED) {
                                    Pair selectedState = (Pair) blankStates.get(index);
                                    boolean checked = selectedState != null ? ((Boolean) selectedState.getSecond()).booleanValue() : false;
                                    blankStates.put(index, new Pair<>(SortBlankTextView.TState.INIT, checked));
                                }
                            }
                            // The chosen blank becomes COMPLETED and keeps its checked flag, which
                            // is false if the blank had no state yet.
                            Pair completedState = (Pair) blankStates.get(blankIndex);
                            boolean checked = completedState != null ? ((Boolean) completedState.getSecond()).booleanValue() : false;
                            blankStates.put(blankIndex, new Pair<>(SortBlankTextView.TState.COMPLETED, checked));
                            // Called once per applied option, so a row with several chosen options
                            // redraws once for each.
                            blankText.refreshText();
                        }
                    }
                }
            }

            HashMap filledAnswers = adapter.filledAnswers;
            if (filledAnswers.containsKey(position)) {
                Map answers = (HashMap) filledAnswers.get(position);
                if (answers != null) {
                    for (Map.Entry answerEntry : (Set<Map.Entry>) answers.entrySet()) {
                        // Runs after the selected options are applied, so these checked flags are
                        // set last.
                        blankText.setBlankChecked(((Number) answerEntry.getKey()).intValue(), (Boolean) answerEntry.getValue());
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        z2.a.i("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SortBinding binding = (SortBinding) androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_topic_content, parent, false, null);
        z2.a.h("inflate(...)", binding);
        return new TopicSurfaceViewHolder(this, binding);
    }

    /**
     * 将整体位置换算为 (分组键, 组内偏移)，超出范围时返回 null
     */
    public final Pair findSection(int position) {
        Set entries = this.sectionSizes.entrySet();
        z2.a.h("<get-entries>(...)", entries);
        int start = 0;
        // Groups are taken in ascending key order and their sizes summed into start. For example,
        // sizes {1:3, 2:2} map position 4 to (2, 1) and position 2 to (1, 2), while position 5 or
        // more gives null. A negative position falls in the first group with a negative offset.
        for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(entries,
                (Comparator<Map.Entry>) (a, b) -> Integer.compare((Integer) a.getKey(), (Integer) b.getKey()))) {
            z2.a.f(entry);
            Integer key = (Integer) entry.getKey();
            Integer size = (Integer) entry.getValue();
            z2.a.f(size);
            // sortedWith returns a new sorted list, so the HashMap's own iteration order does not
            // affect the result.
            if (position < size.intValue() + start) {
                z2.a.f(key);
                Integer offset = position - start;
                return new Pair<>(key, offset);
            }
            start += size.intValue();
        }
        return null;
    }

    /**
     * All three state maps start empty; callers fill them and then notify the adapter so rows
     * rebind with the new state.
     */
    public TopicSurfaceAdapter(Context context, List surfaces, Function1<? super Integer, Unit> onBlankClick, Function1<? super String, Unit> onTextClick) {
        this.context = context;
        this.surfaces = surfaces;
        this.onBlankClick = onBlankClick;
        this.onTextClick = onTextClick;
        this.sectionSizes = new HashMap<>();
        this.selectedOptions = new HashMap();
        this.filledAnswers = new HashMap();
    }
}

/*
 * Binds a question's content entries. Each entry is shown either as an image loaded with Glide or
 * as a SortBlankTextView that holds fill-in blanks. Per-position maps hold the correct answers
 * read from each text view, plus user answers and checked flags that this class only reads. These
 * are replayed onto the view at every bind, so a recycled row shows the stored answers again.
 * getTotalCount counts blanks over the bound text rows, and getFlatPosition turns a row and blank
 * offset into a running index through itemCounts.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.TextEntry;
import com.mirilor.android.cn.widget.RoundAngleImageView;
import com.mirilor.android.cn.widget.SortBlankTextView;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.databinding.SortBinding;

public final class TopicContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List content;
    public final Function3<? super Integer, ? super Integer, ? super Integer, Unit> onBlankClick;
    public final Function2<? super Integer, ? super Integer, Unit> onAnswerChanged;
    public final Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onTextChanged;
    public final Function1<? super String, Unit> onSelected;
    /**
     * Read only by getFlatPosition: keys are row positions, and values are how many flat slots
     * each row takes.
     */
    public final HashMap<Integer, Integer> itemCounts;
    /**
     * Filled during binding, so it only covers rows bound at least once. getTotalCount depends on
     * this.
     */
    public final HashMap<Integer, List<String>> correctAnswers;
    /**
     * Keyed by row position, then by blank index, to the answer text restored into that blank.
     */
    public final HashMap<Integer, HashMap<Integer, String>> userAnswers;
    /**
     * Keyed by row position, then by blank index, to the checked flag passed to setBlankChecked.
     */
    public final HashMap<Integer, HashMap<Integer, Boolean>> blankStates;

    public TopicContentAdapter(Context context, List content,
            Function3<? super Integer, ? super Integer, ? super Integer, Unit> onBlankClick,
            Function2<? super Integer, ? super Integer, Unit> onAnswerChanged,
            Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onTextChanged,
            Function1<? super String, Unit> onSelected) {
        super();
        this.context = context;
        this.content = content;
        this.onBlankClick = onBlankClick;
        this.onAnswerChanged = onAnswerChanged;
        this.onTextChanged = onTextChanged;
        this.onSelected = onSelected;
        this.itemCounts = new HashMap<>();
        this.userAnswers = new HashMap<>();
        this.blankStates = new HashMap<>();
        this.correctAnswers = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.content.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BlankSortContentViewHolder holder = (BlankSortContentViewHolder)viewHolder;
        TextEntry entry = (TextEntry)this.content.get(position);
        RoundAngleImageView imageView = holder.binding.rvTopicContentImg;
        // Every bind first resets to image shown and text hidden, because holders are recycled
        // between picture and text entries.
        imageView.setVisibility(View.VISIBLE);

        final SortBlankTextView sortText = holder.binding.rtvTopicContentText;
        sortText.setVisibility(View.GONE);
        TopicContentAdapter adapter = holder.adapter;
        //如果是图片
        if (Objects.equals(entry.getFileType(), "PICTURE")) {
            // Only picture entries get an image load and a click listener, which receives the
            // adapter and entry.
            Glide.with(adapter.context).load(entry.getFileUrl()).into(imageView);
            imageView.setOnClickListener(new ClickListener(adapter, 7, entry));
        }
        // Non-null text takes priority: a PICTURE entry that also has text ends up showing only
        // the text view.
        if (entry.getText() != null) {
            sortText.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            // Each action gets the adapter and this position, so blank events can be matched to
            // the row they came from.
            sortText.setBlankText(String.valueOf(entry.getText()), SortBlankTextView.TState.INIT,
                    new SortBlanksLoadedAction(adapter, position),
                    new SortBlankSelectedAction(adapter, position),
                    new SortBlankClickAction(adapter, position));
        }


        if (entry.getText() != null) {
            // Recorded after setBlankText so the map holds the list from this bind's text. A row
            // without text drops any earlier list for its position, so it adds nothing to
            // getTotalCount.
            adapter.correctAnswers.put(position, sortText.correctAnswers);
        } else {
            adapter.correctAnswers.remove(position);
        }
        HashMap<Integer, HashMap<Integer, String>> userAnswers = adapter.userAnswers;
        if (userAnswers.containsKey(position)) {
            HashMap<Integer, String> blockAnswers = userAnswers.get(position);
            if (blockAnswers != null && !blockAnswers.isEmpty()) {
                for (Map.Entry<Integer, String> answer : blockAnswers.entrySet()) {
                    int key = ((Number) answer.getKey()).intValue();
                    String value = (String)answer.getValue();

                    // Stored answers whose blank index lies outside this text's blanks are
                    // skipped. For example, key 3 is ignored when there are 3 correct answers.
                    if (key >= 0 && key < sortText.correctAnswers.size()) {
                        sortText.userAnswers.set(key, value);

                        LinkedHashMap states = sortText.blankStates;
                        // Loops over a copied key list while states is being rewritten inside the
                        // loop.
                        for (Number blankKey : (List<Number>) CollectionsKt.toList(states.keySet())) {
                            int blankNo = blankKey.intValue();
                            Pair currentState = (Pair)states.get(blankNo);
                            // Any blank still marked SELECTED goes back to INIT and keeps its
                            // flag, so after the replay no blank is left selected.
                            if ((currentState != null ? (SortBlankTextView.TState) currentState.getFirst() : null) == SortBlankTextView.TState.SELECTED) {
                                Pair old = (Pair)states.get(blankNo);
                                boolean oldFlag;
                                if (old != null) {
                                    oldFlag = (Boolean) old.getSecond();
                                } else {
                                    oldFlag = false;
                                }
                                states.put(blankNo, new Pair<>(SortBlankTextView.TState.INIT, oldFlag));
                            }
                        }

                        Pair cur = (Pair)states.get(key);
                        boolean flag;
                        if (cur != null) {
                            flag = (Boolean) cur.getSecond();
                        } else {
                            flag = false;
                        }
                        // The restored blank becomes COMPLETED. It keeps its existing flag, or
                        // false when it had no state entry.
                        states.put(key, new Pair<>(SortBlankTextView.TState.COMPLETED, flag));
                    }
                }

                // The view is redrawn once after all of this row's answers are applied, not once
                // per answer.
                sortText.refreshText();
            }
        }

        HashMap<Integer, HashMap<Integer, Boolean>> blankStates = adapter.blankStates;
        if (blankStates.containsKey(position)) {
            HashMap<Integer, Boolean> checkStates = blankStates.get(position);
            if (checkStates != null) {
                for (Map.Entry<Integer, Boolean> state : checkStates.entrySet()) {
                    Integer key = state.getKey();
                    Boolean value = (Boolean)state.getValue();
                    // Checked flags are applied after the answers, at every bind, whether or not
                    // any answers were stored.
                    sortText.setBlankChecked(key, value);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SortBinding binding = (SortBinding)androidx.databinding.ViewDataBinding.e(inflater, R.layout.item_topic_content, parent, false, null);
        return new BlankSortContentViewHolder(this, binding);
    }

    /**
     * Adds up the sizes of the recorded correct-answer lists. For example, row 0 with 3 blanks and
     * row 2 with 2 blanks gives 5.
     */
    public final int getTotalCount() {
        int sum = 0;
        for (final Map.Entry<Integer, List<String>> entry : correctAnswers.entrySet()) {
            sum += entry.getValue().size();
        }
        return sum;
    }

    /**
     * Walks the itemCounts keys in ascending order and adds each count until it reaches the key
     * equal to position, then adds offset. With {0:2, 1:3, 2:4}, position 2 and offset 1 give
     * 2+3+1 = 6. If position is not a key, every count is added, including those for larger keys.
     */
    public final int getFlatPosition(final int position, final int offset) {
        int total = 0;
        for (final Number key : CollectionsKt.sorted(this.itemCounts.keySet())) {
            int intValue = key.intValue();
            if (intValue == position) {
                break;
            }
            Integer count = this.itemCounts.get(intValue);
            // A null stored value counts as 0.
            if (count == null) {
                count = 0;
            }
            total += count;
        }
        return total + offset;
    }
}

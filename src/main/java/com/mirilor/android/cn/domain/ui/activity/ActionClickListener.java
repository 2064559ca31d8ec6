/*
 * Routes a click from several list rows to one of four handlers chosen by the integer action, and
 * casts target and payload to the types that handler expects. Action 0 removes a feedback image
 * and keeps a trailing empty entry. Action 1 moves the single selection in a reading-topic list.
 * Action 2 reports a sentence click unless that row is already paired. Action 3, and any unknown
 * value, posts a play event and moves the selection in a topic-option list. Whoever builds the
 * listener must pass a target and payload that match the action, or the cast in onClick throws.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.util.Log;
import android.view.View;

import com.mirilor.android.cn.domain.model.OptionType;
import com.mirilor.android.cn.domain.model.TitleType;
import com.mirilor.android.cn.domain.model.WrittenLibData;
import com.mirilor.android.cn.domain.ui.adapter.ReadingTopicAdapter;
import com.mirilor.android.cn.domain.ui.adapter.SentenceOptionAdapter;
import com.mirilor.android.cn.domain.ui.adapter.TopicOptionAdapter;
import com.mirilor.android.cn.domain.ui.adapter.TopicOptionViewHolder;
import com.mirilor.android.cn.domain.ui.adapter.TopicViewHolder;
import com.mirilor.android.cn.domain.ui.adapter.ReadingTopicViewHolder;
import com.mirilor.android.cn.utils.StickyEventBus;

import java.util.ArrayList;

import intrinsics.NullChecks;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 fall into the topic-option
     * branch.
     */
    public final int action;
    /**
     * Its meaning depends on action: the activity for 0, the adapter for 1 and 2, and the option
     * for 3.
     */
    public final Object target;
    public final int position;
    /**
     * The adapter for 0 and 3, the library item for 1, and the option for 2.
     */
    public final Object payload;

    // 用于TopicOptionAdapter（action 固定为 3）
    public ActionClickListener(OptionType optionEntry, TopicOptionAdapter adapter, int position) {
        // Stores the option as target and the adapter as payload, which is the order the default
        // branch casts them in.
        this.action = 3;
        this.target = optionEntry;
        this.position = position;
        this.payload = adapter;
    }

    public ActionClickListener(Object target, int position, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // This is the position fixed when the listener was built, not the holder's current one, so
        // a listener left from an older bind acts on the old index.
        int clickedPosition = position;

        switch (action) {
            case 0: {
                // 反馈图片列表的删除按钮点击事件
                FeedbackActivity activity = (FeedbackActivity) target;
                FeedbackImageAdapter adapter = (FeedbackImageAdapter) payload;
                NullChecks.checkNotNullParameter("this$0", activity);
                NullChecks.checkNotNullParameter("this$1", adapter);

                // 从列表中移除当前位置的图片
                ArrayList list = activity.imagePaths;
                // With a raw ArrayList and an int argument this removes by index; an index at or
                // past the size throws.
                list.remove(clickedPosition);

                // 确保列表末尾有空字符串（用于显示"添加"按钮）
                Object lastItem = kotlin.collections.CollectionsKt.lastOrNull(list);
                // Keeps exactly one add entry at the end. For example, ["a","b",""] minus index 0
                // gives ["b",""] and nothing is added, while ["a","b"] minus index 0 gives ["b"]
                // and "" is appended.
                if (!NullChecks.areEqual(lastItem, "")) {
                    list.add("");
                }

                // 刷新适配器
                adapter.notifyDataSetChanged();

                break;
            }

            case 1: {
                // ReadingTopicAdapter的点击事件
                ReadingTopicAdapter adapter = (ReadingTopicAdapter) target;
                WrittenLibData lib = (WrittenLibData) payload;
                int tag = ReadingTopicViewHolder.viewType;
                NullChecks.checkNotNullParameter("this$0", adapter);
                NullChecks.checkNotNullParameter("$lib", lib);

                // 未锁定时才处理选择
                if (!adapter.viewModel.getInitialized()) {
                    // Runs only while the view model reports not initialized; otherwise the click
                    // changes nothing. The old index is kept so that both the previous row and the
                    // new row are redrawn.
                    int lastSelected = adapter.selectedPosition;
                    adapter.selectedPosition = clickedPosition;

                    // 刷新被选中位置和之前被选中的位置
                    adapter.notifyItemChanged(lastSelected);
                    adapter.notifyItemChanged(adapter.selectedPosition);

                    // 通知外部选择了新的位置和数据
                    Integer positionObj = Integer.valueOf(clickedPosition);
                    // Reports the boxed position together with the library item bound to that row.
                    adapter.onItemSelected.invoke(positionObj, lib);

                    adapter.callbackPaused = false;
                }
                break;
            }

            case 2: {
                // SentenceOptionAdapter的点击事件
                SentenceOptionAdapter adapter = (SentenceOptionAdapter) target;
                OptionType optionEntry = (OptionType) payload;
                int tag = TopicViewHolder.viewType;
                NullChecks.checkNotNullParameter("this$0", adapter);
                NullChecks.checkNotNullParameter("$optionEntry", optionEntry);

                // 仅当该位置不在 pairsByPosition 的值中时处理点击
                if (!adapter.pairsByPosition.containsValue(Integer.valueOf(clickedPosition))) {
                    // A position found among the values of pairsByPosition is ignored. For
                    // example, with pairs {0→3}, clicking row 3 does nothing, while clicking row 2
                    // redraws it and reports (2, option).
                    adapter.notifyItemChanged(clickedPosition);
                    Integer positionObj = Integer.valueOf(clickedPosition);
                    adapter.onSentenceClick.invoke(positionObj, optionEntry);
                }
                break;
            }

            case 3:
            default: {
                // TopicOptionAdapter的点击事件
                OptionType optionEntry = (OptionType) target;
                TopicOptionAdapter adapter = (TopicOptionAdapter) payload;
                int tag = TopicOptionViewHolder.viewType;
                NullChecks.checkNotNullParameter("$optionEntry", optionEntry);
                // The play_original event posted next comes before the mode check, so every click
                // plays the option's audio even when selection is disabled.
                NullChecks.checkNotNullParameter("this$0", adapter);

                // 发送播放原文的事件
                StickyEventBus.getStickyLiveData("play_original").postValue(new TitleType(
                        optionEntry.getId(), null, null, null, null, null, null,
                        0, null, null, null, null, null, null, null, null,
                        null, null, null, optionEntry.getAudioUrl(), null, null, null, null,
                        null, null, 0, 0.0f, 0.0f, false
                ));

                // mode 为 1 时不处理选择
                if (adapter.mode != 1) {
                    // Clicking the index that is already selected changes nothing. For example,
                    // with selectedIndex 2, a click on row 5 stores index 5 and the option,
                    // redraws rows 2 and 5, and calls onOptionClick with the option.
                    int lastSelected = adapter.selectedIndex;
                    if (clickedPosition != lastSelected) {
                        adapter.selectedIndex = clickedPosition;
                        adapter.selectedOption = optionEntry;

                        // 刷新被选中的两个位置
                        adapter.notifyItemChanged(lastSelected);
                        adapter.notifyItemChanged(adapter.selectedIndex);

                        String inputString = "tvTopicChecked";
                        String message = "点击";
                        // Writes an error-level log line each time the selection changes.
                        Log.e(inputString, message);

                        // 通知外部选择了新的选项
                        adapter.onOptionClick.invoke(optionEntry);
                    }
                }
                break;
            }
        }
    }
}

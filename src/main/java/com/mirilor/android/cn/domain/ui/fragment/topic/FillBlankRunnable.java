/*
 * Runs a deferred UI update for a fill-in-the-blank fragment, using a position and a mode fixed at
 * construction. Mode 0 stores the fragment's answers map in the surface adapter's selectedOptions
 * under the row that findSection resolves from the position, then redraws that row. Any other mode
 * stores the fragment's checkedMap in filledAnswers in the same way. It then also hands that map
 * to the drawer tab layout and refreshes its tab list.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import com.mirilor.android.cn.domain.ui.adapter.TopicSurfaceAdapter;
import com.mirilor.android.cn.widget.question.DrawerTabLayout;

import java.util.HashMap;

import kotlin.Pair;

import app.databinding.TopicDrawerBaseBinding;

import checks.NullChecks;

public final class FillBlankRunnable implements Runnable {
    public final int mode;
    public final FillBlankTopicFragment fragment;
    /**
     * Passed to findSection. The adapter row used for storing and redrawing is the first element
     * of the returned pair, so the two values can differ.
     */
    public final int position;

    public FillBlankRunnable(FillBlankTopicFragment fillBlankTopicFragment, int position, int mode) {
        this.mode = mode;
        this.fragment = fillBlankTopicFragment;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        FillBlankTopicFragment this$0 = this.fragment;
        switch (mode) {
            case 0:
                int initialIndex = FillBlankTopicFragment.INITIAL_INDEX;
                NullChecks.checkParameterNotNull("this$0", this$0);
                TopicSurfaceAdapter topicSurfaceAdapter = this$0.surfaceAdapter;
                // A topic without a surface list has no adapter, so there is no row to update.
                if (topicSurfaceAdapter == null) {
                    return;
                }
                HashMap answer = this$0.answers;
                NullChecks.checkParameterNotNull("answer", answer);
                // findSection may return null for a position with no row; then nothing is
                // stored or redrawn.
                Pair<Integer, ?> resolvedPosition = topicSurfaceAdapter.findSection(position);
                if (resolvedPosition != null) {
                    Integer row = resolvedPosition.getFirst();
                    topicSurfaceAdapter.selectedOptions.put(row, answer);
                    // The row is unboxed for notifyItemChanged, so only that item is rebound
                    // rather than the whole list.
                    topicSurfaceAdapter.notifyItemChanged(row.intValue());
                    return;
                }
                return;
            default:
                int index = FillBlankTopicFragment.INITIAL_INDEX;
                NullChecks.checkParameterNotNull("this$0", this$0);
                TopicSurfaceAdapter statusAdapter = this$0.surfaceAdapter;
                HashMap map = this$0.checkedMap;
                NullChecks.checkParameterNotNull("status", map);
                // Without a surface list (no adapter) only the drawer tabs below are updated.
                Pair<Integer, ?> statusPosition = statusAdapter == null ? null : statusAdapter.findSection(position);
                if (statusPosition != null) {
                    Integer statusRow = statusPosition.getFirst();
                    statusAdapter.filledAnswers.put(statusRow, map);
                    statusAdapter.notifyItemChanged(statusRow.intValue());
                }
                DrawerTabLayout drawerTabLayout = ((TopicDrawerBaseBinding) this$0.getDataBinding()).tabLayout;
                // getClass() on a null tabLayout throws NullPointerException here, before tabMap
                // is assigned.
                drawerTabLayout.getClass();
                // The drawer always receives the map, even when no surface row matched the
                // position.
                drawerTabLayout.tabMap = map;
                drawerTabLayout.tabAdapter.notifyDataSetChanged();
                return;
        }
    }
}

/*
 * Handles taps on one blank of a SortBlankTextView. It moves the selection to that blank in the
 * view's blankStates map, notifies onBlankClickListener with the selected index, and refreshes the
 * text. Each map value pairs a state with a boolean flag, and every change keeps that flag. Blanks
 * in CHECKED or ANALYSIS are never selected, and a tap on a CHECKED blank stops before the
 * listener and the refresh.
 */
package com.mirilor.android.cn.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SortBlankClickSpan extends ClickableSpan {
    
    public final SortBlankTextView view;
    /**
     * Key of this blank in blankStates.
     */
    public final int position;
    
    public SortBlankClickSpan(SortBlankTextView view, int index) {
        super();
        this.view = view;
        this.position = index;
    }
    
    /**
     * 点击空白：把其他选中的空白重置，并选中当前空白
     */
    @Override public void onClick(View widget) {
        // Every SELECTED blank drops to INIT; if the tapped blank was selected, it is reset here
        // and selected again below.
        Iterator<Map.Entry<Integer, Pair<SortBlankTextView.TState, Boolean>>> iterator = this.view.blankStates.entrySet().iterator();
        
        Pair<SortBlankTextView.TState, Boolean> pair;
        while (iterator.hasNext()) {
            Map.Entry<Integer, Pair<SortBlankTextView.TState, Boolean>> entry = iterator.next();
            Integer key = entry.getKey();
            Pair<SortBlankTextView.TState, Boolean> value = entry.getValue();
            // 选中的可以回退成未选中
            if ((value.getFirst() != SortBlankTextView.TState.CHECKED
            ) && (value.getFirst() != SortBlankTextView.TState.ANALYSIS)) {
                if (value.getFirst() == SortBlankTextView.TState.SELECTED) {
                    Pair<SortBlankTextView.TState, Boolean> current = this.view.blankStates.get(key);
                    boolean checked;
                    if (current != null) {
                        checked = current.getSecond();
                    } else {
                        checked = false;
                    }
                    
                    this.view.blankStates.put(key, new Pair<>(SortBlankTextView.TState.INIT, checked));
                }
            }
        }
        
        pair = this.view.blankStates.get(this.position);
        SortBlankTextView.TState previousState = null;
        if (pair != null) {
            previousState = pair.getFirst();
        }
        
        // 不是批改后的点击事件
        if ((previousState != SortBlankTextView.TState.CHECKED) && (previousState != SortBlankTextView.TState.ANALYSIS)) {
            // selectedIndex is left unchanged when the tapped blank is CHECKED or ANALYSIS.
            this.view.selectedIndex = this.position;
            pair = this.view.blankStates.get(this.position);
            this.view.blankStates.put(
                    this.position, new Pair<>(SortBlankTextView.TState.SELECTED, pair != null ?
                            pair.getSecond() : false));
        }
        
        // A CHECKED blank ends the tap here, so neither the listener nor refreshText runs; an
        // ANALYSIS blank goes on.
        if (this.view.blankStates.containsKey(this.position)) {
            Pair<SortBlankTextView.TState, Boolean> current = this.view.blankStates.get(this.position);
            if ((current != null ? current.getFirst() : null) == SortBlankTextView.TState.CHECKED) {
                return;
            }
        }
        
        Function1 listener = this.view.onBlankClickListener;
        if (listener != null) {
            // Passes selectedIndex rather than position, so a tap on an ANALYSIS blank reports the
            // index selected earlier.
            listener.invoke(this.view.selectedIndex);
        }
        
        // Runs after the listener, so the text is rebuilt from the states as the listener leaves
        // them.
        this.view.refreshText();
    }
    
    /**
     * Not calling super keeps the text's own colour and drops the underline.
     */
    @Override public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}

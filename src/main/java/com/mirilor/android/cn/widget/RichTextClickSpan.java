/*
 * Handles taps on one text block of a RichTextView. It clears the previous selection, selects the
 * tapped block when its state allows it, rebuilds the text and then calls the view's onTSpanClick
 * callback with the block's index. All state lives in the view's stateMap, keyed by block index,
 * whose values pair a state with a boolean flag that every change preserves.
 */
package com.mirilor.android.cn.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class RichTextClickSpan extends ClickableSpan {
    
    public final RichTextView richTextView;
    /**
     * Key of this block in stateMap, also passed to the click callback.
     */
    public final int position;
    
    public RichTextClickSpan(RichTextView richTextView, int index) {
        this.richTextView = richTextView;
        position = index;
    }
    
    /**
     * 对点击的某个文字块进行处理
     * 把处于SELECTED的块重置为INIT
     * 当前点击的块变为SELECTED
     */
    @Override public void onClick(View widget) {
        // Only SELECTED entries change; CHECKED, ANALYSIS, INIT and COMPLETED ones are left as
        // they are.
        Iterator<Map.Entry<Integer, Pair<RichTextView.TState, Boolean>>> iterator = richTextView.stateMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Pair<RichTextView.TState, Boolean>> next = iterator.next();
            Integer first = next.getKey();
            Pair<RichTextView.TState, Boolean> second = next.getValue();
            if (second.getFirst() != RichTextView.TState.CHECKED &&
    second.getFirst() != RichTextView.TState.ANALYSIS) {
                // 当前状态为SELECTED变为INIT
                if (second.getFirst() == RichTextView.TState.SELECTED) {
                    Pair<RichTextView.TState, Boolean> pair = richTextView.stateMap.get(
                    first);
                    richTextView.stateMap.put(first, new Pair<>(
                    RichTextView.TState.INIT, pair != null ?
            pair.getSecond() : false));
                }
            }
        }
        
        Pair<RichTextView.TState, Boolean> stateBooleanPair =
    richTextView.stateMap.get(position);
        // null when the block has no entry; such a block counts as selectable and gets the flag
        // false.
        RichTextView.TState preState = stateBooleanPair != null ?
    stateBooleanPair.getFirst() : null;
        
        // 只有当前状态不是已批改或解析时才能选中
        if (preState != RichTextView.TState.CHECKED &&
    preState != RichTextView.TState.ANALYSIS) {
            // 已完成的块只有在 showResult 为 true 时才能再次选中
            if (preState != RichTextView.TState.COMPLETED || richTextView.showResult) {
                // 当前选中的位置
                richTextView.selectedIndex = position;
                Pair<RichTextView.TState, Boolean> pair =
    richTextView.stateMap.get(position);
                richTextView.stateMap.put(position, new Pair<>(
                RichTextView.TState.SELECTED, pair != null ?
        pair.getSecond() :
        false));
            }
        }
        
        // The rebuild and the callback run on every tap, even when the block could not be
        // selected.
        richTextView.buildSpannableText();
        Function1 onLinkClick = richTextView.onTSpanClick;
        if (onLinkClick != null) {
            onLinkClick.invoke(position);
        }
        Log.e("onTSpanClick", "点击" + richTextView.correctAnswers.size());
    }
    
    /**
     * Not calling super keeps the text's own colour instead of the link colour, and this line
     * drops the underline.
     */
    @Override public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}

/*
 * Holds one option of a matching question: a fixed id, answer, text and image url, plus a mutable
 * display state and the id the option is connected to. The four-argument constructor starts an
 * item as NORMAL with connectedId null. setState changes the item in place, while copyWithState
 * builds a new item with a different state and every other field unchanged.
 */
package com.mirilor.android.cn.widget.question;

import java.util.Objects;

/**
 * 连线题选项实体类
 */
public final class MatchItem {
    public final String id;
    /**
     * checkAnswers compares this with connectedId to judge the item, and it is passed along with
     * the row view when line anchors are set.
     */
    public final String answer;
    public final String text;
    public final String fileUrl;
    public ItemState state;
    /**
     * This is null from the four-argument constructor until a caller sets it.
     */
    public String connectedId;

    public MatchItem(String id, String answer, String text, String fileUrl) {
        this(id, answer, text, fileUrl, ItemState.NORMAL, null);
    }

    public MatchItem(String id, String answer, String text, String fileUrl, ItemState state, String connectedId) {
        this.id = id;
        this.answer = answer;
        this.text = text;
        this.fileUrl = fileUrl;
        this.state = state;
        this.connectedId = connectedId;
    }

    public static MatchItem copyWithState(MatchItem item, ItemState state) {
        String id = item.id;
        String answer = item.answer;
        String text = item.text;
        String fileUrl = item.fileUrl;
        ItemState state2 = state;
        String connectedId = item.connectedId;
        return new MatchItem(id, answer, text, fileUrl, state2, connectedId);
    }

    public void setState(ItemState state) {
        this.state = state;
    }

    @Override
    public int hashCode() {
        // id, answer and state must be non-null here. text, fileUrl and connectedId may be null
        // and then count as 0.
        int result = this.id.hashCode();
        result = 31 * result + this.answer.hashCode();
        result = 31 * result + (this.text == null ? 0 : this.text.hashCode());
        result = 31 * result + (this.fileUrl == null ? 0 : this.fileUrl.hashCode());
        // Because state and connectedId can change, an item's hash changes with them. An item
        // changed while it sits in a hash-based set, or serves as a map key, can no longer be
        // found there.
        result = 31 * result + this.state.hashCode();
        result = 31 * result + (this.connectedId == null ? 0 : this.connectedId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MatchItem)) {
            return false;
        } else {
            MatchItem item = (MatchItem) other;
            if (!Objects.equals(this.id, item.id)) {
                return false;
            } else if (!Objects.equals(this.answer, item.answer)) {
                return false;
            } else if (!Objects.equals(this.text, item.text)) {
                return false;
            } else if (!Objects.equals(this.fileUrl, item.fileUrl)) {
                return false;
            } else if (this.state != item.state) {
                return false;
            } else {
                return Objects.equals(this.connectedId, item.connectedId);
            }
        }
    }

    @Override
    public String toString() {
        return "MatchItem(id=" + this.id + ", answer=" + this.answer + ", text=" + this.text + ", fileUrl=" + this.fileUrl + ", state=" + this.state + ", connectedId=" + this.connectedId + ')';
    }
}

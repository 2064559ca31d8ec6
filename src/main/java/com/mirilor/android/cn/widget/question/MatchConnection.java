/*
 * An immutable value that pairs a left id with a right id under its own id, plus a highlight flag.
 * Two connections are equal only when all four fields match.
 */
package com.mirilor.android.cn.widget.question;

import java.util.Objects;

/**
 * 连线连接数据类
 */
public final class MatchConnection {
    public final String leftId;
    public final String rightId;
    public final String id;
    public final boolean isHighlighted;

    public MatchConnection(String leftId, String rightId, String id, boolean isHighlighted) {
        this.leftId = leftId;
        this.rightId = rightId;
        this.id = id;
        this.isHighlighted = isHighlighted;
    }

    @Override
    public int hashCode() {
        // leftId, rightId and id must be non-null when hashed, because their hashCode is called
        // directly. equals accepts nulls through Objects.equals.
        int result = this.leftId.hashCode();
        result = 31 * result + this.rightId.hashCode();
        result = 31 * result + this.id.hashCode();
        result = 31 * result + Boolean.hashCode(this.isHighlighted);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MatchConnection)) {
            return false;
        } else {
            MatchConnection connection = (MatchConnection) other;
            if (!Objects.equals(this.leftId, connection.leftId)) {
                return false;
            } else if (!Objects.equals(this.rightId, connection.rightId)) {
                return false;
            } else if (!Objects.equals(this.id, connection.id)) {
                return false;
            } else {
                // The flag takes part in equality, so the same pair highlighted and not
                // highlighted are different values.
                return this.isHighlighted == connection.isHighlighted;
            }
        }
    }

    @Override
    public String toString() {
        return "MatchConnection(leftId=" + this.leftId + ", rightId=" + this.rightId + ", id=" + this.id + ", isHighlighted=" + this.isHighlighted + ')';
    }
}

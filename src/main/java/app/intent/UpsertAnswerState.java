/*
 * View state holding a single int type; it extends ViewStateBase, and two instances are equal
 * exactly when type matches.
 */
package app.intent;

import com.mirilor.android.cn.base.ViewStateBase;

public final class UpsertAnswerState extends ViewStateBase {

    public final int type;

    public UpsertAnswerState(int i) {
        this.type = i;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpsertAnswerState)) {
            return false;
        }
        return this.type == ((UpsertAnswerState) obj).type;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so type 3 hashes to 3.
        return Integer.hashCode(this.type);
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.d_2.o(new StringBuilder("UpsertAnswerState(type="), this.type, ')');
    }
}

/*
 * Field-less bookshelf intent that callers reach through instance. Every LoadBookshelf equals
 * every other and shares one fixed hash.
 */
package app.intent;

public final class LoadBookshelf extends BookshelfIntent {
    public static final LoadBookshelf instance = new LoadBookshelf();

    /**
     * With no fields, the type check alone decides equality, so new objects still match instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoadBookshelf)) return false;
        LoadBookshelf other = (LoadBookshelf) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -1438572009;
    }

    @Override
    public String toString() {
        return "LoadBookshelf";
    }
}

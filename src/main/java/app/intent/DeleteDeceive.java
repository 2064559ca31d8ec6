/*
 * Intent that identifies one entry by deceiveId for deletion; every value method depends only on
 * that id.
 */
package app.intent;

public final class DeleteDeceive extends DeceiveIntent {
    public final long deceiveId;

    public DeleteDeceive(long deceiveId) {
        this.deceiveId = deceiveId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeleteDeceive)) return false;
        DeleteDeceive other = (DeleteDeceive) obj;
        return deceiveId == other.deceiveId;
    }

    /**
     * Long.hashCode XORs the upper and lower halves, so an id of 7 hashes to 7.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(deceiveId);
    }

    /**
     * The text labels the field id rather than deceiveId.
     */
    @Override
    public String toString() {
        return "DeleteDeceive(id=" + deceiveId + ")";
    }
}

/*
 * Field-less intent under AbstractViewIntentAlt that callers reach through instance. Every
 * UpsertAnswerRecord equals every other and shares one fixed hash.
 */
package app.intent;

public final class UpsertAnswerRecord extends AbstractViewIntentAlt {
    public static final UpsertAnswerRecord instance = new UpsertAnswerRecord();


    /**
     * No fields exist to compare, so the type check settles equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpsertAnswerRecord)) return false;
        UpsertAnswerRecord other = (UpsertAnswerRecord) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -889644797;
    }

    @Override
    public String toString() {
        return "UpsertAnswerRecord";
    }
}

package helpers;

/**
 * The pieces of a Kotlin data class's toString and hashCode: close the text with the last value
 * and a character, and fold a field's hash into the running hash (acc + hash) * multiplier.
 */
public final class DataClassHelpers {
    public static String appendAndBuild(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String finishToString(StringBuilder sb, Object value, char end) {
        return appendAndBuild(sb, value, end);
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int combineIntHash(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int hashLong(long value, int acc, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int combineLongHash(long value, int acc, int multiplier) {
        return hashLong(value, acc, multiplier);
    }
}

/*
 * Short-named helpers for data-class toString and hashCode: r and o finish a label through
 * DataClassHelpers, and d folds one field's hash into a running total.
 */
package android.support.v4.media.session;

import helpers.DataClassHelpers;

/** The data-class toString/hashCode pieces under their short names (see helpers.DataClassHelpers). */
public final class d_2 {
    public static String r(StringBuilder sb, Object value, char end) {
        return DataClassHelpers.appendAndBuild(sb, value, end);
    }

    public static String o(StringBuilder sb, int value, char end) {
        return DataClassHelpers.appendAndBuild(sb, value, end);
    }

    /**
     * Adds the hash, then multiplies. For example, acc 31, hash 5 and multiplier 31 give (31+5)*31
     * = 1116. A null value throws NullPointerException.
     */
    public static int d(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }
}

/*
 * Field-less PaymentIntent. Any PrePay equals any other PrePay and returns one fixed hash
 * constant, and instance is the shared value.
 */
package app.intent;

public final class PrePay extends PaymentIntent {
    public static final PrePay instance = new PrePay();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrePay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 52633794;
    }

    @Override
    public final String toString() {
        return "PrePay";
    }
}

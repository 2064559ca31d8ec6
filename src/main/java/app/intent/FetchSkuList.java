/*
 * PaymentIntent carrying an int skuType. Two requests are equal exactly when their skuType values
 * match.
 */
package app.intent;

public final class FetchSkuList extends PaymentIntent {
    public final int skuType;

    public FetchSkuList(int skuType) {
        this.skuType = skuType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchSkuList)) {
            return false;
        }
        return this.skuType == ((FetchSkuList) obj).skuType;
    }

    public final int hashCode() {
        // Integer.hashCode returns skuType unchanged, so skuType 3 hashes to 3.
        return Integer.hashCode(this.skuType);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FetchSkuList(skuType=");
        sb.append(this.skuType);
        sb.append(')');
        return sb.toString();
    }
}

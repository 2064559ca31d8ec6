/*
 * Wraps a nullable list of SKU data as a BaseIntent value; equality goes through z2.a.b and the
 * hash follows the list's.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.SkuListData;
import java.util.List;

public final class SkuList extends BaseIntent {
    public final List<SkuListData> skuList;

    public SkuList(List<SkuListData> skuList) {
        this.skuList = skuList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuList)) {
            return false;
        }
        SkuList o = (SkuList) obj;
        return z2.a.b(this.skuList, o.skuList);
    }

    public int hashCode() {
        List list = this.skuList;
        // A null list hashes to 0; otherwise the List hash depends on element order, so the same
        // SKUs reordered usually hash differently.
        return list == null ? 0 : list.hashCode();
    }

    public String toString() {
        return "SkuList(skuList=" + this.skuList + ')';
    }
}

/*
 * Immutable ViewStateBase holder for a list of BenefitData; equality, hash and text all come from
 * that single list.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.BenefitData;
import android.support.v4.media.session.d_2;

import java.util.ArrayList;
import java.util.List;

import com.mirilor.android.cn.base.ViewStateBase;
import checks.NullChecks;

public final class BenefitList extends ViewStateBase {
    public final List<BenefitData> list;

    public BenefitList(List<BenefitData> list) {
        this.list = list;
    }

    /**
     * Equality rests only on list, which is compared through NullChecks.areEqual after the
     * identity and type checks.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BenefitList)) return false;
        BenefitList other = (BenefitList) obj;
        if (!NullChecks.areEqual(list, other.list)) return false;
        return true;
    }

    /**
     * The hash is the list's own hash, which agrees with equals because equals looks at no other
     * field.
     */
    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return d_2.r(new StringBuilder("BenefitList(list="), list, ')');
    }
}

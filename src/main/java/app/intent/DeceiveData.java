/*
 * Value holding a list of DeceiveInfoData in the field devices; equals, hashCode and toString use
 * only that list.
 */
package app.intent;

import com.mirilor.android.cn.domain.model.DeceiveInfoData;
import android.support.v4.media.session.d_2;

import java.util.List;

import checks.NullChecks;

public final class DeceiveData extends BaseIntent {
    public final List<DeceiveInfoData> devices;

    public DeceiveData(List<DeceiveInfoData> devices) {
        this.devices = devices;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeceiveData)) return false;
        DeceiveData other = (DeceiveData) obj;
        if (!NullChecks.areEqual(devices, other.devices)) return false;
        return true;
    }

    /**
     * A null list hashes to 0, and otherwise the list's own hash is returned. Under the
     * java.util.List contract an empty list gives 1.
     */
    @Override
    public int hashCode() {
        List value = devices;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return d_2.r(new StringBuilder("DeceiveData(devices="), devices, ')');
    }
}

/*
 * Immutable ViewIntent carrying a list of image strings; it implements ViewIntent directly, and
 * equality, hash and text depend only on imgs.
 */
package app.intent;

import checks.NullChecks;
import com.mirilor.android.cn.base.ViewIntent;

import java.util.List;

public final class UploadImage implements ViewIntent {
    public final List<String> imgs;

    public UploadImage(List<String> list) {
        NullChecks.checkNotNullParameter("imgs", list);
        this.imgs = list;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadImage)) {
            return false;
        }
        UploadImage uploadImage = (UploadImage) obj;
        return NullChecks.equal(this.imgs, uploadImage.imgs);
    }

    @Override
    public int hashCode() {
        // Calls imgs.hashCode with no null branch, relying on the constructor's
        // NullChecks.checkNotNullParameter call; List.hashCode depends on element order.
        return this.imgs.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.session.d_2.r(new StringBuilder("UploadImage(imgs="), this.imgs, ')');
    }
}

/*
 * Holds a list of (url, target file, display name) downloads as an intent value. Two instances
 * compare equal and hash alike when their lists match element by element, in order.
 */
package app.intent;

import java.io.File;
import java.util.List;
import kotlin.Triple;

import checks.NullChecks;

/**
 * Queue of (url, target file, display name) downloads for the page being studied.
 */
public final class DownloadPdf extends ReviewIntent {
    /**
     * The constructor stores the list as given, without copying it, so later edits to that list
     * change equals and hashCode.
     */
    public final List<Triple<String, File, String>> download;

    public DownloadPdf(List<Triple<String, File, String>> download) {
        this.download = download;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadPdf)) {
            return false;
        }
        DownloadPdf o = (DownloadPdf) obj;
        return NullChecks.areEqual(this.download, o.download);
    }

    public int hashCode() {
        // List hashing depends on element order, so the same downloads in another order hash
        // differently. A null list hashes to 0.
        return this.download == null ? 0 : this.download.hashCode();
    }

    public String toString() {
        return "DownloadPdf(download=" + this.download + ")";
    }
}

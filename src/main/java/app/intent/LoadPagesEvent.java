package app.intent;

import java.io.File;
import java.util.List;
import kotlin.Triple;

import checks.NullChecks;

/**
 * Queue of (url, target file, display name) downloads needed before a book opens.
 */
public final class LoadPagesEvent extends BookIntent {
    public final List<Triple<String, File, String>> downloadList;

    public LoadPagesEvent(List<Triple<String, File, String>> downloadList) {
        this.downloadList = downloadList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadPagesEvent)) {
            return false;
        }
        LoadPagesEvent o = (LoadPagesEvent) obj;
        return NullChecks.areEqual(this.downloadList, o.downloadList);
    }

    public int hashCode() {
        return this.downloadList == null ? 0 : this.downloadList.hashCode();
    }

    public String toString() {
        return "LoadPagesEvent(downloadList=" + this.downloadList + ")";
    }
}

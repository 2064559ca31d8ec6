/*
 * Bookshelf intent that carries download entries, each a Triple of String, File and String.
 * Equality, hash and text derive only from that list.
 */
package app.intent;

import kotlin.Triple;
import java.io.File;
import android.support.v4.media.session.d_2;

import java.util.ArrayList;
import java.util.List;

import checks.NullChecks;

public final class BookshelfDownloadPdf extends BookshelfIntent {
    public final List<Triple<String, File, String>> download;

    public BookshelfDownloadPdf(List<Triple<String, File, String>> download) {
        this.download = download;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BookshelfDownloadPdf)) return false;
        BookshelfDownloadPdf other = (BookshelfDownloadPdf) obj;
        if (!NullChecks.areEqual(this.download, other.download)) return false;
        return true;
    }

    /**
     * Delegates to the list's hash, which under the java.util.List contract combines the hashes of
     * the Triple elements in order.
     */
    @Override
    public int hashCode() {
        return download.hashCode();
    }

    /**
     * The label printed is DownloadPDF, not the class name.
     */
    @Override
    public String toString() {
        return d_2.r(new StringBuilder("DownloadPDF(download="), download, ')');
    }
}

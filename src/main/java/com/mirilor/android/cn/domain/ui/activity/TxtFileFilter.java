/*
 * Accepts file names ending in .txt, case-sensitive because ignoreCase is false; the directory
 * argument is ignored.
 */
package com.mirilor.android.cn.domain.ui.activity;

import java.io.File;
import java.io.FilenameFilter;

public final class TxtFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String name) {
        return kotlin.text.StringsKt.endsWith(name, ".txt", false);
    }
}

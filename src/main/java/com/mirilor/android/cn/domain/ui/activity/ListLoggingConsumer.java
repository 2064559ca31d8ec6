/*
 * Accepts a list result for one of several activities. For each type it only casts the argument to
 * List and passes it to NullChecks.checkNotNullParameter; the list contents are never read and no
 * state changes.
 */
package com.mirilor.android.cn.domain.ui.activity;

import java.util.List;
import java.util.function.Consumer;

import checks.NullChecks;

public final class ListLoggingConsumer implements Consumer {
    /**
     * Types 0 to 4 and the default branch differ only in which activity's static int they read.
     */
    public final int type;

    public ListLoggingConsumer(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                List it = (List) obj;
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("it", it);
                return;
            case 1:
                List it2 = (List) obj;
                int i2 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("it", it2);
                return;
            case 2:
                List it3 = (List) obj;
                int i3 = FeedbackActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("it", it3);
                return;
            case 3:
                List it4 = (List) obj;
                int i4 = ReadingRecitationActivity.TYPE_READING;
                NullChecks.checkNotNullParameter("it", it4);
                return;
            case 4:
                List it5 = (List) obj;
                int i5 = RecitationTopicListActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("it", it5);
                return;
            default:
                List it6 = (List) obj;
                int i6 = TopicDetailActivity.defaultIndex;
                NullChecks.checkNotNullParameter("it", it6);
                return;
        }
    }
}

/*
 * Permission callback that checks the list it receives is non-null and otherwise does nothing. It
 * is passed as the last consumer in the record-audio permission request.
 */
package com.mirilor.android.cn.domain.ui.fragment.topic;

import java.util.List;
import java.util.function.Consumer;

import checks.NullChecks;

public final class EmptyPermissionConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        List list = (List) obj;
        int defaultInt = ListenReadTopicFragment.DEFAULT_INT;
        NullChecks.checkParameterNotNull("it", list);
    }
}

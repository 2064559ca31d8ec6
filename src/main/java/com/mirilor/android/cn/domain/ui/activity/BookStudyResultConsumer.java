/*
 * Handles a list result for BookStudyActivity, with the constructor's type choosing the reaction:
 * 0 opens the activity's settings dialog, and any other value shows a microphone access prompt.
 */
package com.mirilor.android.cn.domain.ui.activity;

import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog;

import java.util.List;
import java.util.function.Consumer;

import checks.NullChecks;

public final class BookStudyResultConsumer implements Consumer {
    public final int type;
    public final BookStudyActivity activity;

    /**
     * Only type 0 is told apart, so 1 or any other value gets the prompt.
     */
    public BookStudyResultConsumer(int i, BookStudyActivity bookStudyActivity) {
        this.type = i;
        this.activity = bookStudyActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        BookStudyActivity bookStudyActivity = this.activity;
        // The list is only cast and null-checked; its contents never affect which branch runs.
        switch (i) {
            case 0:
                List it = (List) obj;
                int i_2 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                NullChecks.checkNotNullParameter("it", it);
                bookStudyActivity.showSettingDialog();
                return;
            default:
                List it2 = (List) obj;
                int i2 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // The prompt says read-along evaluation and recitation recording need the
                // microphone, and it offers a settings button and a cancel button.
                NullChecks.checkNotNullParameter("it", it2);
                // The confirm action of this dialog is the activity's
                // settings-page callback.
                new ConfirmDialog(
                        bookStudyActivity, "\"示例应用\"想访问你的麦克风",
                        "若不允许，将无法使用跟读评测、背诵录音等功能",
                        "去设置",
                        "取消", false, false,
                        new ShowSettingDialogListener(bookStudyActivity),
                        null, null, 864).show();
                return;
        }
    }
}

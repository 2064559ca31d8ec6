/*
 * A plain Dialog subclass whose public view fields and onConfirm callback are read by the click
 * listeners and text watchers in this package; it adds no behaviour of its own.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

public final class NicknameDialog extends Dialog {
    public static final int DEFAULT_ID;
    public TextView countView;
    public TextView confirmButton;
    public EditText etNickname;
    public TextView btnSave;
    public TextView btnNext;
    /**
     * Held as Object; NicknameClickListener casts it to Function1 and calls it with the nickname
     * string.
     */
    public Object onConfirm;

    static {
        DEFAULT_ID = 0;
    }

    public NicknameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

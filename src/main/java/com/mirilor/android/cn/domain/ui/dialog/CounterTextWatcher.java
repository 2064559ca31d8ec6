/*
 * Tracks the length of the nickname text and shows it as "n/200" in the dialog's counter. It warns
 * with a toast once the length reaches 200, and enables the confirm button with the main
 * background only while the text is non-empty. Only onTextChanged does any work; the other two
 * callbacks are empty.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.activity.AboutUsActivity;

public final class CounterTextWatcher implements TextWatcher {
    public final NicknameDialog dialog;
    /**
     * Used only to show the toast; the constructor takes an activity and stores it as a Context.
     */
    public final Context context;

    public CounterTextWatcher(NicknameDialog nicknameDialog, AboutUsActivity aboutUsActivity) {
        super();
        this.dialog = nicknameDialog;
        this.context = (Context) aboutUsActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null text leaves both the counter and the button unchanged.
        if (charSequence != null) {
            this.dialog.countView.setText(charSequence.length() + "/" + 200);
            // The toast fires at 200 or more, so typing the 200th character shows it, and so does
            // every later change that keeps the length at 200 or above.
            if (charSequence.length() >= 200) {
                Toast.makeText(this.context, "最多输入200个字符", Toast.LENGTH_SHORT).show();
            }
            if (charSequence.length() > 0) {
                this.dialog.confirmButton.setEnabled(true);
                this.dialog.confirmButton.setBackgroundResource(R.drawable.bg_shape_main_10);
            } else {
                this.dialog.confirmButton.setEnabled(false);
                this.dialog.confirmButton.setBackgroundResource(R.drawable.bg_shape_sub_10);
            }
        }
    }
}

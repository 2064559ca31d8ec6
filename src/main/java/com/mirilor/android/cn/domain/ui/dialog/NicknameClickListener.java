/*
 * Handles the nickname dialog's buttons: type 0 checks the typed nickname and passes it to
 * onConfirm before dismissing, and any other type passes an empty string and dismisses. onConfirm
 * is stored as Object and must be a Function1 for the cast to succeed.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

public final class NicknameClickListener implements View.OnClickListener {
    public final int type;
    public final NicknameDialog dialog;

    public NicknameClickListener(NicknameDialog nicknameDialog, int type) {
        this.type = type;
        this.dialog = nicknameDialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        NicknameDialog nicknameDialog = this.dialog;
        switch (type) {
            case 0:
                z2.a.i("this$0", nicknameDialog);
                EditText editText = nicknameDialog.etNickname;
                if (editText != null) {
                    String newNickname = editText.getText().toString();
                    // An empty nickname keeps the dialog open and shows a toast; whitespace-only
                    // text is not empty here and is accepted.
                    if (newNickname.length() == 0) {
                        Toast.makeText(nicknameDialog.getContext(), "请输入昵称", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        ((Function1) nicknameDialog.onConfirm).invoke(newNickname);
                        nicknameDialog.dismiss();
                        return;
                    }
                } else {
                    // etNickname must be assigned before the confirm button is clicked; otherwise
                    // this branch ends in the throw.
                    z2.a.A("etNickname");
                    throw null;
                }
            default:
                z2.a.i("this$0", nicknameDialog);
                ((Function1) nicknameDialog.onConfirm).invoke("");
                nicknameDialog.dismiss();
                return;
        }
    }
}

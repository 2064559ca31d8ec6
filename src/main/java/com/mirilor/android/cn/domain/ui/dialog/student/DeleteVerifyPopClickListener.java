/*
 * Dispatches taps in the deletion verification popup by a fixed index: 0 closes it, 1 submits the
 * typed code, and any other value asks the caller to send a code. The popup holds the input
 * binding and both callbacks; this class only reads them and does not hide the popup after a
 * submit or a send.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.view.View;
import android.widget.Toast;

import app.databinding.StudentPhoneBinding;
import intrinsics.NullChecks;

public final class DeleteVerifyPopClickListener implements View.OnClickListener {
    public final int index;
    public final StudentDeleteVerifyPop pop;

    public DeleteVerifyPopClickListener(StudentDeleteVerifyPop popup, int index) {
        this.index = index;
        this.pop = popup;
    }

    @Override
    public final void onClick(View view) {
        StudentDeleteVerifyPop deleteVerifyPop = this.pop;
        switch (this.index) {
            case 0:
                NullChecks.checkNotNullParameter("this$0", deleteVerifyPop);
                deleteVerifyPop.hideWithAnimation();
                return;
            case 1:
                NullChecks.checkNotNullParameter("this$0", deleteVerifyPop);
                String str = ((StudentPhoneBinding) deleteVerifyPop.binding).phoneInput.getText().toString();
                CharSequence inputStr = str;
                int i = inputStr.length();
                // An empty code shows a short toast and skips onVerified; only zero length is
                // checked, so spaces pass.
                if (i == 0) {
                    Toast.makeText(deleteVerifyPop.context, "请输入验证码", 0).show();
                } else {
                    // onVerified and onSendCode are invoked without a null check, so the popup
                    // must be built with both callbacks present.
                    deleteVerifyPop.onVerified.invoke(str);
                }
                return;
            default:
                NullChecks.checkNotNullParameter("this$0", deleteVerifyPop);
                // Passes the popup itself, so the send-code handler can reach its views and
                // fields.
                deleteVerifyPop.onSendCode.invoke(deleteVerifyPop);
                return;
        }
    }
}

/*
 * Asks for a verification code before a kid is deleted and shows the account phone number partly
 * masked. onBind wires back, confirm and get-code to DeleteVerifyPopClickListener with indices 0,
 * 1 and 2. That listener hands the typed code to onVerified, or this popup to onSendCode.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.databinding.ViewDataBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.ui.activity.StudentManagerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.databinding.StudentPhoneBinding;
import intrinsics.NullChecks;

public final class StudentDeleteVerifyPop extends BasePopup {
    public final Context context;
    public final String phone;
    public final Function1<? super StudentDeleteVerifyPop, Unit> onSendCode;
    public final Function1<? super String, Unit> onVerified;

    public CountDownTimer countDownTimer;

    public StudentDeleteVerifyPop(
            StudentManagerActivity context,
            String phone,
            Function1<? super StudentDeleteVerifyPop, Unit> onSendCode,
            Function1<? super String, Unit> onVerified) {
        super(R.layout.layout_pop_student_delete_verify, context, null);
        // phone must be non-null; the check throws otherwise.
        NullChecks.checkNotNullParameter("phone", phone);
        this.context = context;
        this.phone = phone;
        this.onSendCode = onSendCode;
        this.onVerified = onVerified;
    }

    @Override
    public final void onBind(ViewDataBinding binding) {
        NullChecks.checkNotNullParameter("binding", (StudentPhoneBinding) binding);
        StudentPhoneBinding binding2 = (StudentPhoneBinding) this.binding;
        StudentDeleteVerifyPop pop = this;
        binding2.backButton.setOnClickListener(new DeleteVerifyPopClickListener(pop, 0));
        String str = pop.phone;
        // An empty phone leaves the text empty.
        String masked = "";
        if (str != null && str.length() != 0) {
            // Characters at positions 3 to 6 are replaced, which keeps the first three and
            // everything from the eighth on: 12345678901 becomes 123****8901, and a 7-character
            // number keeps only its first three. Numbers shorter than 7 are shown in full.
            masked = str.length() >= 7
                    ? StringsKt.replaceRange(str, 3, 7, "****").toString()
                    : str;
        }

        binding2.phoneText.setText((CharSequence) masked);
        binding2.saveNextButton.setOnClickListener(new DeleteVerifyPopClickListener(pop, 1));
        // Index 2 reaches the listener's default branch, which calls onSendCode with this popup.
        binding2.getCodeButton.setOnClickListener(new DeleteVerifyPopClickListener(pop, 2));
    }
}

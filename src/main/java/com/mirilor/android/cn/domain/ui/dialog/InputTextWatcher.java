/*
 * Watches text for four kinds of owner, chosen by type. Types 0 to 2 show a toast once a nickname
 * reaches 8 characters, in the nickname dialog or in the student add and edit popups; any other
 * type drives a CodeInputText. For the code input, onTextChanged stores text of at most codeLength
 * characters, restores the default border and active colours if a custom border colour was set,
 * and redraws. afterTextChanged reports the code through onInputComplete once its length equals
 * codeLength. The owner must be of the class cast for its type.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.mirilor.android.cn.widget.CodeInputText;

public final class InputTextWatcher implements TextWatcher {
    /**
     * 0 is the nickname dialog, 1 the student add popup, 2 the student edit popup; any other value
     * is a code input.
     */
    public final int type;
    public final Object owner;

    public InputTextWatcher(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                CodeInputText codeInputText = (CodeInputText) this.owner;
                // For example, with codeLength 6, typing the sixth digit invokes onInputComplete
                // with the six-character string; shorter text is not reported.
                if (String.valueOf(editable).length() == codeInputText.codeLength) {
                    codeInputText.getOnInputComplete().invoke(String.valueOf(editable));
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 0:
                Integer valueOf = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
                z2.a.f(valueOf);
                // Reaching 8 characters, for example by typing the eighth, shows the toast; this
                // watcher does not shorten the text itself.
                if (valueOf.intValue() >= 8) {
                    Toast.makeText(((NicknameDialog) owner).getContext(), "昵称最多8个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                if (charSequence != null && charSequence.length() >= 8) {
                    Toast.makeText(((com.mirilor.android.cn.domain.ui.dialog.student.StudentAddPop) owner).context, "昵称最多8个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2:
                if (charSequence != null && charSequence.length() >= 8) {
                    Toast.makeText(((com.mirilor.android.cn.domain.ui.dialog.student.StudentEditPop) owner).context, "昵称最多8个字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                z2.a.i("text", charSequence);
                String text = charSequence.toString();
                CodeInputText codeInputText = (CodeInputText) owner;
                // Text longer than codeLength leaves inputText and the paints unchanged and skips
                // the redraw; for example, a 7-character paste into a 6-cell input.
                if (text.length() <= codeInputText.codeLength) {
                    codeInputText.inputText = text;
                    // The custom colour is cleared on the first accepted edit, returning the
                    // border to subColor and the active cell to mainColor; either paint may be
                    // null and is then skipped.
                    if (codeInputText.customBorderColor) {
                        codeInputText.customBorderColor = false;
                        Paint paint = codeInputText.borderPaint;
                        if (paint != null) {
                            paint.setColor(codeInputText.subColor);
                        }
                        Paint paint2 = codeInputText.activePaint;
                        if (paint2 != null) {
                            paint2.setColor(codeInputText.mainColor);
                        }
                    }
                    // Redraws so the cells show the new inputText.
                    codeInputText.invalidate();
                    return;
                }
                return;
        }
    }
}

package com.mirilor.android.cn.domain.ui.dialog;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.q0_2;

import com.mirilor.android.cn.domain.ui.dialog.student.ChangeKidsDialog;
import com.mirilor.android.cn.domain.ui.dialog.student.StudentDeletePop;
import com.mirilor.android.cn.domain.ui.fragment.topic.AnalysisFragment;
import com.mirilor.android.cn.domain.ui.fragment.topic.BlankSortTopicFragment;
import com.mirilor.android.cn.domain.ui.fragment.topic.FillBlankTopicFragment;
import com.mirilor.android.cn.domain.ui.fragment.topic.MatchTopicFragment;
import com.mirilor.android.cn.domain.ui.fragment.topic.ReadingComprehendFragment;
import com.mirilor.android.cn.widget.CodeInputText;
import com.mirilor.android.cn.widget.ExpandableLayout;
import com.mirilor.android.cn.widget.ExpandableResetTask;
import com.mirilor.ext.drawer.BottomDrawerContainer;
import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.functions.Function0;

/**
 * One listener serves many unrelated owners, and type selects both the cast and the action. A type
 * paired with the wrong owner throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public ActionClickListener(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.owner;
        switch (type) {
            case 0:
                z2.a.i("this$0", (NicknameDialog) obj);
                ((NicknameDialog) obj).dismiss();
                return;
            case 1:
                z2.a.i("this$0", (ChangeKidsDialog) obj);
                ((ChangeKidsDialog) obj).onAddKid.invoke();
                ((ChangeKidsDialog) obj).dismiss();
                return;
            case 2:
                z2.a.i("this$0", (StudentDeletePop) obj);
                ((StudentDeletePop) obj).hideWithAnimation();
                return;
            case 3:
                z2.a.i("this$0", (AnalysisFragment) obj);
                Function0 onFinish = ((AnalysisFragment) obj).onFinish;
                if (onFinish != null) {
                    onFinish.invoke();
                    return;
                }
                return;
            case 4:
                z2.a.i("this$0", (BlankSortTopicFragment) obj);
                Function0 onFinish2 = ((BlankSortTopicFragment) obj).onFinish;
                if (onFinish2 != null) {
                    onFinish2.invoke();
                    return;
                }
                return;
            case 5:
                z2.a.i("this$0", (FillBlankTopicFragment) obj);
                Function0 onFinish3 = ((FillBlankTopicFragment) obj).onFinish;
                if (onFinish3 != null) {
                    onFinish3.invoke();
                    return;
                }
                return;
            case 6:
                z2.a.i("this$0", (MatchTopicFragment) obj);
                Function0 onComplete = ((MatchTopicFragment) obj).onComplete;
                if (onComplete != null) {
                    onComplete.invoke();
                    return;
                }
                return;
            case 7:
                z2.a.i("this$0", (ReadingComprehendFragment) obj);
                Function0 onDone = ((ReadingComprehendFragment) obj).onDone;
                if (onDone != null) {
                    onDone.invoke();
                    return;
                }
                return;
            case 8:
                z2.a.i("this$0", (CodeInputText) obj);
                CharSequence text = ((CodeInputText) obj).getText();
                z2.a.f(text);
                ((CodeInputText) obj).setSelection(text.length());
                return;
            case 9:
                z2.a.i("this$0", (ExpandableLayout) obj);
                // The header callback runs on every tap, even while an animation is in progress.
                Function0 onHeaderClick = ((ExpandableLayout) obj).onHeaderClick;
                if (onHeaderClick != null) {
                    onHeaderClick.invoke();
                }
                // While animating is set, further taps schedule no extra reset task. The task is
                // posted after animationDuration milliseconds.
                if (!((ExpandableLayout) obj).animating) {
                    ((ExpandableLayout) obj).animating = true;
                    ((ExpandableLayout) obj).postDelayed(new ExpandableResetTask((ExpandableLayout) obj, 0), ((ExpandableLayout) obj).animationDuration);
                    return;
                }
                return;
            case 10:
                z2.a.i("this$0", (BottomDrawerContainer) obj);
                // Outside taps close the drawer only when closeOnOutsideClick is set; otherwise
                // they are ignored.
                if (((BottomDrawerContainer) obj).closeOnOutsideClick) {
                    ((BottomDrawerContainer) obj).close();
                    return;
                }
                return;
            case 11:
                q0_2 dialog = (com.google.android.material.bottomsheet.i_2) obj;
                z2.a.i("$dialog", dialog);
                dialog.dismiss();
                return;
            case 12:
                ((MaterialDatePicker) obj).d1.setEnabled(((MaterialDatePicker) obj).Q().isSelectionComplete());
                ((MaterialDatePicker) obj).b1.toggle();
                ((MaterialDatePicker) obj).Q0 = ((MaterialDatePicker) obj).Q0 == 1 ? 0 : 1;
                ((MaterialDatePicker) obj).U(((MaterialDatePicker) obj).b1);
                ((MaterialDatePicker) obj).T();
                return;
            case 13:
                com.google.android.material.textfield.c_2 clearDelegate = (com.google.android.material.textfield.c_2) obj;
                EditText editText = clearDelegate.i;
                // When no field is bound, the tap does nothing.
                if (editText != null) {
                    Editable text2 = editText.getText();
                    if (text2 != null) {
                        text2.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 14:
                ((com.google.android.material.textfield.j_2) obj).u();
                return;
            default:
                com.google.android.material.textfield.u_2 passwordDelegate = (com.google.android.material.textfield.u_2) obj;
                TextView field = passwordDelegate.f;
                if (field != null) {
                    // The cursor position is saved before the transformation method is swapped and
                    // restored afterwards. A negative value, meaning no selection, is not
                    // restored.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = passwordDelegate.f;
                    TextView target;
                    PasswordTransformationMethod transformationMethod;
                    // Toggle between hidden and visible password text.
                    if (current != null && (current.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        target = passwordDelegate.f;
                        transformationMethod = null;
                    } else {
                        target = passwordDelegate.f;
                        transformationMethod = PasswordTransformationMethod.getInstance();
                    }
                    target.setTransformationMethod(transformationMethod);
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
        }
    }
}

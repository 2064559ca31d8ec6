/*
 * Dispatches one click to one of twelve owners, chosen by the integer type given at construction.
 * The owner is stored as Object and cast in the matching branch, so each type must be paired with
 * an owner of that class or the cast throws a ClassCastException. Most branches either dismiss or
 * hide the owner, or invoke a nullable completion callback held by a topic fragment. The remaining
 * branches move a code input's cursor to the end, guard header taps on an expandable layout, and
 * close a drawer when outside taps are allowed. Unknown types do nothing.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.view.View;

import com.mirilor.android.cn.domain.ui.dialog.student.KidChangeDialog;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 11 are handled and anything else is ignored.
     */
    public final int type;
    /**
     * Target of the click; its runtime class must match the class cast in the branch for type.
     */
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
            // Unlike the other dialog branches, this one triggers an action before closing the
            // dialog.
            case 1:
                z2.a.i("this$0", (KidChangeDialog) obj);
                ((KidChangeDialog) obj).onAddKid.invoke();
                ((KidChangeDialog) obj).dismiss();
                return;
            case 2:
                z2.a.i("this$0", (StudentDeletePop) obj);
                ((StudentDeletePop) obj).hideWithAnimation();
                return;
            case 3:
                z2.a.i("this$0", (AnalysisFragment) obj);
                Function0 onFinish = ((AnalysisFragment) obj).getOnFinish();
                // The fragment's finish callback may be unset; a null callback turns the click
                // into a no-op.
                if (onFinish != null) {
                    onFinish.invoke();
                    return;
                }
                return;
            case 4:
                z2.a.i("this$0", (BlankSortTopicFragment) obj);
                Function0 onFinish2 = ((BlankSortTopicFragment) obj).getOnFinish();
                if (onFinish2 != null) {
                    onFinish2.invoke();
                    return;
                }
                return;
            case 5:
                z2.a.i("this$0", (FillBlankTopicFragment) obj);
                Function0 onFinish3 = ((FillBlankTopicFragment) obj).getOnFinish();
                if (onFinish3 != null) {
                    onFinish3.invoke();
                    return;
                }
                return;
            case 6:
                z2.a.i("this$0", (MatchTopicFragment) obj);
                // Same pattern as the fragments above, but this fragment exposes its callback as
                // onComplete, and the reading fragment below uses onDone.
                Function0 onComplete = ((MatchTopicFragment) obj).getOnComplete();
                if (onComplete != null) {
                    onComplete.invoke();
                    return;
                }
                return;
            case 7:
                z2.a.i("this$0", (ReadingComprehendFragment) obj);
                Function0 onDone = ((ReadingComprehendFragment) obj).getOnDone();
                if (onDone != null) {
                    onDone.invoke();
                    return;
                }
                return;
            case 8:
                z2.a.i("this$0", (CodeInputText) obj);
                // Setting the selection at text.length() puts the cursor after the last character;
                // for example, 4 typed characters give position 4.
                CharSequence text = ((CodeInputText) obj).getText();
                z2.a.f(text);
                ((CodeInputText) obj).setSelection(text.length());
                return;
            case 9:
                z2.a.i("this$0", (ExpandableLayout) obj);
                // The header callback runs on every tap, even while the animating flag is set.
                Function0 onHeaderClick = ((ExpandableLayout) obj).onHeaderClick;
                if (onHeaderClick != null) {
                    onHeaderClick.invoke();
                }
                // The delayed task is only posted when the flag is clear, so repeated taps while
                // it is set post no further task; the task is scheduled animationDuration
                // milliseconds later.
                if (!((ExpandableLayout) obj).animating) {
                    ((ExpandableLayout) obj).animating = true;
                    ((ExpandableLayout) obj).postDelayed(new ExpandableResetTask((ExpandableLayout) obj, 0), ((ExpandableLayout) obj).animationDuration);
                    return;
                }
                return;
            case 10:
                z2.a.i("this$0", (BottomDrawerContainer) obj);
                // Outside taps close the drawer only when closeOnOutsideClick is set; otherwise
                // the tap has no effect.
                if (((BottomDrawerContainer) obj).closeOnOutsideClick) {
                    ((BottomDrawerContainer) obj).close();
                    return;
                }
                return;
            case 11:
                // This branch expects the sheet dialog itself as owner, not a host object that
                // holds it.
                BottomSheetDialog dialog = (BottomSheetDialog) obj;
                z2.a.i("$dialog", dialog);
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}

/*
 * Shows a bottom-anchored, full-width dialog that lists the user's kids so one can be chosen, plus
 * a row for adding a kid. The constructor does all the work: it inflates the layout, sizes the
 * window, builds a KidAdapter over the given list with ChangeKidsDialogConfirmListener handling
 * row taps, looks up the list and the add row, and binds the adapter to a vertical list. The
 * dialog keeps the onAddKid and onConfirm callbacks as fields so its listeners can reach them
 * through the dialog.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.StudentInfoData;
import com.mirilor.android.cn.domain.ui.adapter.KidAdapter;
import com.mirilor.android.cn.domain.ui.dialog.ActionClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import intrinsics.NullChecks;

public final class KidChangeDialog extends Dialog {
    public final RecyclerView rvKidList;
    public final LinearLayout layoutAdd;
    public final KidAdapter kidManagerAdapter;
    public final List<StudentInfoData> kids;
    public final Function0<Unit> onAddKid;
    public final Function1<? super StudentInfoData, Unit> onConfirm;

    public KidChangeDialog(Context context, List<StudentInfoData> kids,
                            Function0<Unit> onAddKid,
                            Function1<? super StudentInfoData, Unit> onConfirm) {
        super(context, R.style.custom_dialog);
        this.kids = kids;
        this.onAddKid = onAddKid;
        this.onConfirm = onConfirm;

        View view = View.inflate(context, R.layout.layout_pop_change_kids, null);
        // The content view must be set before the findViewById calls below; otherwise both lookups
        // return null and the null checks throw.
        setContentView(view);

        // The context must be an Activity, because the width step below casts it to read the
        // display size.
        final Window window = KidChangeDialog.this.getWindow();
        if (window != null) {
            // Gravity.BOTTOM pins the dialog to the lower edge of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
        // 保证 Dialog 宽度充满屏幕
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = KidChangeDialog.this.getWindow().getAttributes();
        // The default display's width in pixels is copied into the window attributes, so the
        // dialog spans the full screen width whatever width the style gives.
        p.width = d.getWidth();
        KidChangeDialog.this.getWindow().setAttributes(p);

        // 点击窗口外可关闭窗口
        KidChangeDialog.this.setCanceledOnTouchOutside(true);

        // The adapter is created before the views are looked up and does not depend on them. Row
        // taps go to ChangeKidsDialogConfirmListener.
        Function1 kidClickListener = new ChangeKidsDialogConfirmListener(this);
        this.kidManagerAdapter = new KidAdapter(
                KidChangeDialog.this.getContext(), kids, false, kidClickListener, null, 20);
        View findViewById = findViewById(R.id.rv_manager_kid);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", findViewById);
        // The cast requires rv_manager_kid to be a RecyclerView in the layout; otherwise a
        // ClassCastException is thrown here.
        this.rvKidList = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.layout_add_kids);
        NullChecks.checkNotNullExpressionValue("findViewById(...)", findViewById2);
        this.layoutAdd = (LinearLayout) findViewById2;

        RecyclerView recyclerView = this.rvKidList;
        if (recyclerView == null) {
            NullChecks.throwUninitializedProperty("rvKidList");
            throw null;
        }
        recyclerView.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        KidAdapter kidAdapter = this.kidManagerAdapter;
        if (kidAdapter == null) {
            NullChecks.throwUninitializedProperty("kidManagerAdapter");
            throw null;
        }
        recyclerView.setAdapter(kidAdapter);
        LinearLayout linearLayout = this.layoutAdd;
        if (linearLayout != null) {
            // Taps on the add row go to ActionClickListener with index 1, which receives this
            // dialog.
            linearLayout.setOnClickListener(new ActionClickListener(this, 1));
        } else {
            NullChecks.throwUninitializedProperty("layoutAdd");
            throw null;
        }
    }

    public static final int NONE = 0;
}

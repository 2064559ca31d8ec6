/*
 * Shows the kids list in a popup for choosing one to delete. The constructor stores the list, the
 * activity context and the onDelete callback. onBind wires the back button to ActionClickListener
 * with index 2 and installs a fresh KidAdapter in a vertical RecyclerView each time it runs.
 */
package com.mirilor.android.cn.domain.ui.dialog.student;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.StudentInfoData;
import com.mirilor.android.cn.domain.ui.activity.StudentManagerActivity;
import com.mirilor.android.cn.domain.ui.adapter.KidAdapter;
import com.mirilor.android.cn.domain.ui.dialog.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.KidsListBinding;
import intrinsics.NullChecks;

/**
 * Lists kids for deletion. Taps on a row are handled by StudentDeletePopConfirm.
 */
public final class StudentDeletePop extends BasePopup {
    public final List<StudentInfoData> kids;
    public final Function1<? super StudentInfoData, Unit> onDelete;

    public KidAdapter kidAdapter;
    public final Context context;


    public StudentDeletePop(StudentManagerActivity context, ArrayList kids,
                            Function1<? super StudentInfoData, Unit> onDelete) {
        super(R.layout.layout_pop_student_delete, context, null);

        // kids must be non-null; the check throws before any field is set.
        NullChecks.checkNotNullParameter("kids", kids);
        this.context = context;
        this.kids = kids;
        this.onDelete = onDelete;

    }

    @Override
    public final void onBind(ViewDataBinding binding) {
        NullChecks.checkNotNullParameter("binding", (KidsListBinding) binding);
        KidsListBinding kidsListBinding = (KidsListBinding) this.binding;
        kidsListBinding.imgBack.setOnClickListener(new ActionClickListener(this, 2));
        Context context = this.context;

        Function1 deleteClickListener = new StudentDeletePopConfirm(this);
        // The adapter is rebuilt on every bind rather than reused, so kidAdapter refers to the one
        // installed by the latest bind.
        this.kidAdapter = new KidAdapter(context, kids, true, deleteClickListener, null, 16);
        RecyclerView recyclerView = kidsListBinding.rvManagerKid;
        recyclerView.getContext();
        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        KidAdapter kidAdapter2 = this.kidAdapter;
        if (kidAdapter2 == null) {
            NullChecks.throwUninitializedProperty("kidManagerAdapter");
            throw null;
        }
        recyclerView.setAdapter(kidAdapter2);
    }

}

/*
 * Builds a grade picker popup on BasePopup with the fragment_user_grade layout. The constructor
 * stores the grades and the selection callback and attaches onDismiss to the popup window. onBind
 * later fills a two-column grid with a UserGradeAdapter. A back image closes the popup through a
 * debounced click, and grade taps go to a UserGradeSelectedAction built on this popup.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GradeSelectBaseBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.GradeInfoData;
import com.mirilor.android.cn.domain.ui.adapter.UserGradeAdapter;
import com.mirilor.android.cn.widget.GridSpacingDecoration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UserGradeDialog extends BasePopup {
  /**
   * This is fixed at -1 and passed to the adapter as the starting selection.
   */
  public final long selectedGradeId;
  public final List userGrades;
  public final Function1<? super GradeInfoData, Unit> onGradeSelected;
  public UserGradeAdapter gradeAdapter;

  public UserGradeDialog(
      Context context,
      List userGrades,
      Function0<kotlin.Unit> onDismiss,
      Function1<? super GradeInfoData, Unit> onGradeSelected
  ) {
    super(R.layout.fragment_user_grade, context, null);
    z2.a.i("context", context);
    z2.a.i("userGrade", userGrades);
    // BasePopup's callback runs on show; onDismiss runs when the popup window is dismissed.
    popupWindow.setOnDismissListener(onDismiss::invoke);
    selectedGradeId = -1L;
    this.userGrades = userGrades;
    this.onGradeSelected = onGradeSelected;
  }

  @Override
  public void onBind(ViewDataBinding baseBinding) {
    // The binding must be a GradeSelectBaseBinding, or this cast throws ClassCastException.
    z2.a.i("view", (GradeSelectBaseBinding) baseBinding);
    UserGradeSelectedAction gradeClickListener = new UserGradeSelectedAction(this);
    // A new adapter is created on each bind, so any selection held by an earlier adapter is
    // discarded.
    gradeAdapter = new UserGradeAdapter(
        userGrades,
        selectedGradeId,
        gradeClickListener
    );
    GradeSelectBaseBinding popupBinding = (GradeSelectBaseBinding) this.binding;
    ImageView imgBack = popupBinding.imgBack;
    z2.a.h("imgBack", imgBack);
    BasePopup.setDebouncedClick(this, imgBack, new UserGradeCloseAction(this));
    RecyclerView gradeList = popupBinding.gradeList;
    gradeList.getContext();
    gradeList.setLayoutManager(new GridLayoutManager(gradeList.getContext(), 2));
    // Removing the old decorations first prevents repeated binds from stacking spacing on the
    // grid.
    while (gradeList.getItemDecorationCount() > 0) {
      gradeList.removeItemDecorationAt(0);
    }
    // The 2 matches the column count of the grid layout set above.
    gradeList.addItemDecoration(new GridSpacingDecoration(2, 30));
    gradeList.setAdapter(gradeAdapter);
  }
}

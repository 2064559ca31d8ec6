package com.mirilor.android.cn.domain.ui.dialog;

import com.mirilor.android.cn.domain.model.DigitalBook;
import com.mirilor.android.cn.domain.model.SubjectVersionBookData;
import com.mirilor.android.cn.domain.model.VersionBook;
import com.mirilor.android.cn.domain.ui.adapter.ResultAndBookAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class BookVersionTabListener implements TabLayout.OnTabSelectedListener {

  public final UserBookPopup viewModel;

  public BookVersionTabListener(UserBookPopup viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onTabReselected(com.google.android.material.tabs.a tab) {
    z2.a.i("tab", tab);
  }
  @Override
  public void onTabUnselected(com.google.android.material.tabs.a tab) {
    z2.a.i("tab", tab);
  }

  /**
   * Persists grade, subject and version in that order, then rebuilds the version tabs and, when
   * the subject has versions, the book list.
   */
  @Override
  public void onTabSelected(com.google.android.material.tabs.a tab) {
    z2.a.i("tab", tab);
    // 更新年级
    String gradeName = viewModel.gradeInfo.getGradeName();
    z2.a.i("<set-?>", gradeName);
    // properties[1], [2] and [3] go with the grade, subject and version prefs; keep the indices in
    // step with those fields.
    viewModel.gradeNamePref.setValue(
        viewModel,
        UserBookPopup.properties[1],
        gradeName
    );
    // 获取选中科目
    int tabIndex = tab.d;
    // tabIndex must be a valid index into subjects, or get throws.
    viewModel.currentSubject = (SubjectVersionBookData) viewModel.subjects.get(tabIndex);
    String subjectId = viewModel.currentSubject.getSubjectId();
    viewModel.subjectIdPref.setValue(viewModel, UserBookPopup.properties[2], subjectId);
    List<VersionBook> versionBooks = viewModel.currentSubject.getVersionBookList();
    // 更新版本Tab
    viewModel.tabBarVersion.W.removeAllViews();
    viewModel.tabBarVersion.b0 = null;
    // A new adapter is built on every subject switch, from the selected subject's version list.
    viewModel.tabBarVersion.setTabAdapter(
        new VersionTabAdapter(viewModel, versionBooks)
    );
    // 默认选中第一个版本
    if (!versionBooks.isEmpty()) {
      viewModel.currentVersion = (VersionBook) kotlin.collections.q_2.f2(versionBooks);
      long versionId = viewModel.currentVersion.getVersionId();
      viewModel.versionIdPref.setValue(viewModel, UserBookPopup.properties[3], Long.valueOf(versionId));
      // 更新书籍列表
      ResultAndBookAdapter bookAdapter = viewModel.bookAdapter;
      List<DigitalBook> digitalBookList = viewModel.currentVersion.getDigitalBookList();
      z2.a.i("data", digitalBookList);
      bookAdapter.items.clear();
      bookAdapter.items.addAll(digitalBookList);
      bookAdapter.c();
    }
  }
}

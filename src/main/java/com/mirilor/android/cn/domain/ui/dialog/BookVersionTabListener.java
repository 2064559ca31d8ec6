/*
 * Handles a change of subject tab in UserBookPopup. It records the grade and subject, rebuilds the
 * vertical version tabs from the chosen subject's versions, and makes the first version current so
 * the book list shows that version's digital books. Reselecting or unselecting a tab only checks
 * the argument.
 */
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
  public void onTabReselected(TabLayout.Tab tab) {
    z2.a.i("tab", tab);
  }
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    z2.a.i("tab", tab);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    z2.a.i("tab", tab);
    // 更新年级
    String gradeName = viewModel.gradeInfo.getGradeName();
    z2.a.i("<set-?>", gradeName);
    viewModel.setGradeName(gradeName);
    // 获取选中科目
    int tabIndex = tab.getPosition();
    // The tab position indexes subjects, so the subject tabs must follow the order of that list.
    viewModel.currentSubject = (SubjectVersionBookData) viewModel.subjects.get(tabIndex);
    String subjectId = viewModel.currentSubject.getSubjectId();
    viewModel.setSubjectId(subjectId);
    List<VersionBook> versionBooks = viewModel.currentSubject.getVersionBookList();
    // 更新版本Tab
    viewModel.tabBarVersion.removeAllTabs();
    viewModel.tabBarVersion.setTabAdapter(
        new VersionTabAdapter(viewModel, versionBooks)
    );
    // 默认选中第一个版本
    if (!versionBooks.isEmpty()) {
      viewModel.currentVersion = (VersionBook) kotlin.collections.CollectionsKt.first(versionBooks);
      long versionId = viewModel.currentVersion.getVersionId();
      viewModel.setVersionId(Long.valueOf(versionId));
      // 更新书籍列表
      ResultAndBookAdapter bookAdapter = viewModel.bookAdapter;
      List<DigitalBook> digitalBookList = viewModel.currentVersion.getDigitalBookList();
      z2.a.i("data", digitalBookList);
      // The list is cleared and then refilled so it holds only this version's books.
      bookAdapter.items.clear();
      bookAdapter.items.addAll(digitalBookList);
      bookAdapter.notifyDataSetChanged();
    }
  }
}

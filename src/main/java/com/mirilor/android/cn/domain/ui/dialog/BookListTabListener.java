/*
 * Handles a tap on a vertical version tab in UserBookPopup by replacing the popup's book list with
 * the digital books of the version at that tab's position. Reselecting a tab does nothing.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import com.mirilor.android.cn.domain.model.DigitalBook;
import com.mirilor.android.cn.domain.model.VersionBook;
import com.mirilor.android.cn.domain.ui.adapter.ResultAndBookAdapter;

import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public final class BookListTabListener implements VerticalTabLayout.OnTabSelectedListener {

  public final UserBookPopup viewModel;

  public BookListTabListener(UserBookPopup viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onTabSelected(TabView tab, int position) {
    // The tab position indexes the current subject's version list, so the tabs must follow that
    // list's order; a position past its end throws.
    List<DigitalBook> digitalBookList = ((VersionBook) viewModel.currentSubject.getVersionBookList().get(position)).getDigitalBookList();
    // 更新书籍列表
    ResultAndBookAdapter bookAdapter = viewModel.bookAdapter;
    z2.a.i("data", digitalBookList);
    bookAdapter.items.clear();
    bookAdapter.items.addAll(digitalBookList);
    bookAdapter.notifyDataSetChanged();
  }

  @Override
  public void onTabReselected(TabView tab, int position) {
  }
}

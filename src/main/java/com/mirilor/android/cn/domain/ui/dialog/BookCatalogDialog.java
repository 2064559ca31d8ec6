/*
 * Shows a book's table of contents in a dialog anchored to the leading edge that covers seven
 * tenths of the screen width and its full height, and that closes on an outside tap. The given
 * catalog is copied into the catalogs list of a BookCatalogAdapter. The adapter also receives two
 * action objects built from this dialog, which holds the chapter and locked-page callbacks in its
 * fields.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity;
import com.mirilor.android.cn.domain.ui.adapter.BookCatalogAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BookCatalogDialog extends Dialog {
  /**
   * These are the entries passed in; their elements are copied into the adapter's list at
   * construction.
   */
  public final List catalog;

  public final Function1 onChapterClick;
  public final Function1 onLockedPageClick;
  public final BookCatalogAdapter catalogAdapter;

  public BookCatalogDialog(
      BookStudyActivity context,
      String bookName,
      List catalog,
      Function1 onChapterClick,
      Function1 onLockedPageClick
  ) {
    super(context, R.style.anim_dialog);
    z2.a.i("bookName", bookName);
    this.catalog = catalog;
    this.onChapterClick = onChapterClick;
    this.onLockedPageClick = onLockedPageClick;
    View popupLayout = View.inflate(context, R.layout.layout_pop_book_catalog, null);
    z2.a.h("inflate(...)", popupLayout);
    setContentView(popupLayout);
    Window window = getWindow();
    if (window != null) {
      // Gravity.START places the dialog on the leading edge, which is the left side in
      // left-to-right layouts.
      window.setGravity(Gravity.START);
    }
    WindowManager windowManager = context.getWindowManager();
    // 获取屏幕宽高
    Display d = windowManager.getDefaultDisplay();
    // 获取对话框当前的参数值
    Window window2 = getWindow();
    z2.a.f(window2);
    WindowManager.LayoutParams p = window2.getAttributes();
    // For example, a 1080x2400 display gives a dialog 1080*7/10 = 756 pixels wide and 2400 pixels
    // tall.
    p.width = d.getWidth() * 7 / 10;// 设置宽度
    p.height = d.getHeight();
    Window window3 = getWindow();
    z2.a.f(window3);
    window3.setAttributes(p);
    // 设置点击外部消失
    setCanceledOnTouchOutside(true);
    TextView tvBookName = (TextView) findViewById(R.id.tv_catalog_book_name);
    RecyclerView rvCatalog = (RecyclerView) findViewById(R.id.rv_book_catalog);
    Context context2 = getContext();
    z2.a.h("getContext(...)", context2);
    // Both actions are created after the callback fields are assigned and receive this dialog.
    CatalogEntryOpenAction chapterListener = new CatalogEntryOpenAction(this);
    CatalogEntryLockedAction pageListener = new CatalogEntryLockedAction(this);
    catalogAdapter = new BookCatalogAdapter(
        context2,
        chapterListener,
        pageListener
    );
    tvBookName.setText(bookName);
    rvCatalog.getContext();
    rvCatalog.setLayoutManager(new LinearLayoutManager(rvCatalog.getContext(), LinearLayoutManager.VERTICAL, false));
    rvCatalog.setAdapter(catalogAdapter);
    // Type 0 gives each catalog entry a 10-pixel bottom gap.
    rvCatalog.addItemDecoration(new SpacingItemDecoration(0));
    BookCatalogAdapter adapter = catalogAdapter;
    if (adapter != null) {
      ArrayList items = adapter.catalogs;
      // The list is cleared first so that the adapter holds exactly the catalog's entries.
      items.clear();
      items.addAll(catalog);
      adapter.notifyDataSetChanged();
    }
  }
}

/*
 * One View.OnClickListener class serves many list rows: the int mode given at construction picks a
 * branch, and the two untyped objects are cast to that branch's adapter and item. Most branches
 * forward the item, or a value read from it, to a Kotlin callback held by the adapter. The
 * listener keeps no state beyond its three final fields. A wrong pairing of mode and objects
 * surfaces as a ClassCastException only at click time.
 */
package com.mirilor.android.cn.domain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.mirilor.android.cn.domain.model.BigTopicData;
import com.mirilor.android.cn.domain.model.Catalog;
import com.mirilor.android.cn.domain.model.DigitalBook;
import com.mirilor.android.cn.domain.model.DigitalBookCatalog;
import com.mirilor.android.cn.domain.model.ResourceInfo;
import com.mirilor.android.cn.domain.model.SurfaceEntry;
import com.mirilor.android.cn.domain.model.TextEntry;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Argument order is not uniform: modes 1 and 4 expect the item first and the adapter second,
     * while the other modes expect the adapter first; TopicAdapter passes (adapter, 0, data) and
     * (adapter, 5, entry).
     */
    public ClickListener(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                // Mode 0 hands the whole BigTopicData to the adapter's callback, as wired by
                // TopicAdapter when binding a big-topic row.
                TopicAdapter topicAdapter = (TopicAdapter) obj2;
                BigTopicData bigTopicData = (BigTopicData) obj;
                topicAdapter.onItemClick.invoke(bigTopicData);
                return;
            case 1:
                // Either SpeechGlobalState.isReady or the entry's own status opens page navigation
                // with the catalog's page number; otherwise only the plain item callback fires
                // with 0L.
                DigitalBookCatalog digitalBookCatalog = (DigitalBookCatalog) obj2;
                BookCatalogAdapter bookCatalogAdapter = (BookCatalogAdapter) obj;
                int i2 = CatalogViewHolder.VIEW_TYPE;
                // Locked catalog entries go to the locked handler unless the global flag is set
                if (com.mirilor.android.cn.domain.provider.SpeechGlobalState.isReady || digitalBookCatalog.getStatus()) {
                    bookCatalogAdapter.onSubItemClick.invoke(0L, digitalBookCatalog.getPageNumber());
                    return;
                } else {
                    bookCatalogAdapter.onItemClick.invoke(0L);
                    return;
                }
            case 2:
                CatalogResourceAdapter catalogResourceAdapter = (CatalogResourceAdapter) obj2;
                ResourceInfo resourceInfo = (ResourceInfo) obj;
                int i3 = CatalogResourceViewHolder.VIEW_TYPE;
                catalogResourceAdapter.onItemClick.invoke(resourceInfo);
                return;
            case 3:
                // The adapter's owner field is cast to a Function1 and called with the clicked
                // string.
                com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter bookshelfAdapter = (com.mirilor.android.cn.domain.ui.activity.BookshelfAdapter) obj2;
                String str = (String) obj;
                int i4 = ActivityViewHolder.VIEW_TYPE;
                ((Function1) bookshelfAdapter.owner).invoke(str);
                return;
            case 4:
                // Same unlock test as mode 1, but here the whole Catalog goes to either the normal
                // or the locked callback.
                Catalog catalog = (Catalog) obj2;
                CatalogAdapter catalogAdapter = (CatalogAdapter) obj;
                int i5 = SubCatalogViewHolder.viewType;
                (com.mirilor.android.cn.domain.provider.SpeechGlobalState.isReady || catalog.getStatus() ? catalogAdapter.onItemClick : catalogAdapter.onLockedItemClick).invoke(catalog);
                return;
            case 5:
                TopicAdapter topicAdapter2 = (TopicAdapter) obj2;
                TextEntry textEntry = (TextEntry) obj;
                int i6 = ChoiceOptionViewHolder.viewType;
                // Modes 5 to 7 treat their callback as optional: a null callback makes the click
                // do nothing; otherwise it receives the entry's file URL rather than the entry.
                Function1 function1 = topicAdapter2.onItemClick;
                if (function1 != null) {
                    function1.invoke(textEntry.getFileUrl());
                    return;
                }
                return;
            case 6:
                TopicSurfaceAdapter topicSurfaceAdapter = (TopicSurfaceAdapter) obj2;
                SurfaceEntry surfaceEntry = (SurfaceEntry) obj;
                int i7 = TopicSurfaceViewHolder.viewType;
                Function1 function12 = topicSurfaceAdapter.onTextClick;
                if (function12 != null) {
                    function12.invoke(surfaceEntry.getFileUrl());
                    return;
                }
                return;
            case 7:
                TopicContentAdapter topicContentAdapter = (TopicContentAdapter) obj2;
                TextEntry textEntry2 = (TextEntry) obj;
                int i8 = TopicSurfaceViewHolder.viewType;
                Function1 function13 = topicContentAdapter.onSelected;
                if (function13 != null) {
                    function13.invoke(textEntry2.getFileUrl());
                    return;
                }
                return;
            case 8:
                // onItemClick is cast to Function1 before the call and receives the DigitalBook.
                ResultAndBookAdapter resultAndBookAdapter = (ResultAndBookAdapter) obj2;
                DigitalBook digitalBook = (DigitalBook) obj;
                int i9 = ConstraintItemViewHolder.STATIC_INIT;
                ((Function1) resultAndBookAdapter.onItemClick).invoke(digitalBook);
                return;
            // Every mode outside 0 to 8 lands here: first must be a Context and second a
            // NicknameDialog; a short toast is shown, then the dialog is dismissed.
            default:
                Context context = (Context) obj2;
                com.mirilor.android.cn.domain.ui.dialog.NicknameDialog nicknameDialog = (com.mirilor.android.cn.domain.ui.dialog.NicknameDialog) obj;
                int i10 = com.mirilor.android.cn.domain.ui.dialog.NicknameDialog.DEFAULT_ID;
                Toast.makeText(context, "提交成功", 0).show();
                nicknameDialog.dismiss();
                return;
        }
    }
}

/*
 * Handles toolbar clicks for many activities, with actionId choosing which class host is cast to
 * and what runs. Most ids just finish the host. Id 12 first sets result code 1002, ids 3 and 13
 * open an AccountCancelDialog of type 2 instead of closing directly, and id 4 leaves edit mode
 * rather than closing while editing. Any id outside 0 to 13 treats host as a WebViewActivity.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.View;

import com.mirilor.android.cn.base.BaseBindingActivity;
import com.mirilor.android.cn.domain.ui.dialog.AccountCancelDialog;

import app.databinding.BookshelfBinding;

import runtime.NullChecks;

public final class ToolbarActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseBindingActivity host;

    public ToolbarActionClickListener(BaseBindingActivity baseBindingActivity, int i) {
        this.actionId = i;
        this.host = baseBindingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The id fixed at construction decides both the expected host class and the action; a host
        // of another class makes the cast throw ClassCastException.
        switch (this.actionId) {
            case 0:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) this.host;
                int i = AboutUsActivity.DEFAULT_VALUE;
                // checkNotNullParameter rejects a null host before any use, in this and every
                // later case.
                NullChecks.checkNotNullParameter("this$0", aboutUsActivity);
                aboutUsActivity.finish();
                return;
            case 1:
                AnswerCardActivity answerCardActivity = (AnswerCardActivity) this.host;
                int answerCardIndex = AnswerCardActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", answerCardActivity);
                answerCardActivity.finish();
                return;
            case 2:
                BenefitActivity benefitActivity = (BenefitActivity) this.host;
                int benefitIndex = BenefitActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", benefitActivity);
                benefitActivity.finish();
                return;
            case 3:
                // Id 3 does not finish the pay screen itself; the type 2 dialog receives a
                // BookPayFinishAction for this activity to call back later.
                final BookPayActivity bookPayActivity = (BookPayActivity) this.host;
                int bookPayFlag = BookPayActivity.DEFAULT_FLAG;
                NullChecks.checkNotNullParameter("this$0", bookPayActivity);
                new AccountCancelDialog(2, bookPayActivity, new BookPayFinishAction(bookPayActivity)).show();
                return;
            case 4:
                BookShelfActivity bookShelfActivity = (BookShelfActivity) this.host;
                int bookShelfPage = BookShelfActivity.INITIAL_PAGE;
                NullChecks.checkNotNullParameter("this$0", bookShelfActivity);
                // While editing, a tap leaves edit mode, relabels the button and redraws the list,
                // and the screen stays open; only with editing off does it close.
                if (bookShelfActivity.isEditing) {
                    bookShelfActivity.isEditing = false;
                    ((BookshelfBinding) bookShelfActivity.getBinding()).editButton.setText(bookShelfActivity.isEditing ? "完成" : "编辑");
                    BookshelfAdapter bookshelfAdapter = bookShelfActivity.bookshelfAdapter;
                    if (bookshelfAdapter != null) {
                        bookshelfAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        // A bookshelfAdapter that was never assigned raises an
                        // uninitialized-property error naming it.
                        NullChecks.throwUninitializedProperty("bookshelfAdapter");
                        throw null;
                    }
                }
                bookShelfActivity.finish();
                return;
            // Ids 5 to 11 each only close their own screen, like ids 0 to 2.
            case 5:
                CacheManageActivity cacheManageActivity = (CacheManageActivity) this.host;
                int cacheManageValue = CacheManageActivity.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter("this$0", cacheManageActivity);
                cacheManageActivity.finish();
                return;
            case 6:
                ChangePhoneActivity changePhoneActivity = (ChangePhoneActivity) this.host;
                int changePhoneStep = ChangePhoneActivity.STEP_IDLE;
                NullChecks.checkNotNullParameter("this$0", changePhoneActivity);
                changePhoneActivity.finish();
                return;
            case 7:
                DeviceManageActivity deviceManageActivity = (DeviceManageActivity) this.host;
                int deviceManagePage = DeviceManageActivity.INITIAL_PAGE;
                NullChecks.checkNotNullParameter("this$0", deviceManageActivity);
                deviceManageActivity.finish();
                return;
            case 8:
                FeedbackListActivity feedbackListActivity = (FeedbackListActivity) this.host;
                int feedbackListPage = FeedbackListActivity.INITIAL_PAGE;
                NullChecks.checkNotNullParameter("this$0", feedbackListActivity);
                feedbackListActivity.finish();
                return;
            case 9:
                OrderListActivity orderListActivity = (OrderListActivity) this.host;
                int orderListIndex = OrderListActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", orderListActivity);
                orderListActivity.finish();
                return;
            case 10:
                OrderPayActivity orderPayActivity = (OrderPayActivity) this.host;
                int orderPayIndex = OrderPayActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", orderPayActivity);
                orderPayActivity.finish();
                return;
            case 11:
                PReviewCatalogActivity pReviewCatalogActivity = (PReviewCatalogActivity) this.host;
                int catalogPlaceholder = PReviewCatalogActivity.NO_FIELD_PLACEHOLDER;
                NullChecks.checkNotNullParameter("this$0", pReviewCatalogActivity);
                pReviewCatalogActivity.finish();
                return;
            case 12:
                RecitationTopicListActivity recitationTopicListActivity = (RecitationTopicListActivity) this.host;
                int topicListIndex = RecitationTopicListActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", recitationTopicListActivity);
                // Id 12 sets result code 1002 before finishing, so the launching screen's activity
                // result receives it.
                recitationTopicListActivity.setResult(1002);
                recitationTopicListActivity.finish();
                return;
            case 13:
                final VipPayActivity vipPayActivity = (VipPayActivity) this.host;
                int vipPayIndex = VipPayActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", vipPayActivity);
                // Id 13 uses the same dialog type as id 3, but its callback is an inline lambda
                // that finishes the VIP pay screen and returns Unit.
                new AccountCancelDialog(2, vipPayActivity, () -> { vipPayActivity.finish(); return kotlin.Unit.INSTANCE; }).show();
                return;
            default:
                // Ids 14 and up, and negative ids, all land here; the host must then be a
                // WebViewActivity, or the cast throws.
                WebViewActivity webViewActivity = (WebViewActivity) this.host;
                int webViewIndex = WebViewActivity.DEFAULT_INDEX;
                NullChecks.checkNotNullParameter("this$0", webViewActivity);
                webViewActivity.finish();
                return;
        }
    }
}

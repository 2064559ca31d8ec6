/*
 * Runs one of several BookStudyActivity actions, chosen by the type given at construction. The
 * actions are: closing the loading dialog, stopping the engine, moving the ReadView to a given,
 * next or last page, starting book media, initializing the engine, entering the read-along
 * evaluation screen, or resetting the record button. Each case reads the activity's view model and
 * binding when it runs, so it acts on the state at that moment, not on the state when the runnable
 * was created. Cases that move the ReadView do nothing when the binding holds no ReadView.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.mirilor.android.cn.domain.model.RoundedRectangle;
import com.mirilor.android.cn.widget.DrawableImageView;
import com.mirilor.android.cn.widget.RecordButton;
import com.mirilor.android.cn.widget.readView.BookPageView;
import com.mirilor.android.cn.widget.readView.ReadView;

import checks.NullChecks;
import app.databinding.ReadPageBinding;

import java.util.Set;

public final class BookStudyRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 8 have their own branches, and any other value resets
     * the record button.
     */
    public final int type;
    public final BookStudyActivity activity;

    public BookStudyRunnable(int i, BookStudyActivity bookStudyActivity) {
        this.type = i;
        this.activity = bookStudyActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        BookStudyActivity this$0 = this.activity;
        switch (i) {
            case 0:
                // Type 0 is the current page being drawn; type 1 stops the engine.
                this$0.dismissLoadingDialog();

                return;
            case 1:
                this$0.stopEngine();
                return;
            case 2:
                int i_2 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                // Jumps to the view model's page number only when it is a valid index. With 10
                // pages, 0 to 9 are accepted, and 10 or -1 are ignored.
                int i2 = this$0.getViewModel().getPageNumber();
                if (i2 >= 0 && i2 < this$0.getViewModel().getBookPageList().size()) {
                    ReadView readView = ((ReadPageBinding) this$0.getBinding()).readView;
                    if (readView != null) {
                        readView.setCurrentItem(i2);
                        return;
                    }
                    return;
                }
                return;
            // Types 3 and 7 both advance to the page after currentPageIndex. The index is handed
            // to ReadView.setCurrentItem as it is, with no range check here.
            case 3:
                int i3 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                ReadView readView2 = ((ReadPageBinding) this$0.getBinding()).readView;
                if (readView2 != null) {
                    readView2.setCurrentItem(this$0.currentPageIndex + 1);
                    return;
                }
                return;
            case 4:
                int i4 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                this$0.playBookMedia(null, null);
                return;
            case 5:
                int i5 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                ReadView readView3 = ((ReadPageBinding) this$0.getBinding()).readView;
                if (readView3 != null) {
                    // Goes to the last page using totalPageNumber. A count of 12 gives index 11,
                    // and a count of 0 or less gives index 0 rather than -1.
                    int i6 = this$0.totalPageNumber;
                    readView3.setCurrentItem(i6 > 0 ? i6 - 1 : 0);
                    return;
                }
                return;
            case 6:
                int i7 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                BookStudyActivityInitEngineKt.initEngine(this$0);

                return;
            case 7:
                int i8 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                ReadView readView4 = ((ReadPageBinding) this$0.getBinding()).readView;
                if (readView4 != null) {
                    readView4.setCurrentItem(this$0.currentPageIndex + 1);
                    return;
                }
                return;
            case 8:
                int i9 = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", this$0);
                // Playback is stopped first, whether or not the current page turns out to have
                // marks to evaluate.
                this$0.stopPlayback();
                ReadView readView5 = ((ReadPageBinding) this$0.getBinding()).readView;
                // The page drawable and its marked rectangles come from the ReadView's current
                // page. A missing ReadView or page leaves both null, which leads to the toast
                // branch.
                BookPageView curPage = readView5 != null ? readView5.getCurPage() : null;
                Drawable pageDrawable = curPage != null ? curPage.getPageDrawable() : null;
                Set<RoundedRectangle> currentMark = curPage != null ? curPage.getCurrentMark() : null;
                // Evaluation mode starts only when the current page has at least one mark.
                // Otherwise a toast reports that the page has no words to evaluate.
                if (currentMark != null && !currentMark.isEmpty()) {
                    ReadPageBinding readPageBinding = (ReadPageBinding) this$0.getBinding();
                    // The view model switches to mode 3 before the overlay is filled. The overlay
                    // then shows the same page drawable with the marks and the view model's page
                    // review data.
                    this$0.getViewModel().setMode(3);
                    DrawableImageView drawableImageView = readPageBinding.drawableImage;
                    NullChecks.checkNotNull(drawableImageView);
                    // 0 and 8 are View.VISIBLE and View.GONE. The overlay, the more layout and
                    // iconFourth appear; the toolbar, the bottom layout and iconSecond are hidden;
                    // and the bottom frame slides out.
                    drawableImageView.setVisibility(0);
                    drawableImageView.setImageDrawable(pageDrawable);
                    drawableImageView.setRectangles(currentMark, this$0.getViewModel().getPageReviewData());
                    FrameLayout frameContainer = ((ReadPageBinding) this$0.getBinding()).frameContainer;
                    NullChecks.checkNotNullExpressionValue("layoutBottomAction", frameContainer);
                    this$0.fadeSlideOut(frameContainer);
                    ((ReadPageBinding) this$0.getBinding()).subtitleText.setText("跟读评测模式");
                    View toolbarLayout = ((ReadPageBinding) this$0.getBinding()).toolbarLayout;
                    NullChecks.checkNotNullExpressionValue("layoutAddBookshelf", toolbarLayout);
                    toolbarLayout.setVisibility(8);
                    View bottomLayout = ((ReadPageBinding) this$0.getBinding()).bottomLayout;
                    NullChecks.checkNotNullExpressionValue("layoutBookCatalog", bottomLayout);
                    bottomLayout.setVisibility(8);
                    View moreLayout = ((ReadPageBinding) this$0.getBinding()).moreLayout;
                    NullChecks.checkNotNullExpressionValue("layoutBookSetting", moreLayout);
                    moreLayout.setVisibility(0);
                    View iconSecond = ((ReadPageBinding) this$0.getBinding()).iconSecond;
                    NullChecks.checkNotNullExpressionValue("imgBack", iconSecond);
                    iconSecond.setVisibility(8);
                    View iconFourth = ((ReadPageBinding) this$0.getBinding()).iconFourth;
                    NullChecks.checkNotNullExpressionValue("imgCloseTest", iconFourth);
                    iconFourth.setVisibility(0);
                    return;
                }
                this$0.showToast("当前页无评测单词");
                return;
            default:
                // Any unlisted type returns the record button to its initial state.
                NullChecks.checkNotNullParameter("this$0", this$0);
                ((ReadPageBinding) this$0.getBinding()).recordButton.setState(RecordButton.State.INIT);
                return;
        }
    }
}

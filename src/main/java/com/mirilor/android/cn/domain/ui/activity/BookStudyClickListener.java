/*
 * Handles the buttons of the book study screen, with action choosing one of twelve branches that
 * act on the shared BookStudyActivity, its view model and its view binding. The branches read and
 * write activity state such as bookCatalog, isAutoPlaying, currentControl and currentPageIndex,
 * and view-model settings such as mode, auto page and auto play. Because of this, what a click
 * does depends on what earlier clicks and the activity have set. The default branch, reached by
 * any action above 10, toggles auto play and drives the ExoPlayer directly.
 */
package com.mirilor.android.cn.domain.ui.activity;

import android.view.View;
import android.widget.ImageView;

import app.databinding.ReadPageBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.domain.model.BookPageData;
import com.mirilor.android.cn.domain.model.Control;
import com.mirilor.android.cn.domain.provider.SpeechGlobalState;
import com.mirilor.android.cn.domain.ui.dialog.BookCatalogDialog;
import com.mirilor.android.cn.domain.ui.dialog.StudySettingDialog;
import com.mirilor.android.cn.domain.vm.BookStudyViewModel;
import com.mirilor.android.cn.widget.DrawableImageView;
import com.mirilor.android.cn.widget.RecordButton;
import com.mirilor.android.cn.widget.RoundLinearLayout;
import com.mirilor.ext.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import intrinsics.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;

public final class BookStudyClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 pick a named branch; any other value goes to the auto-play toggle.
     */
    public final int action;
    public final BookStudyActivity activity;

    public BookStudyClickListener(int action, BookStudyActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final BookStudyActivity bookStudyActivity = activity;
        switch (action) {
            case 0: {
                // 显示书籍目录对话框
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // Mode 1 builds the catalogue from SpeechGlobalState.audioUrls and any other mode
                // from playQueue. A null source becomes an empty list, so the dialog always
                // receives a list.
                if (bookStudyActivity.getViewModel().getMode() == 1) {
                    // pageIndex 为 1 时使用 audioUrls 作为目录
                    List audioUrls = SpeechGlobalState.audioUrls;
                    if (audioUrls == null) {
                        audioUrls = EmptyList.INSTANCE;
                    }
                    bookStudyActivity.bookCatalog = audioUrls;
                } else {
                    // 其余情况使用 playQueue 作为目录
                    List playQueue = SpeechGlobalState.playQueue;
                    if (playQueue == null) {
                        playQueue = new ArrayList<>();
                    }
                    bookStudyActivity.bookCatalog = playQueue;
                }
                String bookName = bookStudyActivity.bookName;
                List catalogList = bookStudyActivity.bookCatalog;
                // Both branches above have just assigned a non-null list, so this check does not
                // fire on this path.
                if (catalogList == null) {
                    NullChecks.throwUninitializedPropertyAccessException("bookCatalog");
                    throw null;
                }

                // Chapter clicks go to a BookStudyCatalogJumpAction bound to this activity.
                BookStudyCatalogJumpAction onChapterClick = new BookStudyCatalogJumpAction(bookStudyActivity);

                // The catalogue reports a locked (unpaid) entry here: it asks to buy or activate.
                Function1<Long, Unit> onLockedPageClick = pageNumber -> { bookStudyActivity.showPayDialog(); return Unit.INSTANCE; };

                new BookCatalogDialog(bookStudyActivity, bookName, catalogList, onChapterClick, onLockedPageClick).show();
                return;
            }
            case 1: {
                // 自动翻页功能开关
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // Each click flips the auto-page flag and swaps iconFirst to the matching open or
                // close image.
                if (bookStudyActivity.getViewModel().isAutoPage()) {
                    // 关闭自动翻页
                    BookStudyViewModel viewModel = bookStudyActivity.getViewModel();
                    // getClass() only dereferences viewModel; its result is discarded.
                    viewModel.getClass();
                    viewModel.setAutoPage(false);
                    ImageView iconFirst = ((ReadPageBinding)bookStudyActivity.getBinding()).iconFirst;
                    iconFirst.setImageResource(R.mipmap.icon_auto_page_close);
                } else {
                    // 开启自动翻页
                    BookStudyViewModel viewModel = bookStudyActivity.getViewModel();
                    viewModel.getClass();
                    viewModel.setAutoPage(true);
                    ImageView iconFirst = ((ReadPageBinding)bookStudyActivity.getBinding()).iconFirst;
                    iconFirst.setImageResource(R.mipmap.icon_auto_page_open);
                }
                return;
            }
            case 2: {
                // 停止当前播放并清除位置标记
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // Acts only when the record button is in INIT; in any other state the click does
                // nothing.
                if (((ReadPageBinding)bookStudyActivity.getBinding()).recordButton.getCurrentState() == RecordButton.State.INIT) {
                    // 停止播放
                    bookStudyActivity.stopPlayback();

                    ((ReadPageBinding)bookStudyActivity.getBinding()).recordButton.setState(RecordButton.State.INIT);

                    // 隐藏浮层面板
                    RoundLinearLayout layoutPopTest = ((ReadPageBinding)bookStudyActivity.getBinding()).layoutPopTest;
                    NullChecks.checkNotNullExpressionValue("layoutPopTest", layoutPopTest);
                    // Hides the floating test panel with the activity's fade-and-slide animation.
                    bookStudyActivity.fadeSlideOut(layoutPopTest);

                    // 清空图像视图：重置所选区域并刷新显示
                    DrawableImageView drawableImage = ((ReadPageBinding)bookStudyActivity.getBinding()).drawableImage;
                    // Clearing both the selected id and the highlight rectangle, then calling
                    // invalidate, redraws the page image with no highlighted region.
                    drawableImage.selectedId = null;
                    drawableImage.highlightRect = null;
                    drawableImage.invalidate();
                }
                return;
            }
            case 3: {
                // 显示学习设置对话框
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                BookStudyViewModel viewModel = bookStudyActivity.getViewModel();
                // Closing the dialog applies the settings it may have changed.
                final BookStudyActivity activity = bookStudyActivity;
                // Resyncs imgAutoPage with the auto-page flag. Colour 0 is fully transparent, so
                // turning eye care off removes the tint, while turning it on makes
                // updateOverlayColor recompute it.
                kotlin.jvm.functions.Function0<Unit> listener = () -> {
                    ((ReadPageBinding) activity.getBinding()).imgAutoPage.setImageResource(activity.getViewModel().isAutoPage() ? R.mipmap.icon_auto_page_open : R.mipmap.icon_auto_page_close);
                    if (activity.getViewModel().isEyeCareMode()) {
                        activity.updateOverlayColor();
                    } else {
                        activity.overlayContainer.setBackgroundColor(0);
                    }
                    return Unit.INSTANCE;
                };

                new StudySettingDialog(bookStudyActivity, viewModel, listener).show();
                return;
            }
            case 4: {
                // 返回上一页/退出学习
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // The result code 1002 is set before finish so that the calling screen receives
                // it.
                bookStudyActivity.setResult(1002);
                bookStudyActivity.finish();
                return;
            }
            case 5: {
                // 申请录音权限
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // Asks PermissionHelper for RECORD_AUDIO and passes BookStudyRunnable action 8,
                // BookStudyResultConsumer action 1 and ListLoggingConsumer action 1 as its
                // callbacks.
                PermissionHelper.request(bookStudyActivity, "android.permission.RECORD_AUDIO",
                        new BookStudyRunnable(8, bookStudyActivity),
                        new BookStudyResultConsumer(1, bookStudyActivity), new ListLoggingConsumer(1));
                return;
            }
            case 6: {
                // 播放当前 Control
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // view must be non-null because scaleBounce animates the tapped button.
                NullChecks.checkNotNull(view);
                bookStudyActivity.scaleBounce(view);
                Control control = bookStudyActivity.currentControl;
                // Nothing plays while currentControl is null.
                if (control != null) {
                    bookStudyActivity.playControl(control, null, null);
                }
                return;
            }
            case 7: {
                // 播放录音
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                NullChecks.checkNotNull(view);
                bookStudyActivity.scaleBounce(view);
                // Bounces the tapped button, then plays the user's own recording with no extra
                // argument.
                bookStudyActivity.playMyRecord(null);
                return;
            }
            case 8: {
                // 查看当前页笔记
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                int pageCount = bookStudyActivity.getViewModel().getBookPageList().size();
                int pageIndex = bookStudyActivity.currentPageIndex;

                // 确保页码在有效范围内
                if (pageIndex >= 0 && pageIndex < pageCount) {
                    BookPageData bookPage = bookStudyActivity.getViewModel().getBookPageList().get(bookStudyActivity.currentPageIndex);
                    String noteUrl = bookPage.getNoteUrl();
                    // A null or empty note URL only shows a toast; any other value switches the
                    // screen to note mode.
                    if (noteUrl == null || noteUrl.length() == 0) {
                        bookStudyActivity.showToast("暂无笔记");
                    } else {
                        bookStudyActivity.switchToNoteMode();
                    }
                }
                return;
            }
            case 9: {
                // 设置 pageIndex 为 2 后重新开始
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // Auto play and mode 2 are set before playBookMedia, so playback starts with these
                // settings.
                bookStudyActivity.getViewModel().setAutoPlay(true);
                bookStudyActivity.getViewModel().setMode(2);
                bookStudyActivity.playBookMedia(null, null);
                return;
            }
            case 10: {
                // 处理录音按钮多种状态的点击事件
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                RecordButton recordButton = ((ReadPageBinding)bookStudyActivity.getBinding()).recordButton;
                RecordButton.State currentState = recordButton.getCurrentState();
                // REVIEWS stops playback and returns the button to INIT. RECORDING either finishes
                // the take or rejects it as too short. Every other state, INIT included, starts a
                // new recording.
                switch (currentState) {
                    case REVIEWS:
                        // 回听状态：停止播放并重置按钮
                        bookStudyActivity.stopPlayback();
                        ((ReadPageBinding)bookStudyActivity.getBinding()).pageText.setText("立即跟读");
                        ((ReadPageBinding)bookStudyActivity.getBinding()).recordButton.complete();
                        RecordButton recordButton2 = ((ReadPageBinding)bookStudyActivity.getBinding()).recordButton;
                        recordButton2.setState(RecordButton.State.INIT);
                        return;
                    case RECORDING:
                        // 录音中：检查录音时长
                        long currentTimeMillis = System.currentTimeMillis() - bookStudyActivity.getLastCheckTime();
                        if (currentTimeMillis < 1500L) {
                            bookStudyActivity.showToast("录音过短");
                        } else {
                            ((ReadPageBinding)bookStudyActivity.getBinding()).recordButton.complete();
                            bookStudyActivity.stopEngine();
                        }
                        return;
                    default: {
                        // Stores the start time that the RECORDING case measures against; it is
                        // set before testStart begins.
                        bookStudyActivity.setLastCheckTime(System.currentTimeMillis());
                        ((ReadPageBinding)bookStudyActivity.getBinding()).pageText.setText("录音");
                        // Starts an evaluation using the activity's current evaluatingType and
                        // originalText.
                        bookStudyActivity.testStart(bookStudyActivity.evaluatingType, bookStudyActivity.originalText);
                        return;
                    }
                }
            }
            default: {
                // 处理自动播放按钮的点击事件
                int i = BookStudyActivity.DEFAULT_INT;
                NullChecks.checkNotNullParameter("this$0", bookStudyActivity);
                // While auto playing, a click clears the flag and shows the pause icon. The player
                // is paused only when it is set to play when ready.
                if (bookStudyActivity.isAutoPlaying) {
                    bookStudyActivity.isAutoPlaying = false;
                    ((ReadPageBinding)bookStudyActivity.getBinding()).iconFifth.setImageResource(R.mipmap.icon_auto_status_pause);
                    com.google.android.exoplayer2.ExoPlayer player = bookStudyActivity.player;
                    if (player == null) {
                        // player is a late-initialised field; reaching it while unset throws here
                        // instead of continuing.
                        NullChecks.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    if(player.getPlayWhenReady()) {
                        player = bookStudyActivity.player;
                        if (player == null) {
                            NullChecks.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player.pause();
                    }
                } else {
                    bookStudyActivity.isAutoPlaying = true;
                    ((ReadPageBinding)bookStudyActivity.getBinding()).iconFifth.setImageResource(R.mipmap.icon_auto_status_start);
                    // If both view-model auto-play flags are true, playback restarts through
                    // playBookMedia with EmptyIncentiveAction. Otherwise the existing player
                    // simply resumes.
                    if (bookStudyActivity.getViewModel().isAutoPlay() && bookStudyActivity.getViewModel().isAutoPlaying()) {
                        bookStudyActivity.getViewModel().setAutoPlay(true);
                        bookStudyActivity.playBookMedia(null, EmptyIncentiveAction.INSTANCE);
                        return;
                    } else {
                        com.google.android.exoplayer2.ExoPlayer player = bookStudyActivity.player;
                        if (player == null) {
                            NullChecks.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                        player.play();
                    }
                }
            }
        }
    }
}

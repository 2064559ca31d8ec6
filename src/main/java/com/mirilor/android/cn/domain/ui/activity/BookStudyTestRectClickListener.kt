/*
 * Handles a tap on a test rectangle, given a control id or null. A null id closes the test panel,
 * but only while the record button is in INIT state. A non-null id finds the control with
 * sentences on the current page. One sentence opens the inline test panel, showing a saved review
 * when there is one, and several open a SentenceTestPopup whose callbacks run recording and
 * playback; if nothing matches, a toast is shown.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import com.mirilor.android.cn.domain.model.Sentence
import com.mirilor.android.cn.domain.ui.dialog.SentenceTestPopup
import com.mirilor.android.cn.utils.StringUtils
import com.mirilor.android.cn.widget.RecordButton

internal class BookStudyTestRectClickListener(private val owner: BookStudyActivity) : (Long?) -> Unit {
    override fun invoke(it: Long?) {
        val activity = owner
        when (it) {
            null -> {
                // Taps while the record button is in any state other than INIT are ignored here.
                if (activity.binding.recordButton.state == RecordButton.State.INIT) {
                    activity.isTesting = true
                    activity.stopEngine()
                    activity.stopPlayback()
                    activity.binding.layoutPopTest.let { activity.fadeSlideOut(it) }
                    activity.binding.drawableImage.let {
                        it.selectedId = null
                        it.highlightRect = null
                        it.invalidate()
                    }
                }
            }

            else -> {
                // Any non-null id sets isTesting to false before the lookup, even when no control
                // matches.
                activity.isTesting = false
                // 首先尝试从当前页面数据中找
                val pageData = activity.viewModel.bookPageList[activity.currentPageIndex]

                // 从当前页面的controlList中查找有句子的条目
                val currentControl2 = pageData.controlList?.find { control ->
                    control.control.controlId == it && control.content.sentences.isNotEmpty()
                }

                // currentControl is assigned even when nothing matched, so a miss clears the
                // previous control. find keeps the first control with this id and at least one
                // sentence, and a null controlList counts as no match.
                activity.currentControl = currentControl2
                currentControl2?.let { control ->
                    if (control.content.sentences.size == 1) {
                        // Exactly one sentence uses the inline panel and more than one opens the
                        // popup below, since find already excluded controls with no sentences.
                        activity.isLectureNote = false
                        activity.updateControlInfo(control)
                        activity.binding.layoutPlayMine.let { activity.updateRecordVisibility(it) }

                        // 检查是否有已保存的评测结果
                        val savedReview = activity.viewModel.pageReviewData
                            ?.let { review ->
                                val sentence = control.content.sentences.firstOrNull()
                                // The saved review is found by the first sentence's sectionId; a
                                // null pageReviewData or no match leaves savedReview null, and the
                                // unreviewed branch runs.
                                sentence?.let {
                                    review.sentences.find { it.sectionId == sentence.sectionId }
                                }
                            }

                        // Comparing with true treats a null savedReview or isReviewed as not
                        // reviewed.
                        if (savedReview?.isReviewed == true) {
                            // 显示已保存的评测结果
                            activity.binding.layoutPopTest.let { activity.fadeSlideIn(it) }

                            // 记录已保存的录音文件
                            activity.recordFileNames[activity.controlId.toString()] =
                                ("${savedReview.requestId}.wav")
                            // Both maps are keyed by activity.controlId as a string, read after
                            // updateControlInfo; the file name is the saved requestId plus .wav.
                            activity.recordUrls[activity.controlId.toString()] =
                                savedReview.appAudioPath
                            // Without wordScore, this branch leaves the original text view
                            // unchanged.
                            savedReview.wordScore?.let {
                                activity.binding.tvTestOriginal.setScoredText(
                                    text = StringUtils.showTags(
                                        control.content.sentences.firstOrNull()?.originalText
                                            ?: "",
                                        false
                                    ),
                                    wordLevels = it
                                )
                            }
                            // A null saved translation becomes an empty string before showTags.
                            activity.binding.richText?.setContent(
                                StringUtils.showTags(savedReview.translatedText ?: "", false)
                            )

                            // 显示已保存的评分结果
                            activity.binding.layoutPlayMine.setVisibility(View.VISIBLE)
                            activity.binding.richText?.setVisibility(if (activity.viewModel.isShowTranslated) View.VISIBLE else View.GONE)
                            // The explicit Unit keeps the let result non-null, so the trailing
                            // toast shows only when no control matched.
                            Unit
                        } else {
                            // 显示条目内容
                            activity.binding.layoutPopTest.let { activity.fadeSlideIn(it) }
                            // Unreviewed text comes from control.content and passes true to
                            // showTags, while the saved path passes false.
                            activity.binding.tvTestOriginal.setContent(
                                StringUtils.showTags(
                                    control.content.originalText,
                                    true
                                )
                            )
                            activity.binding.richText?.setContent(
                                StringUtils.showTags(
                                    control.content.translatedText,
                                    true
                                )
                            )
                            activity.binding.richText?.setVisibility(if (activity.viewModel.isShowTranslated) View.VISIBLE else View.GONE)

                            // 播放原唱
                            if (activity.viewModel.isPlayOriginal) {
                                // The original plays automatically only when isPlayOriginal is
                                // set.
                                activity.playControl(control, null, null)
                            }
                            Unit
                        }

                    } else {
                        // testDialog is null while updateControlInfo runs, and it is set to the
                        // new popup only after the popup is built.
                        activity.testDialog = null
                        // isLectureNote is true for multi-sentence controls and, as in the
                        // single-sentence branch, is set before updateControlInfo runs.
                        activity.isLectureNote = true
                        activity.updateControlInfo(control)

                        // 显示课文评测
                        val popup =
                            SentenceTestPopup(
                                activity,
                                control,
                                activity.viewModel,
                                // A sentence was picked: it becomes current and is recorded or played.
                                { sentence, recording ->
                                    sentence as Sentence
                                    // The picked sentence becomes currentSentence and sentenceId
                                    // before any action, so the retry callback below can reuse it.
                                    activity.currentSentence = sentence
                                    activity.sentenceId = sentence.sectionId
                                    // A recording value of false or null plays the sentence's
                                    // original instead of starting an evaluation.
                                    if (recording == true) {
                                        activity.testStart(sentence.evaluatingType, sentence.originalText)
                                    } else {
                                        activity.playControl(control, sentence.sectionId, null)
                                    }
                                },
                                // The original of the sentence at this index plays.
                                { index ->
                                    control.content.sentences.getOrNull(index as Int)?.let {
                                        // getOrNull ignores an index outside the list: with three
                                        // sentences, index 5 plays nothing.
                                        activity.playControl(control, it.sectionId, null)
                                    }
                                },
                                {
                                    // This callback stops playback, cancels the engine and clears
                                    // testDialog, which drops the activity's reference to the
                                    // popup.
                                    activity.stopPlayback()
                                    activity.cancelEngine()
                                    activity.testDialog = null
                                    Unit
                                },

                                {
                                    // Restarts evaluation for currentSentence; nothing happens if
                                    // no sentence has been picked yet.
                                    activity.currentSentence?.let { activity.testStart(it.evaluatingType, it.originalText) }
                                },
                                { activity.stopEngine() },
                                { activity.stopPlayback() },
                            )
                        activity.testDialog = popup
                        popup.show(activity.binding.root)

                        // 清除选中条目
                        activity.binding.drawableImage.let {
                            // The selection and highlight are cleared after the popup is shown,
                            // and then redrawn.
                            it.selectedId = null
                            it.highlightRect = null
                            it.invalidate()
                        }
                    }
                } ?: activity.showToast("暂无评测内容")
            }
        }
    }
}

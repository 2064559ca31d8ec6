/*
 * Applies a finished evaluation to the activity's inline test panel. It resets the record button,
 * animates a score icon, writes word-level scores onto the original text, dispatches PageReview
 * for the page and stores the new score on the matching control review in drawableImage. The
 * footer, tail and play-mine panels stay invisible while the incentive sound plays, and only its
 * playNext callback shows them again.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.EvaluationResult
import com.mirilor.android.cn.utils.StringUtils
import com.mirilor.android.cn.widget.RecordButton
import app.intent.PageReview

internal class BookStudyActivityPlayMyRecordResult(
    private val owner: BookStudyActivity,
    private val sing: EvaluationResult
) : () -> Unit {
    override fun invoke() {
        owner.binding.recordButton.state = RecordButton.State.INIT

        // 显示评测结果
        val originalText = owner.currentControl?.content?.originalText
        owner.binding.layoutPlayMine.let { owner.updateRecordVisibility(it) }

        // 显示评测结果动画和内容
        val score = sing.result.overall.toInt()
        // Bands are below 40 none, below 70 low and below 85 mid; for example, overall 69.9
        // truncates to 69 and shows low.
        val scoreIcon = when {
            score < 40 -> R.mipmap.img_test_result_none
            score < 70 -> R.mipmap.img_test_result_low
            score < 85 -> R.mipmap.img_test_result_mid
            else -> R.mipmap.img_test_result_high
        }

        // 显示评分动画
        owner.binding.imgTestResult.run {
            setImageResource(scoreIcon)
            visibility = View.VISIBLE
            alpha = 0f
            scaleX = 0.8f
            scaleY = 0.8f
            animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start()
            // 2秒后自动隐藏
            postDelayed({
                visibility = View.GONE
            }, 2 * 1000L)
        }

        // 更新已评测的句子状态
        val evaluation = sing.result.details
        owner.binding.tvTestOriginal.setScoredText(StringUtils.showTags(originalText ?: "", false), evaluation)
        owner.dispatchIntent(PageReview(owner.pageId))

        // 遍历查找匹配的评测结果并更新分数
        val controlId = owner.controlId
        val newScore = sing.result.overall.toInt()
        owner.binding.drawableImage.let {
            // 更新指定ID的评测结果（保持顺序）
            it.controlReviews = it.controlReviews
                .map { review ->
                    when {
                        // map keeps the review order and replaces every review whose controlId
                        // matches, duplicates included, leaving the others as they are.
                        review.controlId == controlId -> review.copy(score = newScore)
                        else -> review
                    }
                }

            // invalidate makes the view redraw with the updated scores.
            it.invalidate()
        }

        owner.binding.pageText.text = "重新录音"
        // 播放激励音频
        owner.binding.footerPanel.visibility = View.INVISIBLE
        owner.binding.tailPanel.visibility = View.INVISIBLE
        owner.binding.layoutPlayMine.visibility = View.INVISIBLE
        owner.playIncentiveSound(
            score = sing.result.overall,
            playNext = {
                owner.binding.footerPanel.visibility = View.VISIBLE
                owner.binding.tailPanel.visibility = View.VISIBLE
                owner.binding.layoutPlayMine.visibility = View.VISIBLE
            }
        )
    }
}

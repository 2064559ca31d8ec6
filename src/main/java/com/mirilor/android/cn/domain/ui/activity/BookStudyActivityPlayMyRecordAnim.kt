/*
 * Shows an evaluation score in the test dialog. It starts the incentive sound for the overall
 * score, then, only if testDialog is set, picks a score icon, fades and scales it in over 300 ms,
 * hides it after two seconds and reveals the play-mine layout. The dialog's binding must be a
 * RecordBinding, or the cast throws.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.util.Log
import android.view.View
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.EvaluationResult
import app.databinding.RecordBinding

/*
 * 播放我的录音
 */
internal class BookStudyActivityPlayMyRecordAnim(
    private val owner: BookStudyActivity,
    private val sing: EvaluationResult
) : () -> Unit {
    override fun invoke() {
        Log.e("playMyRecord", "long = 播放激励音频")
        // No follow-up runs after the incentive sound finishes.
        owner.playIncentiveSound(sing.result.overall)
        owner.testDialog?.run {
            val score = sing.result.overall.toInt()
            // Overall is truncated by toInt before banding: 84.9 gives 84, which is under 85, so
            // the mid icon shows; 85 and above get the high icon.
            val scoreIcon = when {
                score < 40 -> R.mipmap.img_test_result_none
                score < 70 -> R.mipmap.img_test_result_low
                score < 85 -> R.mipmap.img_test_result_mid
                else -> R.mipmap.img_test_result_high
            }
            val recordBinding = binding as RecordBinding

            // 更新显示
            recordBinding.imgTestResult.apply {
                setImageResource(scoreIcon)
                visibility = View.VISIBLE
                alpha = 0f
                scaleX = 0.8f
                scaleY = 0.8f

                // 添加动画效果
                animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300)
                    .start()

                // 2秒后自动隐藏
                postDelayed({
                    visibility = View.GONE
                }, 2 * 1000L)
            }

            // 显示播放我的录音
            recordBinding.layoutPlayMine.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows the evaluation result for the current reading item and plays an incentive sound chosen
 * from the overall score. It then refreshes the my-recording panel and clears the initialized
 * flag.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.view.View
import com.mirilor.android.cn.domain.model.EvaluationResult

class ShowReadingResultAction(
    private val activity: ReadingRecitationActivity,
    private val sing: EvaluationResult,
) : () -> Unit {
    override fun invoke() {
        // While paused, the whole step is skipped, so initialized also stays unchanged.
        if (activity.paused) return
        val text = activity.currentLib?.titleType?.text
        activity.showResult(text, sing)
        activity.playIncentiveSound(sing.result.overall, activity.noEnd)
        activity.binding.layoutPlayMine.visibility =
            if (activity.readingLocalPaths.containsKey("${activity.currentLib?.id}_${activity.type}")) View.VISIBLE else View.GONE
        activity.viewModel.initialized = false
    }
}

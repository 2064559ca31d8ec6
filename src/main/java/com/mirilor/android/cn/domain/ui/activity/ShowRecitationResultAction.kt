/*
 * Shows the evaluation result for the current recitation item and plays the incentive sound with a
 * no-op completion. It then clears the initialized flag.
 */
package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.model.EvaluationResult

class ShowRecitationResultAction(
    private val activity: ReadingRecitationActivity,
    private val sing: EvaluationResult,
) : () -> Unit {
    override fun invoke() {
        // While paused, it returns early and leaves the result, the sound and initialized
        // untouched.
        if (activity.paused) return
        val text = activity.currentLib?.titleType?.text
        activity.showResult(
            text,
            sing,
        )

        // Unlike ShowReadingResultAction, the my-recording layout is not
        // refreshed here.
        activity.playIncentiveSound(sing.result.overall, EmptyRecitationIncentiveAction)
        activity.viewModel.initialized = false
    }
}

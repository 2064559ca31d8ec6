package com.mirilor.android.cn.domain.ui.activity

import com.mirilor.android.cn.domain.model.EvaluationResult

class ReadingRecitationRequestPermission1_2_1_2_1(
    private val activity: ReadingRecitationActivity,
    private val sing: EvaluationResult,
) : () -> Unit {
    override fun invoke() {
        // While paused nothing is shown and initialized stays true.
        if (activity.paused) return
        val text = activity.currentLib?.titleType?.text
        activity.showResult(
            text,
            sing,
        )

        // Unlike ReadingRecitationRequestPermission1_2_1_1_1, the my-recording layout is not
        // refreshed here.
        activity.playIncentiveSound(sing.result.overall, ReadingRecitationRequestPermission1_2_1_2_1_1)
        activity.viewModel.initialized = false
    }
}

/*
 * A regex replacement callback that swaps each whole match for its first capture group alone.
 */
package com.mirilor.android.cn.utils

internal object TagsHandleAnnotationReplacer : Function1<MatchResult, CharSequence> {
    override fun invoke(match: MatchResult): CharSequence {
        return match.groupValues[1]
    }
}

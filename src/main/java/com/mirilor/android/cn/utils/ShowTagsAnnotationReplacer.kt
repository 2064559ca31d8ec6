/*
 * A regex replacement callback that returns capture group 2 and turns every backslash into a
 * forward slash.
 */
package com.mirilor.android.cn.utils

internal object ShowTagsAnnotationReplacer : Function1<MatchResult, CharSequence> {
    override fun invoke(match: MatchResult): CharSequence {
        return match.groupValues[2].replace('\\', '/')
    }
}

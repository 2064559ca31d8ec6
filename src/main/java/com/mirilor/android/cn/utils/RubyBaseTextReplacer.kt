/*
 * A regex replacement callback that swaps each match for its first capture group and drops the
 * rest of the match.
 */
package com.mirilor.android.cn.utils

internal object RubyBaseTextReplacer : Function1<MatchResult, CharSequence> {
    override fun invoke(it: MatchResult): CharSequence {
        return it.groupValues[1]
    }
}

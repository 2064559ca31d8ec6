/*
 * Builds a new Scroller on each call, using the page delegate's view context and a linear
 * interpolator for constant-speed scrolling.
 */
package com.mirilor.android.cn.widget.readView.delegate

import android.view.animation.LinearInterpolator
import android.widget.Scroller

internal class LinearScrollerFactory(val pageDelegate: PageDelegate) : () -> Scroller {
    override fun invoke(): Scroller {
        return Scroller(
            pageDelegate.view.context, LinearInterpolator()
        )
    }
}

package com.mirilor.ext.curl

import android.graphics.Bitmap
import android.graphics.Color

/**
 * One curl page: a texture and a colour for each side.
 */
class Page {
    var frontTexture: Bitmap? = null
    var backTexture: Bitmap? = null
    var frontColor: Int = Color.WHITE
    var backColor: Int = Color.WHITE

    fun setTexture(texture: Bitmap?, side: Int) {
        if (side == SIDE_BACK) backTexture = texture else frontTexture = texture
    }

    companion object {
        const val SIDE_FRONT = 1
        const val SIDE_BACK = 2
    }
}

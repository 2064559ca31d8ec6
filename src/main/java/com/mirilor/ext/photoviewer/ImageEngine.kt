/*
 * Lets a caller react to a long press on a shown image path.
 */
package com.mirilor.ext.photoviewer

import android.content.Context
import android.view.View

interface ImageEngine {

    fun onLongClick(context: Context, view: View, path: String)
}

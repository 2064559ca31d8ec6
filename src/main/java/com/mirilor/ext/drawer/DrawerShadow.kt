/*
 * View subclass that adds nothing beyond the two-argument constructor.
 */
package com.mirilor.ext.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View

class DrawerShadow(context: Context,
                   attrs: AttributeSet?) :
        View(context, attrs)

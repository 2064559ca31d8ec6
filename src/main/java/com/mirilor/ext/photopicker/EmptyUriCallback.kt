/*
 * A shared callback that takes a possibly null Uri and ignores it.
 */
package com.mirilor.ext.photopicker

import android.net.Uri

object EmptyUriCallback : (Uri?) -> Unit {
    // No-op callback
    public override fun invoke(uri: Uri?) {
    }
}

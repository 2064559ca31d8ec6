package com.mirilor.ext.curl

class CurlRenderer {
    /**
     * Callbacks from the renderer for each frame drawn, page size changes and surface creation.
     */
    interface Observer {

        /**
         * Called on each frame draw.
         */
        fun onDrawFrame()

        /**
         * Called when the page size changes.
         * @param width
         * @param height
         */
        fun onPageSizeChanged(width: Int, height: Int)

        /**
         * Called when the surface is created.
         */
        fun onSurfaceCreated()
    }
}

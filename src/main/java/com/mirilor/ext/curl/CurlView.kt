package com.mirilor.ext.curl

interface CurlView {
    /**
     * Supplies page content; updatePage may receive a null page, so implementations must check it.
     */
    interface PageProvider {
        /**
         * Returns the number of pages
         */
        fun getPageCount(): Int

        /**
         * Called for page to bind content to it.
         * @param page Page to update
         * @param atIndex Index of the page to be updated
         * @param width Width of the page in pixels
         * @param height Height of the page in pixels
         */
        fun updatePage(page: Page?,
                       atIndex: Int,
                       width: Int,
                       height: Int)
    }

    /**
     * Notified with the new width and height.
     */
    interface SizeChangedObserver {
        fun onSizeChanged(width: Int, height: Int)
    }
}

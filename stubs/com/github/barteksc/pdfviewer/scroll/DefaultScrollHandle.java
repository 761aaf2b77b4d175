/*
 * Stand-in for AndroidPdfViewer (a renderer, not rebuilt): it opens the real file with PDFBox for
 * its page count and draws only the page number; a horizontal swipe turns the page.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}

/*
 * Stand-in for AndroidPdfViewer (a renderer, not rebuilt): it opens the real file with PDFBox for
 * its page count and draws only the page number; a horizontal swipe turns the page.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}

/*
 * Stand-in for AndroidPdfViewer (a renderer, not rebuilt): it opens the real file with PDFBox for
 * its page count and draws only the page number; a horizontal swipe turns the page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {
    private final Paint paint = new Paint();
    private OnPageChangeListener onPageChangeListener;
    private boolean nightMode;
    private int currentPage;
    private int pageCount;
    private float downX;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(40);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? Color.BLACK : Color.WHITE);
        paint.setColor(nightMode ? Color.WHITE : Color.BLACK);
        if (pageCount > 0) canvas.drawText("Page " + (currentPage + 1) + " of " + pageCount, 40, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            jumpTo(currentPage + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }

    /**
     * Private here, though AndroidPdfViewer lets callers call jumpTo.
     */
    private void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (page == currentPage) return;
        currentPage = page;
        invalidate();
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private boolean nightMode;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        /**
         * The options below shape a renderer's layout and have nothing to change here.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageFling(boolean pageFling) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        /**
         * Runs on the calling thread and calls onLoad and the first onPageChanged before it
         * returns, where AndroidPdfViewer decodes in the background and calls back later.
         */
        public void load() {
            // Only a file path is read: uri.getPath() of a content Uri names no file, whereas
            // AndroidPdfViewer opens any Uri through the content resolver.
            try (PDDocument document = Loader.loadPDF(new File(uri.getPath()))) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                pageCount = 0;
                if (onErrorListener != null) onErrorListener.onError(e);
                return;
            }
            PDFView.this.onPageChangeListener = onPageChangeListener;
            PDFView.this.nightMode = nightMode;
            currentPage = -1;
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pageCount);
            jumpTo(defaultPage);
        }
    }
}

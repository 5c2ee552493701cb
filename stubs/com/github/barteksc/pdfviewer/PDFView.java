// Stand-in for the PDFView of barteksc's AndroidPdfViewer (not on Maven Central), written from the app's callers.
// It shows one page of a PDF file (the default page), drawn by the platform's PdfRenderer and scaled to the
// view's width; it does not scroll or zoom. A file that cannot be read leaves the view empty.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;

/**
 * Draws the chosen page during load() itself, on the calling thread; the library's PDFView decodes
 * the document in a background task. That library also reports a failed load to an error listener,
 * which this Configurator has no setter for.
 */
public class PDFView extends View {
    private File file;
    private int page;
    private int spacing;
    private boolean swipeEnabled = true;
    private ScrollHandle scrollHandle;
    private Bitmap pageBitmap;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Stays at the defaultPage of the last load (0 before any load). In the library's PDFView, the
     * current page moves with the page the user scrolls to.
     */
    public int getCurrentPage() {
        return page;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public int getSpacing() {
        return spacing;
    }

    /** Frees the rendered page. */
    public void recycle() {
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        file = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (file != null && w != oldw) {
            render();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null && !pageBitmap.isRecycled()) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        }
    }

    private void render() {
        int width = getWidth();
        if (file == null || width <= 0) return;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            if (renderer.getPageCount() == 0) return;
            int index = Math.max(0, Math.min(page, renderer.getPageCount() - 1));
            try (PdfRenderer.Page p = renderer.openPage(index)) {
                int height = Math.max(1, Math.round(width * (float) p.getHeight() / Math.max(1, p.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                p.render(bitmap, new Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                if (pageBitmap != null) pageBitmap.recycle();
                pageBitmap = bitmap;
            }
        } catch (Exception | LinkageError e) {
            pageBitmap = null;
        }
        invalidate();
    }

    /** Settings of one load, ended by load(). */
    public class Configurator {
        private final File source;
        private int defaultPage;
        private boolean enableSwipe = true;
        private ScrollHandle handle;
        private int spacingDp;

        Configurator(File source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.handle = scrollHandle;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacingDp = spacing;
            return this;
        }

        public void load() {
            file = source;
            page = defaultPage;
            swipeEnabled = enableSwipe;
            scrollHandle = handle;
            spacing = spacingDp;
            render();
        }
    }
}

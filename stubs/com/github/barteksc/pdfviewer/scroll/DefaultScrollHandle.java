// Stand-in for the default scroll handle of barteksc's AndroidPdfViewer (not on Maven Central), written from the
// app's callers. The stand-in PDFView shows one page and no handle; this only keeps its settings.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {
    private final Context context;
    private final boolean inverted;

    public DefaultScrollHandle(Context context) {
        this(context, false);
    }

    public DefaultScrollHandle(Context context, boolean inverted) {
        this.context = context;
        this.inverted = inverted;
    }

    public boolean isInverted() {
        return inverted;
    }
}

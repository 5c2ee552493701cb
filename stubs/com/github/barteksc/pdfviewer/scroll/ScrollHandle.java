// Stand-in for the scroll handle of barteksc's AndroidPdfViewer (not on Maven Central), written from the app's
// callers: the handle shown at the side of a PDFView.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}

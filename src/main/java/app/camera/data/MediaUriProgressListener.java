/*
 * Progress listener for exporting a list of content URIs that turns per-chunk byte deltas into one
 * running total across all files. The total is the sum of each URI's size, read once at
 * construction on the calling thread. Per-file totals from the copy helper are ignored. Each delta
 * is added to doneBytes, and the sums are then reported on the main thread.
 */
package app.camera.data;

import android.net.Uri;

import com.dorratec.common.util.FileUtils2;
import app.repository.MediaExporter;
import app.storage.SafHelper;

import java.util.Iterator;
import java.util.List;

public class MediaUriProgressListener implements SafHelper.ProgressListener {
    public final MediaExporter.ExportProgressListener callback;
    public long doneBytes;
    public final MediaLocalDataSource source;
    public long totalBytes;
    public final List uris;

    public MediaUriProgressListener(final MediaLocalDataSource source, final List uris, final MediaExporter.ExportProgressListener callback) {
        this.source = source;
        this.uris = uris;
        this.callback = callback;
        this.doneBytes = 0L;
        this.totalBytes = 0L;
        Iterator<Uri> it = ((List<Uri>) uris).iterator();
        while (it.hasNext()) {
            // Example: URIs of 400 and 600 bytes give a total of 1000, the denominator of every
            // report.
            this.totalBytes += FileUtils2.getSize(it.next());
        }
    }

    @Override // app.storage.SafHelper.ProgressListener
    public void onTotal(long bytes) {
    }

    @Override // app.storage.SafHelper.ProgressListener
    public void onProgress(long delta) {
        this.doneBytes += delta;
        this.source.executors.mainThread().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The fields are read when this task runs, so a report may already include deltas
                // added after it was posted.
                MediaUriProgressListener.this.callback.onProgress(MediaUriProgressListener.this.doneBytes, MediaUriProgressListener.this.totalBytes);
            }
        });
    }
}

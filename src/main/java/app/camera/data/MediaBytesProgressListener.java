/*
 * Progress listener for copying several Media items that turns per-chunk byte deltas into one
 * running total across all files. The total is the sum of each item's file size, read once when
 * the listener is built, and the copy helper's own per-file totals are ignored. Each delta is
 * added on the copying thread, and the totals are then reported on the main thread.
 */
package app.camera.data;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.zyplay.app.data.db.entities.Media;
import app.repository.MediaExporter;
import app.storage.SafHelper;

import java.util.Iterator;
import java.util.List;

public class MediaBytesProgressListener implements SafHelper.ProgressListener {
    public final MediaExporter.ExportProgressListener callback;
    /**
     * Volatile so that the posted main-thread task reads the latest sum written by the copying
     * thread.
     */
    public volatile long doneBytes;
    public final List medias;
    public final MediaLocalDataSource source;
    public long totalBytes;

    public MediaBytesProgressListener(final MediaLocalDataSource source, final List medias, final MediaExporter.ExportProgressListener callback) {
        this.source = source;
        this.medias = medias;
        this.callback = callback;
        this.doneBytes = 0L;
        this.totalBytes = 0L;
        Iterator it = medias.iterator();
        while (it.hasNext()) {
            this.totalBytes += FileUtils2.getSize(((Media) it.next()).uri);
        }
    }

    @Override // app.storage.SafHelper.ProgressListener
    public void onTotal(long bytes) {
    }

    @Override // app.storage.SafHelper.ProgressListener
    public void onProgress(long delta) {
        // Example: items of 300 and 700 bytes give a total of 1000; deltas of 200 and then 300
        // report 200/1000 and then 500/1000.
        this.doneBytes += delta;
        this.source.executors.mainThread().execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The fields are read when the task runs, not when it is posted, so a report can
                // already include later deltas.
                MediaBytesProgressListener.this.callback.onProgress(MediaBytesProgressListener.this.doneBytes, MediaBytesProgressListener.this.totalBytes);
            }
        });
    }
}

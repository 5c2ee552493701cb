/*
 * Callbacks for the start, stop, pause, resume and progress of a task on a RecordSurface, plus
 * getItems, which returns a list of surfaces, and release.
 */
package listeners2;

import recording.RecordSurface;

import java.util.List;

public interface TaskListener {
    void onStart(RecordSurface recordSurface);

    void onStop(RecordSurface recordSurface);
    List<RecordSurface> getItems();
    void onPause(RecordSurface recordSurface);

    void onResume(RecordSurface recordSurface);

    void onProgress(RecordSurface recordSurface, long total);
    void release();
}

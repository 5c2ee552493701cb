package listeners2;

import recording.RecordSurface;

/**
 * A TaskListener with empty start, pause, resume and progress callbacks
 */

public abstract class SimpleTaskListener implements TaskListener {

    /**
     * Subclasses still have to implement onStop, getItems and release.
     */
    @Override
    public void onStart(RecordSurface recordSurface) {}
    
    @Override
    public void onPause(RecordSurface recordSurface) {}

    @Override
    public void onResume(RecordSurface recordSurface) {}
    
    @Override
    public void onProgress(RecordSurface recordSurface, long progress) {}
}

/*
 * Pairs a scan controller, which is given a listener and started or stopped, with a listener whose
 * found and finished callbacks are marked for the main thread.
 */
package ui.scan;

import androidx.annotation.MainThread;

import video.MediaItem;

public interface ScanContract {

    interface ScanController {

        void setListener(ScanListener listener);

        void start();

        void stop();
    }

    interface ScanListener {
        @MainThread
        void onVideoFound(MediaItem item);

        @MainThread
        void onScanFinished();
    }
}

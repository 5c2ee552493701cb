/*
 * Groups a loader contract (set a listener, then start or stop) with a listener whose callbacks
 * run on the main thread.
 */
package video.picker;

import androidx.annotation.MainThread;

import app.editor.VideoMedia;

public interface VideoLoading {

    interface Loader {

        void setListener(Listener listener);

        void stop();

        void start();
    }

    interface Listener {

        @MainThread
        void onVideoSelected(VideoMedia video);

        @MainThread
        void onNoVideo();
    }
}

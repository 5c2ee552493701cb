/*
 * Callback contract for the prepare, start and stop stages of recording.
 */
package app.callback;

public interface RecordingListener {

    void onPrepare();

    void onStart();

    void onStop();
}

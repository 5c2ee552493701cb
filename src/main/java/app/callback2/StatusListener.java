/*
 * Receives status events: ready, progress, pause and resume, toggling, state changes, connection,
 * finish, cancel and failure. onError reports an int, while onFailure reports a Throwable.
 */
package app.callback2;

public interface StatusListener {

    void onReady();

    void onCancel();

    void onFinish();

    void onFailure(Throwable error);

    void onProgress(int progress);

    void onResume();

    void onPause();

    void onToggled(boolean isFront);

    void onStateChanged(int state);

    void onConnect();

    void onDisconnect();

    void onError(int which);
}

package app.callback2;

/**
 * Hears a run that the gimbal carries out (a path shot): onUnsupported when the gimbal can't run
 * one, onUploadProgress (percent) while the path is sent, onStarted with the frame count of each
 * stretch, onProgress with the frame reached, onCompleted at the end, onFailed on an error.
 * onIndex, onValues, onFinish and onError2 are the same calls under other names and pass on to
 * the full ones; onStart and onStep are heard by nothing here.
 */
public interface ProgressListener extends ErrorListener {

    void onUnsupported();

    void onFailed(Throwable error);

    void onStarted(int[] totals);

    void onProgress(int index);

    void onUploadProgress(int uploadProgress);

    void onCompleted();

    default void onStart() {
    }

    /**
     * onStep reports a change amount, while onIndex reports a position.
     */
    default void onStep(int delta) {
    }

    default void onIndex(int index) {
        onProgress(index);
    }

    default void onValues(int[] values) {
        onStarted(values);
    }

    default void onFinish() {
        onCompleted();
    }

    @Override
    default void onError2(Throwable error) {
        onFailed(error);
    }

}

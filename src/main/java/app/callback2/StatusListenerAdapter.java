/*
 * Redeclares all twelve StatusListener methods as abstract and adds nothing, so implementers still
 * supply every callback. It gives StatusHelper a narrower parameter type.
 */
package app.callback2;

public interface StatusListenerAdapter extends StatusListener {

    @Override
    void onReady();

    @Override
    void onCancel();

    @Override
    void onFinish();

    @Override
    void onFailure(Throwable error);

    @Override
    void onProgress(int progress);

    @Override
    void onResume();

    @Override
    void onPause();

    @Override
    void onToggled(boolean isFront);

    @Override
    void onStateChanged(int state);

    @Override
    void onConnect();

    @Override
    void onDisconnect();

    @Override
    void onError(int which);
}

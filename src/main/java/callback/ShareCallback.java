package callback;

/**
 * Outcome of sharing to a platform: done, cancelled by the user, or failed with the platform's
 * reason code and message.
 */
public interface ShareCallback {

    void onComplete();

    void onCancel();

    void onError(int reason, String message);
}

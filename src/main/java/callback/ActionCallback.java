package callback;

/**
 * Result of a community action (post, like, follow, delete...). {@link #onSuccess()} reports success;
 * the other methods report a failure in the form the caller has at hand (a message, a string
 * resource id or a code) and do nothing unless the listener overrides them.
 */
public interface ActionCallback {

    void onSuccess();

    /** Success with the server's reply; reported as a plain success unless overridden. */
    default void onSuccess(Object entity) {
        onSuccess();
    }

    default void onProgress(int progress) {
    }

    /** A failure with a message to show. */
    default void onError(String message) {
    }

    /** A failure with a string resource id to show. */
    default void onError(int messageRes) {
    }

    /** A failed request: reported through {@link #onError(String)} unless overridden. */
    default void onError(Throwable error, int httpCode, String message) {
        onError(message);
    }

    default void onErrorRes(int messageRes) {
    }

    default void onErrorMessage(int messageRes) {
    }

    default void onErrorCode(int code) {
    }

    default void onFailure(int code) {
    }

    default void onFailure(String message) {
    }

    /** The content was refused as not allowed; the argument is the message's string resource id. */
    default void onIllegalContent(int messageRes) {
    }

    default void showError(String message) {
    }

    default void showErrorResource(int messageRes) {
    }
}

package action;

/**
 * Answer to a confirmation dialog or to an action: confirmed or cancelled, or success or failure.
 * Each method does nothing unless the listener overrides it.
 */
public interface ActionCallback {

    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onSuccess() {
    }

    default void onFailure(String message) {
    }

    default void onFailureCode(int errorCode) {
    }
}

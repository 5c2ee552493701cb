package permission;

/**
 * The answer to a {@link PermissionRequest}: the action to run once every permission is held, and
 * what to do when one is refused. Each listener overrides the pair under the names it uses
 * (granted/denied, confirm/cancel, ...); the others stay empty.
 */
public interface ActionCallback {

    /** Every permission is held. */
    default void onGranted() {
    }

    /** A permission was refused. */
    default void onDenied() {
    }

    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onRejected() {
    }

    default void onAccepted() {
    }

    default void refreshNearby() {
    }

    default void onSocialNearEmpty() {
    }

    default void onDismiss() {
    }

    /**
     * What {@link PermissionChain} reports when a link's permission is refused (the permission
     * helper reports a refusal through its onGranted/onDenied): the listener's refusal side.
     */
    default void onSuccess() {
        onDenied();
        onCancel();
        onAccepted();
        onSocialNearEmpty();
        onDismiss();
    }

    /**
     * What {@link PermissionChain} reports when its last link's permission is held, i.e. every
     * permission of the request is: the listener's action side.
     */
    default void onFailure() {
        onGranted();
        onConfirm();
        onRejected();
        refreshNearby();
    }
}

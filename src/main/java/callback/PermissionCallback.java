package callback;

/** What to do once a permission request is answered; see {@link Callback}. */
public interface PermissionCallback extends Callback {
}

/*
 * Asks for permissions one at a time as a singly linked chain. Each link shows the permission
 * helper's request for its own permission, and the helper's onRequest callback starts the next
 * link with the same two display flags. A link's rationale and settings texts must be set before
 * execute, which reads them once when it configures the builder.
 */
package permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.permission.PermissionCallback;

import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;

public class PermissionChain {
    @Nullable
    public ActionCallback callback;
    @NonNull
    public FragmentManager fragmentManager;
    @NonNull
    public Permission permission;
    @Nullable
    public PermissionChain next;
    public boolean rationaleEnabled = false;
    public String rationaleMessage = "";
    public boolean settingsEnabled = false;
    public String settingsMessage = "";

    public PermissionChain(@NonNull FragmentManager fragmentManager, @NonNull Permission permission, @Nullable PermissionChain next, @Nullable ActionCallback actionCallback) {
        this.fragmentManager = fragmentManager;
        this.permission = permission;
        this.next = next;
        this.callback = actionCallback;
    }

    /**
     * Static accessors that the anonymous callback in execute uses to read this link's fields.
     */
    public static ActionCallback getCallback(PermissionChain permissionChain) {
        return permissionChain.callback;
    }

    public static PermissionChain getNext(PermissionChain permissionChain) {
        return permissionChain.next;
    }

    public void execute(boolean showRationale, boolean showSettings) {
        // Without a permission or a fragment manager nothing is shown; the callback, if any, gets
        // onSuccess and the chain stops here.
        if (this.permission == null || this.fragmentManager == null) {
            ActionCallback actionCallback = this.callback;
            if (actionCallback != null) {
                actionCallback.onSuccess();
                return;
            }
            return;
        }
        EasyPermissionHelp.RequestBuilder builder = new EasyPermissionHelp.RequestBuilder(this.permission, null);
        // The helper's dialogs: the one for a permission refused before (rationale) and the one
        // right after a refusal (settings); both show this link's text.
        builder.tipDialogEnabled = true;
        // Each dialog appears only if both the request-wide flag and this link's own flag are on;
        // for example showRationale true with a link whose rationale text was empty leaves the
        // rationale off.
        builder.rationaleEnabled = showRationale && this.rationaleEnabled;
        builder.deniedDialogEnabled = showSettings && this.settingsEnabled;
        // One text serves both dialogs: the settings text wins whenever settings is enabled on
        // this link, otherwise the rationale text is used.
        String message = this.settingsEnabled ? this.settingsMessage : this.rationaleMessage;
        // A null or empty text turns the custom message off and is passed on as an empty string.
        builder.setCustomMessage(message != null && !message.isEmpty(), message == null ? "" : message);
        builder.callback = new PermissionCallback() {
            @Override
            public void onDenied() {
                // Denial and grant both report onSuccess to this link's callback, and neither one
                // starts the next link.
                ActionCallback actionCallback = PermissionChain.getCallback(PermissionChain.this);
                if (actionCallback != null) {
                    actionCallback.onSuccess();
                }
            }

            @Override
            public void onGranted() {
                ActionCallback actionCallback = PermissionChain.getCallback(PermissionChain.this);
                if (actionCallback != null) {
                    actionCallback.onSuccess();
                }
            }

            @Override
            public void onRequest() {
                // Continue with the next link; the last link reports the end of the chain.
                if (PermissionChain.getNext(PermissionChain.this) != null) {
                    PermissionChain.getNext(PermissionChain.this).execute(showRationale, showSettings);
                }
                // next is read when onRequest fires, so a setNext call made after execute still
                // changes where the chain goes.
                if (PermissionChain.getNext(PermissionChain.this) == null && PermissionChain.getCallback(PermissionChain.this) != null) {
                    PermissionChain.getCallback(PermissionChain.this).onFailure();
                }
            }
        };
        builder.show(this.fragmentManager);
    }

    public void setRationale(boolean enabled, String message) {
        this.rationaleEnabled = enabled;
        this.rationaleMessage = message;
    }

    public void setSettings(boolean enabled, String message) {
        this.settingsEnabled = enabled;
        this.settingsMessage = message;
    }

    public void setNext(PermissionChain permissionChain) {
        this.next = permissionChain;
    }
}

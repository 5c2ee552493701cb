/*
 * Turns an array of permissions into a PermissionChain, one link per permission in array order,
 * and starts it. Rationale and denied texts are matched to permissions by position, and the two
 * request-wide flags pass to the chain, which combines them with each link's own setting.
 */
package permission;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dorratec.permission.Permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    /**
     * First and last links of the chain built by the latest request call; lastRequest is where the
     * next link is appended.
     */
    public PermissionChain firstRequest;
    public PermissionChain lastRequest;
    @NonNull
    public List<Permission> permissions = new ArrayList<>();
    public List<String> rationaleMessages = new ArrayList<>();
    public List<String> deniedMessages = new ArrayList<>();
    public boolean showRationale = true;
    public boolean showSettings = true;

    /**
     * A null array leaves the list empty, which later makes request do nothing; duplicates are
     * kept in order.
     */
    public PermissionRequest(@NonNull Permission[] permissions) {
        if (permissions != null) {
            for (Permission permission : permissions) {
                this.permissions.add(permission);
            }
        }
    }

    /** The callers' lambdas: the action to run once every permission is held. */
    public void request(@NonNull FragmentManager fragmentManager, @NonNull Runnable onGranted) {
        // Wraps the Runnable in an ActionCallback that overrides only onGranted.
        request(fragmentManager, new ActionCallback() {
            @Override
            public void onGranted() {
                onGranted.run();
            }
        });
    }

    // Builds a chain with one link per permission and starts it from the first link.
    public void request(@NonNull FragmentManager fragmentManager, @Nullable ActionCallback actionCallback) {
        // With no permissions or no fragment manager no chain is built and the callback is never
        // invoked.
        if (this.permissions.size() != 0 && fragmentManager != null) {
            this.firstRequest = null;
            this.lastRequest = null;
            for (int i = 0; i < this.permissions.size(); i++) {
                PermissionChain permissionChain = new PermissionChain(fragmentManager, this.permissions.get(i), null, actionCallback);
                // Texts are matched by index: with three permissions and rationale texts {"A"}
                // only the first link gets a rationale, and the other two keep the defaults of off
                // and empty.
                if (i < this.rationaleMessages.size()) {
                    String rationaleMessage = this.rationaleMessages.get(i);
                    // A null or empty text (TextUtils.isEmpty) disables that link's dialog while
                    // still storing the text.
                    permissionChain.setRationale(!TextUtils.isEmpty(rationaleMessage), rationaleMessage);
                }
                if (i < this.deniedMessages.size()) {
                    String deniedMessage = this.deniedMessages.get(i);
                    permissionChain.setSettings(!TextUtils.isEmpty(deniedMessage), deniedMessage);
                }
                if (i == 0) {
                    this.firstRequest = permissionChain;
                } else {
                    // Each later link goes behind the previous one, which keeps array order.
                    this.lastRequest.setNext(permissionChain);
                }
                this.lastRequest = permissionChain;
            }
            PermissionChain first = this.firstRequest;
            if (first != null) {
                first.execute(this.showRationale, this.showSettings);
            }
        }
    }

    /**
     * Appends rather than replaces: calling it twice with {"a"} gives {"a", "a"}, so the second
     * permission also gets "a".
     */
    public PermissionRequest setDeniedMessages(String[] messages) {
        if (messages != null) {
            this.deniedMessages.addAll(Arrays.asList(messages));
        }
        return this;
    }

    public PermissionRequest setShowRationale(boolean showRationale) {
        this.showRationale = showRationale;
        return this;
    }

    public PermissionRequest setShowSettings(boolean showSettings) {
        this.showSettings = showSettings;
        return this;
    }

    /**
     * Appends in the same way as setDeniedMessages; a null array is ignored.
     */
    public PermissionRequest setRationaleMessages(String[] messages) {
        if (messages != null) {
            this.rationaleMessages.addAll(Arrays.asList(messages));
        }
        return this;
    }
}

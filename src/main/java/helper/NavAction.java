package helper;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

/**
 * Out of the set-password screen (SetPassFragment) to the password login.
 */
public final class NavAction {
    private NavAction() {
    }

    @NonNull
    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
    }
}

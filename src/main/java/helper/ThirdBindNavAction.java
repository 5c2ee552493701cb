package helper;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

/**
 * Out of the third-party bind code screen (ThirdBindFragment): on to setting the password.
 */
public final class ThirdBindNavAction {
    private ThirdBindNavAction() {
    }

    @NonNull
    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.action_global_setPassFragment);
    }
}

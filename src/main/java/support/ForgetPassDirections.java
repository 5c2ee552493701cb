package support;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

/**
 * Out of the forgotten-password code screen (ForgetPassFragment): on to setting the new password.
 */
public class ForgetPassDirections {
  @NonNull
  public static NavDirections action() {
    return new ActionOnlyNavDirections(R.id.action_global_setPassFragment);
  }
}

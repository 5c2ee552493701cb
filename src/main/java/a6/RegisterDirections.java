package a6;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

/**
 * The taps out of the register screen (RegisterFragment): the user agreement, and on to setting the password once the code is checked.
 */
public class RegisterDirections {
  @NonNull
  public static NavDirections toAgreement() {
    return LoginDirections.agreement(false);
  }

  @NonNull
  public static NavDirections toNext() {
    return new ActionOnlyNavDirections(R.id.action_global_setPassFragment);
  }
}

package a6;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

/**
 * The taps out of the code login screen (LoginQuickFragment): registering and the privacy policy.
 */
public class LoginQuickDirections {
  @NonNull
  public static NavDirections toRegister() {
    return LoginDirections.toRegister();
  }

  @NonNull
  public static NavDirections toPrivacy() {
    return LoginDirections.toPrivacy();
  }
}

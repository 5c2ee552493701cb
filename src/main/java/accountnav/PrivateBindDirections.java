/*
 * Offers two argument-free navigation actions out of the private bind screen: one to the third
 * bind screen and one straight to the bind success screen.
 */
package accountnav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class PrivateBindDirections {
  @NonNull
  public static NavDirections toBindThird() {

    return new ActionOnlyNavDirections(R.id.action_privateBindFragment_to_bindThirdFragment);
  }

  @NonNull
  public static NavDirections toBindSuccess() {

    return new ActionOnlyNavDirections(R.id.action_privateBindFragment_to_bindSuccessFragment);
  }
}

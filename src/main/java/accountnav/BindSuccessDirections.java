/*
 * Offers two argument-free navigation actions out of the bind success screen: one to the normal
 * bind screen and one to the bind-change screen.
 */
package accountnav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class BindSuccessDirections {
  @NonNull
  public static NavDirections toBindNormal() {

    return new ActionOnlyNavDirections(R.id.action_bindSuccessFragment_to_bindNormalFragment);
  }

  @NonNull
  public static NavDirections toBindChange() {

    return new ActionOnlyNavDirections(R.id.action_bindSuccessFragment_to_bindChangeFragment);
  }
}

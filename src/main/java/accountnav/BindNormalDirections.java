/*
 * Supplies the navigation action from the normal bind screen to the bind success screen, as
 * argument-free NavDirections.
 */
package accountnav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class BindNormalDirections {
  @NonNull
  public static NavDirections toBindSuccess() {

    return new ActionOnlyNavDirections(R.id.action_bindNormalFragment_to_bindSuccessFragment);
  }
}

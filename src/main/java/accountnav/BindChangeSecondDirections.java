/*
 * Supplies the navigation action from the second bind-change screen to the bind success screen, as
 * argument-free NavDirections.
 */
package accountnav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class BindChangeSecondDirections {
  @NonNull
  public static NavDirections toBindSuccess() {

    return new ActionOnlyNavDirections(R.id.action_bindChangeSecondFragment_to_bindSuccessFragment);
  }
}

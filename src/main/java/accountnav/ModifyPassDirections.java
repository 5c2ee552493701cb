/*
 * Supplies the navigation action from the modify-password screen to the set-new-password screen,
 * as argument-free NavDirections.
 */
package accountnav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class ModifyPassDirections {
  @NonNull
  public static NavDirections toSetNewPass() {

    return new ActionOnlyNavDirections(R.id.action_modifyPassFragment_to_setNewPassFragment);
  }
}

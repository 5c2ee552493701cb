/*
 * Supplies the navigation action from the choose-modify-password screen to the modify-password
 * screen, as argument-free NavDirections.
 */
package accountnav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class ChooseModifyPassDirections {
  @NonNull
  public static NavDirections toModifyPass() {

    return new ActionOnlyNavDirections(R.id.action_chooseModifyPassFragment_to_modifyPassFragment);
  }
}

/*
 * Supplies the navigation action from the first bind-change screen to the second, as NavDirections
 * that carry no arguments.
 */
package accountnav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class BindChangeFirstDirections {
  @NonNull
  public static NavDirections toBindChangeSecond() {

    return new ActionOnlyNavDirections(R.id.action_bindChangeFirstFragment_to_bindChangeSecondFragment);
  }
}

package support;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

/**
 * The argument-free actions out of the account landing screen: the permissions page, the user
 * agreement and the privacy policy.
 */
public class AccountDirections {
  @NonNull
  public static NavDirections permission() {
    return new ActionOnlyNavDirections(R.id.action_accountMainFragment_to_permissionFragment);
  }

  @NonNull
  public static NavDirections userAgreement() {
    return new ActionOnlyNavDirections(R.id.action_accountMainFragment_to_userAgreementFragment);
  }

  @NonNull
  public static NavDirections privacy() {
    return new ActionOnlyNavDirections(R.id.action_accountMainFragment_to_privacyFragment);
  }
}

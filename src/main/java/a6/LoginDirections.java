package a6;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

import agreement.AgreementUrls;

/**
 * The taps out of the password login screen (LoginFragment): registering and the privacy policy.
 */
public class LoginDirections {
  @NonNull
  public static NavDirections toRegister() {
    return new ActionOnlyNavDirections(R.id.action_global_registerFragment);
  }

  @NonNull
  public static NavDirections toPrivacy() {
    return agreement(true);
  }

  /** The agreement page (AgreementActivity) showing the user agreement, or the privacy policy. */
  @NonNull
  static NavDirections agreement(boolean privacy) {
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_global_agreementActivity;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        // The activity reads them as its intent extras.
        Bundle args = new Bundle();
        args.putString("url", AgreementUrls.getUrl(privacy));
        return args;
      }
    };
  }
}

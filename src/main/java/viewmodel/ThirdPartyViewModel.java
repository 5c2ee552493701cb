package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Held by the third-party bind screen (ThirdBindFragment) for its own lifetime; the sign-in state
 * lives in the activity's AccountSecurityViewModel, so this one carries none.
 */
public class ThirdPartyViewModel extends ViewModel {
}

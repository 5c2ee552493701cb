/*
 * Forwards the enabled flag from the check to Sdk.onAppEventsChecked.
 */
package social.login;

import com.facebook.internal.FeatureManager;

public final class AppEventsListener implements FeatureManager.a_2 {
    @Override
    public final void a(boolean enabled) {
        Sdk.onAppEventsChecked(enabled);
    }
}

/*
 * Forwards the enabled flag from the check to Sdk.onCustomTabsChecked.
 */
package social.login;

import com.facebook.internal.FeatureManager;

public final class CustomTabsListener implements FeatureManager.a_2 {
    @Override
    public final void a(boolean enabled) {
        Sdk.onCustomTabsChecked(enabled);
    }
}

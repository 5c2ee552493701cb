/*
 * Forwards the enabled flag from the check to Sdk.onAutoLoggingChecked.
 */
package social.login;

import com.facebook.internal.FeatureManager;

public final class AutoLoggingListener implements FeatureManager.a_2 {
    @Override
    public final void a(boolean enabled) {
        Sdk.onAutoLoggingChecked(enabled);
    }
}

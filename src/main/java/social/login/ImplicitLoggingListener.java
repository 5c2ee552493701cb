/*
 * Forwards the enabled flag from the check straight to Sdk.onImplicitLoggingChecked.
 */
package social.login;

import com.facebook.internal.FeatureManager;

public final class ImplicitLoggingListener implements FeatureManager.a_2 {
    @Override
    public final void a(boolean enabled) {
        Sdk.onImplicitLoggingChecked(enabled);
    }
}

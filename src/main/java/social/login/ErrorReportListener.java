/*
 * Forwards the enabled flag from the check to Sdk.onErrorReportChecked.
 */
package social.login;

import com.facebook.internal.FeatureManager;

public final class ErrorReportListener implements FeatureManager.a_2 {
    @Override
    public final void a(boolean enabled) {
        Sdk.onErrorReportChecked(enabled);
    }
}

/*
 * Lets a login flow show messages and toasts by string resource id and report success with the
 * platform and its auth data.
 */
package thirdlogin.callback;

import androidx.annotation.StringRes;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

public interface ThirdLoginCallback {
    void showMessage(@StringRes int title, @StringRes int message);
    void showToast(@StringRes int message);

    void onLoginSuccess(ThirdPlatform platform, AccountManager.AuthData authData);
}

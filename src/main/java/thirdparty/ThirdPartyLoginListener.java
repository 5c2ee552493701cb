package thirdparty;

import androidx.annotation.StringRes;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

import thirdlogin.ThirdLoginErrorListener;

/**
 * The login screen's names for the outcome of a third-party sign-in: authorized, failed (the text
 * to show, 0 for none) or cancelled.
 */
public interface ThirdPartyLoginListener extends ThirdLoginErrorListener {
    void onAuthorized(ThirdPlatform platform, AccountManager.AuthData authData);

    void onFailure(@StringRes int messageRes);

    @Override
    void onCancel(int cancelRes, @StringRes int appName);

    @Override
    default void onSuccess(ThirdPlatform platform, AccountManager.AuthData authData) {
        onAuthorized(platform, authData);
    }

    @Override
    default void onError(int messageRes) {
        onFailure(messageRes);
    }

    @Override
    default void onFailed(int code, int appName) {
        onCancel(code, appName);
    }
}

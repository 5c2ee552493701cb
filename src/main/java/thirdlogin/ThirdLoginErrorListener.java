package thirdlogin;

import androidx.annotation.StringRes;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

/**
 * The outcome of a third-party sign-in: the platform's authorization, an error (the text to show,
 * 0 for none) or a cancel (a code and the platform's app name).
 */
public interface ThirdLoginErrorListener {
    void onSuccess(ThirdPlatform platform, AccountManager.AuthData authData);

    void onError(@StringRes int messageRes);

    void onFailed(int code, @StringRes int appName);

    /** The user cancelled the sign-in. */
    default void onCancel(int code, @StringRes int appName) {
        onFailed(code, appName);
    }
}

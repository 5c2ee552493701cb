package thirdlogin;

import androidx.annotation.NonNull;

import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

/**
 * Signs in with a third-party platform (the platform's SDK, see app.community.login's
 * ThirdPartyLoginHelper) and reports the outcome to the listener.
 */
public interface ThirdLoginSuccessListener {
    void login(@NonNull ThirdPlatform platform, @NonNull ThirdLoginErrorListener listener);
}

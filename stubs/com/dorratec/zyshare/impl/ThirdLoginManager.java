// Stand-in for the maker's share and sign-in library (com.dorratec.zyshare; not on Maven Central), written from
// the app's callers: signs in with a third-party platform. No platform app can be had here, so every sign-in
// answers ErrorCode.NOT_INSTALLED at once, which the app shows as "app not installed".
package com.dorratec.zyshare.impl;

import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.zyshare.base.IThirdLogManager;
import com.dorratec.zyshare.constant.ErrorCode;

public class ThirdLoginManager {
    private static final ThirdLoginManager INSTANCE = new ThirdLoginManager();

    public static ThirdLoginManager getInstance() {
        return INSTANCE;
    }

    public void login(SupportedPlatformEnum platform, IThirdLogManager.OnAuthCallback callback) {
        if (callback != null) {
            callback.onAuthError(ErrorCode.NOT_INSTALLED);
        }
    }
}

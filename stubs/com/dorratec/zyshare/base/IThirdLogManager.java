// Stand-in for the maker's share and sign-in library (com.dorratec.zyshare; not on Maven Central), written from
// the app's callers: how a third-party sign-in reports back.
package com.dorratec.zyshare.base;

import com.dorratec.zyshare.base.data.AuthData;

public interface IThirdLogManager {

    interface OnAuthCallback {
        void onAuthSuccess(AuthData data);

        /** One of {@link com.dorratec.zyshare.constant.ErrorCode}. */
        void onAuthError(int errorCode);
    }
}

/*
 * Handles logging into a live platform before a broadcast. login first checks the auth data cached
 * in LivePrefs for the platform name. If it holds a token that has not expired, the view switches
 * straight to that platform's title-input mode. Otherwise a third-party login runs, and on success
 * the auth data is cached and the same switch happens.
 */
package com.dorratec.zyplay.app.camera.menus.live;

import android.text.TextUtils;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.zyplay.R;

import thirdlogin.ThirdLoginErrorListener;

import account.AccountRepository;

import app.live.LivePrefs;

import app.community.login.ThirdPartyLoginHelper;

public class LivePresenter implements LiveContract.Presenter {

    public final LiveContract.View2 view;

    public LivePresenter(LiveContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {

    }

    @Override
    public void login(String platform) {
        if (isAuthValid(platform)) {
            notifyAuthorized(platform);
        } else {
            ThirdPlatform thirdPlatform =
                    ThirdPartyLoginHelper.platformFromResId(platformToLoginRes(platform));
            AccountRepository.getInstance().loginThirdParty(thirdPlatform, new ThirdPartyLoginHelper(0), new ThirdLoginErrorListener() {
                @Override
                public void onFailed(int source, int bizCode) {
                    // Passes an empty message, and LiveStartDialog.showError shows nothing for
                    // empty text.
                    view.showError("");
                }

                @Override
                public void onError(int stringResId) {
                    view.showMessage(stringResId);
                }

                @Override
                public void onSuccess(ThirdPlatform loggedInPlatform, AccountManager.AuthData auth) {
                    // Caches under the requested platform name rather than the one reported back,
                    // so the next isAuthValid call with the same name finds it.
                    LivePrefs.getInstance().putAuthData(platform, auth);
                    notifyAuthorized(platform);
                }
            });
        }
    }

    /**
     * Missing auth data falls back to an empty AuthData, which fails the token check. expires_at
     * is compared in seconds: with expires_at 1700 and a clock of 1,699,500 ms (1699 s), the auth
     * is still valid.
     */
    public final boolean isAuthValid(String platform) {
        AccountManager.AuthData authData = LivePrefs.getInstance().getAuthData(platform, new AccountManager.AuthData());
        if (TextUtils.isEmpty(authData.access_token)) return false;
        return authData.expires_at > System.currentTimeMillis() / 1000L;
    }

    /**
     * Maps a platform name to the login button id that ThirdPartyLoginHelper.platformFromResId
     * takes; unknown names give 0.
     */
    public final int platformToLoginRes(String platform) {
        switch (platform) {
            case "weibo":
                return R.id.login_weibo;
            case "facebook":
                return R.id.login_facebook;
            default:
                return 0;
        }
    }

    /**
     * The values 4 and 3 are LiveStartDialog's TYPE_FACEBOOK_WITH_INPUT and TYPE_WEIBO_WITH_INPUT,
     * so authorization moves the dialog from login to title input. Other names leave the view
     * unchanged.
     */
    public final void notifyAuthorized(String platform) {
        switch (platform) {
            case "facebook":
                view.setLiveType(4);
                break;
            case "weibo":
                view.setLiveType(3);
                break;
        }
    }
}

/*
 * Presenter for the login screen, driving password login and third-party login through the account
 * repository. Each flow ends in an ApiCallback. Result code 222 marks a frozen account: the
 * ticket, and for third-party logins also the platform and auth data, are kept in fields. When the
 * user confirms, confirmThirdLogin or verifyAndLogin calls unfreeze with that ticket and then
 * repeats the original login. Successful logins converge on onLoginSuccess, which may route to the
 * receive-info screen. Every outcome is reported to the event tracker: user id and 1 on success, 0
 * and 0 on failure.
 */
package com.dorratec.community.me.account.login;

import app.analytics.EventTracker;

import android.text.TextUtils;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.net.BaseEntity;

import app.login.ThirdLoginHandler;
import hj.UserLoginNotifier;
import app.net.ApiCallback;
import account.AccountManager2;
import account.AccountRepository;
import u5.ThirdAuthCallback;
import appcontext.AppContext;
import xh.SystemInfo;
import y9.DataRepository;

public class LoginPresenterImpl implements LoginContract.Presenter {
    public AccountRepository repository = AccountManager2.getInstance();
    public LoginContract.View2 view;
    /**
     * Set only from a 222 response; it stays null until then, and unfreeze receives whatever value
     * is current.
     */
    public String ticket;
    /**
     * Kept together with authData, and only by the third-party 222 branch, so confirmThirdLogin
     * can replay the same exchange.
     */
    public ThirdPlatform platform;
    public AccountManager.AuthData authData;
    public final EventTracker statusHelper = EventTracker.InstanceHolder.get();

    public LoginPresenterImpl(LoginContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void loginWithThird(int buttonId) {
        view.showLoading();
        // The button id is mapped to a platform; an unknown id yields null and nothing further is
        // started.
        ThirdPlatform platform = ThirdLoginHandler.getPlatform(buttonId);
        if (platform == null) {
            return;
        }
        repository.authorize(platform,
                new ThirdLoginHandler(),
                new ThirdAuthCallback() {
                    @Override
                    public void onAppUnavailable(int code, int platformLabel) {
                        // The code and platform label are ignored; the view gets an empty message.
                        view.showErrorMessage("");
                    }

                    @Override
                    public void onFailure(int error) {
                        clearSession();
                        // An error of 0 carries no resource, so an empty message is shown; any
                        // other value is passed to the view as a resource id.
                        if (error == 0) {
                            view.showErrorMessage("");
                        } else {
                            view.showErrorRes(error);
                        }
                    }

                    @Override
                    public void onSuccess(ThirdPlatform platform, AccountManager.AuthData authData) {
                        // Runs on both failure and success, before the auth data is exchanged for
                        // an account.
                        clearSession();
                        completeThirdLogin(platform, authData);
                    }
                });
    }

    @Override
    public void forgetPassword() {
        view.openResetPassword();
    }

    @Override
    public void confirmThirdLogin() {
        view.showLoading();
        repository.unfreeze(this.ticket, new ApiCallback<BaseEntity>() {
            @Override
            public void onError(Throwable t, int code, String message) {
                view.hideLoading();
                view.showErrorMessage(ApiCallback.getErrorMessage(
                        view.getNonNullContext(), code, message));
            }

            @Override
            public void onSuccess(BaseEntity response) {
                view.hideLoading();
                completeThirdLogin(platform, authData);
            }

        });
    }

    @Override
    public void release() {
    }

    @Override
    public void registerClicked() {
        String region = SystemInfo.getLanguage();
        // "zh_CN".toLowerCase() is "zh_cn", and equals is case-sensitive. So "zh_cn" gives
        // overseas false, while "zh_CN" or "en_us" give true.
        boolean overseas = !region.equals("zh_CN".toLowerCase());
        view.openRegister(overseas);
    }

    /**
     * Exchanges third-party auth data for an account, with three outcomes: an expected error code,
     * success, or a general error.
     */
    public final void completeThirdLogin(final ThirdPlatform platform,
                                         final AccountManager.AuthData authData) {
        repository.thirdLogin(
                platform, authData,
                new ApiCallback<UserInfo>() {


                    @Override
                    public void onExpectedError(UserInfo userInfo, int code) {
                        // Only 222 is handled. The ticket is taken when userInfo is present, and
                        // platform and authData are saved for the replay. Passing true tells the
                        // view this is the third-party path.
                        if (code == 222) {
                            try {
                                if (userInfo != null) {
                                    ticket = userInfo.getTicket();
                                }
                                LoginPresenterImpl.this.platform = platform;
                                LoginPresenterImpl.this.authData = authData;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            view.showUserFrozen(true);
                        }
                        // Any expected code, including 222, is reported as a failed login.
                        statusHelper.reportLogin(0, 0);
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The user info is saved before the id is read back for the report and the
                        // login notifier.
                        repository.saveUserInfo(userInfo);
                        DataRepository.getInstance().refreshUserData();
                        statusHelper.reportLogin(AccountManager2.getInstance().getUserId(), 1);
                        UserLoginNotifier.Holder.getInstance().onLogin(AccountManager2.getInstance().getUserId());
                        // With neither mobile nor mail (null or empty both count), the user is
                        // sent to bind an account and this page closes. onLoginSuccess and its
                        // receive-info check are skipped.
                        if (TextUtils.isEmpty(userInfo.getMobile()) && TextUtils.isEmpty(userInfo.getMail())) {
                            view.openBindAccount();
                            view.closePage();
                        } else {
                            onLoginSuccess();
                        }
                    }


                    @Override
                    public void onError(Throwable t, int code, String message) {
                        view.showErrorMessage(ApiCallback.getErrorMessage(view.getNonNullContext(), code, message));
                        statusHelper.reportLogin(0, 0);
                    }
                });
    }

    /**
     * Leaves ticket, platform and authData untouched; it only reapplies the system language to the
     * application context.
     */
    public final void clearSession() {
        SystemInfo.applyLanguage(AppContext.getInstance().getContext());
    }

    @Override
    public void validateCredentials(String name, String pass) {
        // The submit button is enabled only when both fields are non-null and non-empty.
        boolean enabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pass);
        view.setSubmitEnabled(enabled);
    }

    @Override
    public void verifyAndLogin(final String countryCode,
                               final String name, final String password) {
        view.showLoading();
        repository.unfreeze(this.ticket,
                new ApiCallback<BaseEntity>() {

                    @Override
                    public void onError(Throwable t, int code, String msg) {
                        view.hideLoading();
                        view.showErrorMessage(ApiCallback.getErrorMessage(view.getNonNullContext(), code, msg));
                    }

                    @Override
                    public void onSuccess(BaseEntity user) {
                        view.hideLoading();
                        loginWithPassword(countryCode, name, password);
                    }
                });
    }


    @Override
    public void onLoginSuccess() {
        view.hideLoading();
        // A receive-info status of 2 opens the consent screen before finishing; any other value
        // just finishes.
        if (repository.getReceiveInfoStatus() == 2) {
            view.openReceiveInfo();
        }
        view.finishWithSuccess();
    }


    @Override
    public void loginWithPassword(final String countryCode, final String name, final String password) {
        view.showLoading();
        repository.login(countryCode, name, password,
                new ApiCallback<UserInfo>() {


                    @Override
                    public void onExpectedError(UserInfo entity, int code) {
                        //222 用户被冻结
                        if (code == 222) {
                            if (entity != null) {
                                try {
                                    ticket = entity.getTicket();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // false marks the password path, as opposed to true from the
                            // third-party path.
                            view.showUserFrozen(false);
                        }
                        statusHelper.reportLogin(0, 0);
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        DataRepository.getInstance().refreshUserData();
                        onLoginSuccess();
                        statusHelper.reportLogin(AccountManager2.getInstance().getUserId(), 1);
                    }

                    @Override
                    public void onError(Throwable t, int code, String message) {
                        // The raw server message is shown, not the getErrorMessage text used by
                        // the other error paths.
                        view.showErrorMessage(message);
                        statusHelper.reportLogin(0, 0);
                    }
                });
    }


}

/*
 * Runs password and third-party login for the login view and decides where the user goes
 * afterwards. When either path gets expected error 222, it saves the returned ticket, plus the
 * platform and auth data for third-party, and asks the view for the freeze dialog. The retry
 * methods revoke the cancellation with that ticket and repeat the login. Server successes end in
 * onLoginSuccess, except a third-party account with neither mobile nor mail, which goes to account
 * binding. Server results are reported to StatisticsManager as user id and 1 on success, 0 and 0
 * otherwise.
 */
package com.dorratec.community.me.account.login;

import android.text.TextUtils;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.net.BaseEntity;

import account.AccountApi2;
import account.AccountRepository;

import analytics.Analytics;
import app.community.login.ThirdPartyLoginHelper;
import app.util.LanguageHelper;
import app.net.ApiCallback;
import app.repository3.RepositoryFactory;
import appdata.AccountInfoProvider;
import appcontext.AppContextHolder;
import reporting.StatisticsManager;
import thirdparty.ThirdPartyLoginListener;

/**
 * 登录
 *
 */
public class LoginPresenter implements LoginContract.Presenter {
    public LoginContract.View2 view;
    /**
     * Set only on error 222 and read by revokeCancellation in both retry methods; stays null until
     * a freeze happens.
     */
    public String ticket;
    /**
     * 第三方登录
     */
    public ThirdPlatform thirdPlatform;
    /**
     * thirdPlatform and authData hold the last frozen third-party attempt so retryThirdLogin can
     * authenticate again without reauthorizing.
     */
    public AccountManager.AuthData authData;

    public AccountRepository repository = AccountRepository.getInstance();
    public final StatisticsManager loginMonitor = StatisticsManager.Companion.getInstance();

    public LoginPresenter(LoginContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loginWithThirdPlatform(int rid) {
        view.showLoading();
        ThirdPlatform thirdName = ThirdPartyLoginHelper.platformFromResId(rid);
        // An id that maps to no platform returns here before any authorization starts.
        if (thirdName == null) return;
        ThirdPartyLoginListener listener = new ThirdPartyLoginListener() {
            @Override
            public void onFailure(int thirdPartyNoAppRes) {
                clearThirdLoginSession();
                // A zero resource means there is no message to show; the empty string only closes
                // the keyboard and waiting dialog in the view.
                if (thirdPartyNoAppRes == 0) {
                    view.showErrorMessage("");
                } else {
                    view.showErrorMessageRes(thirdPartyNoAppRes);
                }
            }

            @Override
            public void onAuthorized(ThirdPlatform thirdName, AccountManager.AuthData authData) {
                clearThirdLoginSession();
                authenticateThirdPlatform(thirdName, authData);
            }

            @Override
            public void onCancel(int thirdPartyLoginCancelRes, int thirdPartyNoAppRes) {
                // Cancelling shows no message; the empty string just hides the keyboard and
                // waiting dialog.
                view.showErrorMessage("");
            }
        };
        repository.loginThirdParty(thirdName, new ThirdPartyLoginHelper(0), listener);
    }

    /**
     * Called from both the failure and the authorized callbacks, not from cancel; it applies the
     * language through AccountInfoProvider on the application context.
     */
    public final void clearThirdLoginSession() {
        AccountInfoProvider.applyLanguage(AppContextHolder.getInstance().getContext());
    }

    public final void authenticateThirdPlatform(ThirdPlatform thirdName, AccountManager.AuthData authData) {
        repository.loginByThirdParty(thirdName, authData, new ApiCallback<UserInfo>() {

            @Override
            public void onExpectedError(UserInfo data, int error) {
                if (error == 222) {
                    // Ticket, platform and auth data are saved before the freeze dialog, since its
                    // retry reads them; an exception while reading them is printed and the dialog
                    // still shows.
                    try {
                        if (data != null) {
                            ticket = data.getTicket();
                        }
                        thirdPlatform = thirdName;
                        LoginPresenter.this.authData = authData;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.showUserFreezeDialog(true);
                }
                // Every expected error, 222 or not, counts as a failed login.
                loginMonitor.reportLogin(0, 0);
            }

            @Override
            public void onSuccess(UserInfo data) {
                // This path saves the user itself before the community repository is told about
                // the login.
                repository.saveUser(data);
                RepositoryFactory.createCommunityRepository().onUserLogin();

                loginMonitor.reportLogin(AccountRepository.getInstance().getUserId(), 1);

                Analytics.InstanceHolder.INSTANCE.setUserId(AccountRepository.getInstance().getUserId());

                // Example: mobile and mail both empty or null sends the user to bind an account
                // and closes login without the success result; either one present completes login.
                if (TextUtils.isEmpty(data.getMobile()) && TextUtils.isEmpty(data.getMail())) {
                    view.goBindAccount();
                    view.finishActivity();
                } else {
                    onLoginSuccess();
                }
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                view.showErrorMessage(getErrorMessage(view.getNonNullContext(), code, msg));
                loginMonitor.reportLogin(0, 0);
            }

        });
    }

    @Override
    public void retryThirdLogin() {
        view.showLoading();
        repository.revokeCancellation(ticket, new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity data) {
                view.hideLoading();
                // Reauthenticates with the saved platform and auth data, so a frozen account does
                // not have to authorize on the platform again.
                authenticateThirdPlatform(thirdPlatform, authData);
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                view.hideLoading();
                view.showErrorMessage(getErrorMessage(view.getNonNullContext(), code, msg));
            }

        });
    }

    @Override
    public void onRegisterClick() {
        // 根据国际化来选择注册海外版还是国内版
        String language = LanguageHelper.getLanguageTag();
        // Exact, case-sensitive match against "zh_cn": that tag opens the domestic registration,
        // and any other tag, such as "en_us", passes true for overseas.
        view.goRegister(!language.equals("zh_CN".toLowerCase()));
    }

    @Override
    public void retryPasswordLogin(String countryCode, String name, String password) {
        view.showLoading();
        repository.revokeCancellation(ticket, new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity data) {
                view.hideLoading();
                // Repeats the login with the credentials the view passed in, which may differ from
                // the first attempt.
                submitLogin(countryCode, name, password);
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                view.hideLoading();
                view.showErrorMessage(getErrorMessage(view.getNonNullContext(), code, msg));
            }

        });
    }

    @Override
    public void submitLogin(String countryCode, String name, String password) {
        view.showLoading();

        repository.loginByPassword(countryCode, name, password, new ApiCallback<UserInfo>() {
            @Override
            public void onExpectedError(UserInfo data, int error) {
                if (error == 222) {
                    //账户被冻结
                    try {
                        if (data != null) {
                            ticket = data.getTicket();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.showUserFreezeDialog(false);
                }
                loginMonitor.reportLogin(0, 0);
            }

            @Override
            public void onSuccess(UserInfo data) {
                RepositoryFactory.createCommunityRepository().onUserLogin();
                onLoginSuccess();
                loginMonitor.reportLogin(AccountRepository.getInstance().getUserId(), 1);
            }

            @Override
            public void onError(Throwable t, int code, String msg) {
                // Unlike the third-party path, the server message is shown as is.
                view.showErrorMessage(msg);
                loginMonitor.reportLogin(0, 0);
            }
        });
    }

    @Override
    public void onForgetPasswordClick() {
        view.goResetPassword();
    }


    @Override
    public void onInputChanged(String name, String password) {
        // Null or empty in either field disables submit; for example, name "abc" with an empty
        // password gives false.
        boolean isEnabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(password);
        view.setSubmitEnabled(isEnabled);
    }


    @Override
    public void onLoginSuccess() {
        view.hideLoading();
        // Status 2 also opens the receive-info prompt, and login still finishes with success right
        // after.
        if (repository.getAccountStatus() == 2) {
            view.goReceiveInfo();
        }
        view.finishWithSuccess();
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }
}

/*
 * Drives registration: it validates the form through the view and registers through the account
 * repository. On success it logs in with the same credentials and then tells the view to finish.
 * Mode changes reset the form and swap between the phone layout (country code, SMS code) and the
 * email layout; a captcha success triggers a code request. On start it tries a login with the
 * stored install id and, if that works, offers to complete account information. Network failures
 * reach the view through showError.
 */
package com.dorratec.community.me.account.register;

import android.content.Context;
import android.text.TextUtils;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.community.R;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.NetCallbackDefaults;

import account.AccountApi2;
import account.AccountRepository;
import analytics.Analytics;
import app.errors.BaseNetCallback;
import app.muxer.TimeLapseParams;
import app.repository3.RepositoryFactory;
import app.setting.SettingPreference;
import reporting.StatisticsManager;

public class RegisterPresenterImpl implements RegisterContract.RegisterPresenter {
    public RegisterContract.RegisterView view;
    public AccountApi2 repository = AccountApi2.of(AccountRepository.getInstance());
    public final StatisticsManager statistics = StatisticsManager.InstanceHolder.getInstance();
    /**
     * Registers itself on the view, so the view has a presenter as soon as this constructor
     * returns.
     */
    public RegisterPresenterImpl(RegisterContract.RegisterView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submitRegister() {
        if (!view.isAgreementChecked()) {
            view.showErrorRes(R.string.me_agreement);
            return;
        }
        String countryCode = view.getCountryCode();
        String name = view.getName();
        String password = view.getPasswordText();
        String code = view.getCode();
        if (view.isPhoneMode() && !TimeLapseParams.isValidPhone(name)) {
            view.showErrorRes(R.string.me_enter_right_mobile);
            return;
        }
        if (!view.isPhoneMode() && !TimeLapseParams.isValidEmail(name)) {
            view.showErrorRes(R.string.me_enter_right_email);
            return;
        }
        if (view.isPhoneMode() && TextUtils.isEmpty(code)) {
            view.showErrorRes(R.string.me_input_code);
            return;
        }
        if (!TimeLapseParams.isValidPassword(password)) {
            view.showErrorRes(R.string.me_input_correct_password);
            return;
        }
        view.showLoading();
        boolean isReceiveInfo = view.isReceiveInfoChecked();
        submitRegisterRequest(view.getNonNullContext(),countryCode, name, password, code,isReceiveInfo);
    }

    @Override
    public void onPhoneModeChanged(boolean isChina) {
        if (!repository.isLoggedIn()) {
            view.hideToggle();
            repository.setAutoRefresh(true);
        } else {
            view.showToggle();
        }
        view.resetForm();
        view.endCaptchaVerify();
        view.setSubmitEnabled(false);
        if (isChina) {
            view.showCountryCode();
            view.showCodeViews();
            view.setToggleLabelRes(R.string.me_register_email);
            view.setNameHintRes(R.string.me_enter_mobile);
        } else {
            view.hideCountryCode();
            view.hideCodeViews();
            view.setToggleLabelRes(R.string.me_register_phone_number);
            view.setNameHintRes(R.string.me_enter_email);
        }
    }

    @Override
    public void updateSubmitState(String name, String code, String password) {
        if (view.isPhoneMode()) {
            view.setSubmitEnabled(!(TextUtils.isEmpty(name) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)));
        } else {
            view.setSubmitEnabled(!(TextUtils.isEmpty(name) || TextUtils.isEmpty(password)));
        }
    }

    @Override
    public void onCaptchaVerified(String type, String data, String token) {
        String countryCode = view.getCountryCode();
        String name = view.getName();
        view.beginCaptchaVerify();
        repository.changePhoneNumber(countryCode, name, type, data, token, false, new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {

            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                view.endCaptchaVerify();
                String errorMsg = BaseNetCallback.getErrorMessage(view.getNonNullContext(),code,msg);
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Second step after a successful registration: logs in with the same country code, name and
     * password, notifies the community repository, then lets the view finish. Unlike the
     * registration step, its error shows the raw message.
     */
    public final void register(String countryCode,String name,String password) {
        repository.loginByEmail(countryCode, name, password, new BaseNetCallback<UserInfo>(0) {
            @Override
            public void onExpectedError(UserInfo response, int code) {
                NetCallbackDefaults.onExpectedError(this, response, code);
            }

            @Override
            public void onSuccess(UserInfo response) {
                RepositoryFactory.createCommunityRepository().onUserLogin();
                view.onRegisterSuccess();
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                view.showError(msg);
            }
        });
    }
    /**
     * First network step. Only its success chains to register, so a failed registration never
     * attempts a login. Error codes are turned into a readable message with the given context.
     */
    public final void submitRegisterRequest(Context context,String countryCode, String name, String password,
                                       String code, boolean isReceiveInfo) {
        repository.registerByPhone(countryCode, name, password, code, isReceiveInfo, new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity response) {
                register(countryCode,name,password);
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                msg = BaseNetCallback.getErrorMessage(context,code,msg);
                view.showError(msg);
            }
        });

    }



    @Override
    public void start() {
        String installId = SettingPreference.getAppInstallId();
        if (!TextUtils.isEmpty(installId)) {
            AccountManager.loginWithInstallId(installId, new BaseNetCallback<UserInfo>(0) {
                @Override
                public void onSuccess(UserInfo response) {
                    repository.saveUserInfo(response);
                    RepositoryFactory.createCommunityRepository().onUserLogin();
                    statistics.reportLogin(response.getId(), 1);
                    Analytics.InstanceHolder.INSTANCE.setUserId(AccountRepository.getInstance().getUserId2());
                    view.showPerfectInfoDialog();
                }

                @Override
                public void onError(Throwable e, int code, String msg) {
                    statistics.reportLogin(0, 0);
                }
            });
        }

    }

    @Override
    public void release() {

    }
}

/*
 * Drives the login, registration, password-reset and third-party binding screens of an account
 * flow. Screens call its methods, which forward to an AccountService2 and report results through
 * LiveData fields and one-shot SingleLiveEvents. codeStatus holds the current flow (REGISTER,
 * FORGET_PASS or THIRD_BIND), and the code-request and verify methods branch on it. Their
 * callbacks also drop any result whose captured status no longer matches codeStatus, so setStatus
 * has to run before them. Callbacks further check that a gating LiveData (sendingEnabled,
 * submitting, loginActive, registerActive or thirdLoginActive) still has observers, so results
 * arriving after the screen stops observing are ignored. Fields such as account, credential,
 * smsCode, verifyToken and ticket carry data from one step to the next, for example the vtoken
 * from requestCode into resetPassword, or the ticket from a failed login into verifyAndLogin,
 * retryLogin or verifyOnly.
 */
package account.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.R;
import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.common.util.ActivityUtils;
import com.dorratec.common.util.ClientInfo;
import com.dorratec.net.BaseEntity;

import account.AccountRepository;
import account.AccountService2;

import app.livedata2.LiveDataHelper;
import app.livedata2.SingleLiveEvent;
import app.net.ApiCallback;
import app.util2.BooleanUtils;

import appcontext.AppContextHolder;

import thirdlogin.callback.ThirdLoginCallback;
import thirdlogin.callback.ThirdPlatformSelectListener;

/**
 * Most updates use setValue, which LiveData only permits on the main thread, so the constructor
 * and the service callbacks are expected to run there; fetchCancellationUrl uses
 * LiveDataHelper.setOnMainThread instead.
 */
public class LoginViewModel extends ViewModel {

    /**
     * Holds a string resource id, posted by fetchCancellationUrl when onlyCheck is true and the
     * user has neither a phone nor an email.
     */
    public final SingleLiveEvent<Integer> noBindsMessage = new SingleLiveEvent<>();
    /**
     * Receives the confirm URL from getCancellationInfo, or null when accountService has no
     * current user.
     */
    public final SingleLiveEvent<String> cancellationUrl = new SingleLiveEvent<>();
    /**
     * Loading state used only by completeRegistration, kept apart from loading so the verify
     * step's own spinner is not reused.
     */
    public final SingleLiveEvent<Boolean> confirmLoading = new SingleLiveEvent<>();
    /**
     * Set true by requestVerify and set false in that method's onError path.
     */
    public final SingleLiveEvent<Boolean> thirdBindLoading = new SingleLiveEvent<>();
    /**
     * Fired by the password, SMS and third-party logins, by THIRD_BIND success in verifyCode and
     * resetPassword, and by completeRegistration.
     */
    public final SingleLiveEvent<Boolean> loginSuccess = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> forgotSuccess = new SingleLiveEvent<>();
    /**
     * Toast-style messages; showRegisterErrorMessage also writes here.
     */
    public final SingleLiveEvent<MessageInfo> generalMessage = new SingleLiveEvent<>();
    /**
     * Raised when a login reports expected error 222, after the ticket from the returned UserInfo
     * has been stored for verifyAndLogin, retryLogin or verifyOnly.
     */
    public final SingleLiveEvent<MessageInfo> protectMessage = new SingleLiveEvent<>();
    /**
     * Written by showEmailNotRegistered, for example for code 211 in handleLoginError or for 211
     * under FORGET_PASS with newAccount true.
     */
    public final SingleLiveEvent<MessageInfo> notRegisteredMessage = new SingleLiveEvent<>();
    /**
     * Target of both showNotRegisteredMessage and showRegisterMessage.
     */
    public final SingleLiveEvent<MessageInfo> registerMessage = new SingleLiveEvent<>();
    /**
     * Main error channel, fed by showErrorMessage, showLoginMessageText and showLoginMessageRes.
     */
    public final SingleLiveEvent<MessageInfo> loginMessage = new SingleLiveEvent<>();
    /**
     * Fired after a code is sent, after FORGET_PASS verification, and when a third-party account
     * has neither mobile nor mail, so what an observer does next depends on codeStatus.
     */
    public final SingleLiveEvent<Boolean> codeSentEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    /**
     * Set by updateOverseasFlag after a password or third-party login succeeds.
     */
    public final MutableLiveData<Boolean> isOverseas = new MutableLiveData<>();      //是否是海外
    public final MutableLiveData<Boolean> privacyChecked = new MutableLiveData<>();      //隐私权限
    public final MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>();    //用户协议
    public final MutableLiveData<Boolean> showConfirmPassword = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showPassword = new MutableLiveData<>();
    /**
     * confirmRes, hintRes, buttonRes and titleRes hold string resource ids written by setStatus
     * and updateModeLabels.
     */
    public final MutableLiveData<Integer> confirmRes = new MutableLiveData<>();
    public final MutableLiveData<Integer> hintRes = new MutableLiveData<>();
    public final MutableLiveData<Integer> buttonRes = new MutableLiveData<>();
    public final MutableLiveData<Integer> titleRes = new MutableLiveData<>();
    /**
     * Last mode given to updateModeLabels; it stays null until that first call, and setStatus
     * replays it when it is non-null.
     */
    public final MutableLiveData<Boolean> emailFlag = new MutableLiveData<>();
    /**
     * Current flow; it starts as REGISTER and needsCheck is mapped from it.
     */
    public final MutableLiveData<GetCodeStatus> codeStatus = new MutableLiveData<>();
    public final MutableLiveData<String> countryCode = new MutableLiveData<>();
    /**
     * submitting and sendingEnabled are set false by the constructor and by setStatus; separately,
     * whether they have observers gates the verify and reset callbacks (submitting) and the
     * code-request callbacks (sendingEnabled).
     */
    public final MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    public final MutableLiveData<Boolean> sendingEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> verifyTip = new MutableLiveData<>();
    /**
     * Its observers gate the callbacks of loginBySms and registerAccount.
     */
    public final MutableLiveData<Boolean> registerActive = new MutableLiveData<>();
    public final MutableLiveData<Integer> loginModeText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailMode = new MutableLiveData<>();
    /**
     * Its observers gate loginByPassword's callbacks and completeRegistration's expected-error
     * path.
     */
    public final MutableLiveData<Boolean> loginActive = new MutableLiveData<>();
    /**
     * Its observers gate every third-party login result and message.
     */
    public final MutableLiveData<Boolean> thirdLoginActive = new MutableLiveData<>();
    /**
     * Starts false and is set true only by registerAccount; being a plain MutableLiveData, the
     * true value is also delivered to observers that attach later.
     */
    public final MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>(false);
    // The same events under the names the account fragments observe them by.
    public final SingleLiveEvent<MessageInfo> toastMessage = generalMessage;
    public final SingleLiveEvent<MessageInfo> confirmMessage = loginMessage;
    public final SingleLiveEvent<MessageInfo> retryMessage = protectMessage;
    /**
     * finishEvent and loginSuccess are the same instance, so a value set through either name
     * reaches observers of both.
     */
    public final SingleLiveEvent<Boolean> finishEvent = loginSuccess;
    /**
     * loginState is the same object as loginActive, so observing loginState also keeps
     * loginByPassword's callbacks alive.
     */
    public final MutableLiveData<Boolean> loginState = loginActive;
    /** Asks the screen to open the permissions page. */
    public final SingleLiveEvent<Boolean> permissionEvent = new SingleLiveEvent<>();

    /**
     * Public and non-final; checkRegisterStatus and every request read this field at call time, so
     * a replacement service assigned here is used from then on.
     */
    public AccountService2 accountService = AccountRepository.getInstance();
    /**
     * Derived from codeStatus; Transformations.map only evaluates while the result is observed, so
     * checkRegisterStatus and its side effect run once per codeStatus change seen by an active
     * observer.
     */
    public final LiveData<Boolean> needsCheck;
    /**
     * Only isPending and setPending touch this flag in this class.
     */
    public boolean pending;
    /**
     * account, credential, smsCode and verifyToken carry input between steps and are reset to null
     * by clearSession.
     */
    public String account;
    public String verifyToken;
    public String credential;
    public String smsCode;
    /**
     * Set from UserInfo.getTicket on error 222 and sent by revokeCancellation in verifyAndLogin,
     * retryLogin and verifyOnly.
     */
    public String ticket;
    /**
     * thirdPlatform and authData are saved on error 222 in thirdPartyLogin so that retryLogin can
     * repeat the same third-party login.
     */
    public ThirdPlatform thirdPlatform;
    public AccountManager.AuthData authData;

    /**
     * The initial values are written before needsCheck is built, so the first mapped value already
     * sees REGISTER.
     */
    public LoginViewModel() {
        loginActive.setValue(false);
        sendingEnabled.setValue(false);
        submitting.setValue(false);
        codeStatus.setValue(GetCodeStatus.REGISTER);
        countryCode.setValue("86");
        /*
         * 这里监听类型变化情况
         * 注册检查是否是刚刚进入注册页面
         */
        needsCheck = Transformations.map(codeStatus, this::checkRegisterStatus);
    }

    /**
     * Returns false, and calls setAppEntered(true), when the status is REGISTER and isUserEntered
     * reports false; for any other status, or once isUserEntered is true, it returns true. The
     * side effect repeats each time needsCheck recomputes.
     */
    private Boolean checkRegisterStatus(GetCodeStatus status) {
        if (GetCodeStatus.REGISTER == status && !accountService.isUserEntered()) {
            accountService.setAppEntered(true);
            return false;
        }
        return true;
    }

    /**
     * Stores contact and password in account and credential for later steps, then routes by
     * status: FORGET_PASS calls requestSmsCode with false, THIRD_BIND calls requestResetCode, and
     * any other status calls requestSmsCode with true.
     */
    public void requestCode(final GetCodeStatus status, final String contact, final String password, final String countryCode) {
        this.account = contact;
        this.credential = password;
        loading.setValue(true);
        ApiCallback<GetCodeEntity> callback = new ApiCallback<GetCodeEntity>() {
            @Override
            public void onSuccess(GetCodeEntity entity) {
                // The result is dropped when sendingEnabled has no observers or when codeStatus
                // has changed since the call, for example a request sent under REGISTER after the
                // user switched to FORGET_PASS.
                if (sendingEnabled.hasObservers() && status == codeStatus.getValue()) {
                    // vtoken 由服务器下发
                    if (entity != null && !TextUtils.isEmpty(entity.vtoken)) {
                        // Under THIRD_BIND the existing verifyToken is kept; that route's entity
                        // comes from the adapter below, which copies only errcode and errmsg, so
                        // its vtoken is never filled.
                        if (GetCodeStatus.THIRD_BIND != status) {
                            LoginViewModel.this.verifyToken = entity.vtoken;
                        }
                    }
                    loading.setValue(false);
                    codeSentEvent.setValue(true);
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (sendingEnabled.hasObservers() && status == codeStatus.getValue()) {
                    loading.setValue(false);
                    // Code -1 maps to the network error message; every other code goes to
                    // handleRequestError with newAccount false, so a 211 lands on loginMessage
                    // rather than notRegisteredMessage.
                    if (code == -1) {
                        showGeneralMessageRes(R.string.account_security_cancellation_net_error);
                    } else {
                        handleRequestError(status, contact, code, message, false);
                    }
                }
            }
        };
        switch (status) {
            case FORGET_PASS:
                accountService.requestSmsCode(contact, password, countryCode, false, callback);
                break;
            case THIRD_BIND:
                // requestResetCode returns a BaseEntity, which is wrapped into a GetCodeEntity so
                // both routes share the one callback above.
                accountService.requestResetCode(contact, password, countryCode, new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        GetCodeEntity getCode = new GetCodeEntity();
                        getCode.errcode = entity.errcode;
                        getCode.errmsg = entity.errmsg;
                        callback.onSuccess(getCode);
                    }

                    @Override
                    public void onError(Throwable error, int code, String message) {
                        callback.onError(error, code, message);
                    }
                });
                break;
            default:
                accountService.requestSmsCode(contact, password, countryCode, true, callback);
                break;
        }
    }

    /**
     * An unset (null) privacyChecked counts as false.
     */
    public boolean isPrivacyChecked() {
        return BooleanUtils.unboxBooleanOrDefault(privacyChecked.getValue(), false);
    }

    /**
     * Registration's final step, reached from verifyCode or resetPassword under REGISTER: it logs
     * in with the stored account, credential and smsCode.
     */
    public final void completeRegistration(GetCodeStatus status) {
        confirmLoading.setValue(true);
        ApiCallback<UserInfo> callback = new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null status never passes this check, so completeRegistration(null) can only
                // reach the expected-error path.
                if (submitting.hasObservers() && status != null && status == codeStatus.getValue()) {
                    confirmLoading.setValue(false);
                    showGeneralMessageRes(R.string.me_login_success);
                    loginSuccess.setValue(true);
                }
            }

            @Override
            public void onExpectedError(UserInfo userInfo, int errcode) {
                // Here loginActive's observers are checked instead of submitting's; only errcode
                // 222 shows a message, and other expected codes just clear confirmLoading.
                if (loginActive.hasObservers()) {
                    confirmLoading.setValue(false);
                    if (errcode == 222) {
                        if (userInfo != null) {
                            // If getTicket throws, the exception is printed, ticket keeps its
                            // previous value and the protect message is still shown.
                            try {
                                ticket = userInfo.getTicket();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showProtectMessage(com.dorratec.accountui.R.string.me_cancellation_protect);
                    }
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (submitting.hasObservers() && status != null && status == codeStatus.getValue()) {
                    confirmLoading.setValue(false);
                    showNotRegisteredMessage(R.string.me_self_login_failed);
                }
            }
        };

        // When credential or smsCode is null or empty no request is made; onError runs at once
        // with code -1 and, if the gates pass, shows the login-failed text on registerMessage.
        if (!TextUtils.isEmpty(credential)
                && !TextUtils.isEmpty(smsCode)) {
            accountService.loginByPassword(account, credential, smsCode, callback);
        } else {
            callback.onError(null, -1, "");
        }
    }

    /**
     * Gated on loginActive's observers; it stores nothing in this view model, unlike requestCode.
     */
    public void loginByPassword(String account, String password, final String cc) {
        loading.setValue(true);
        accountService.loginByPassword(account, password, cc, new ApiCallback<UserInfo>() {
            @Override
            public void onExpectedError(UserInfo o, int errcode) {
                if (loginActive.hasObservers()) {
                    loading.setValue(false);
                    if (errcode == 222) {
                        if (o != null) {
                            try {
                                ticket = o.getTicket();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showProtectMessage(com.dorratec.accountui.R.string.me_cancellation_protect);
                    }
                }
            }

            @Override
            public void onSuccess(UserInfo entity) {
                if (loginActive.hasObservers()) {
                    loading.setValue(false);
                    showGeneralMessageRes(R.string.me_login_success);
                    // Runs before loginSuccess fires, so observers reacting to loginSuccess
                    // already see the new isOverseas value.
                    updateOverseasFlag();
                    loginSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (loginActive.hasObservers()) {
                    loading.setValue(false);
                    // The third argument is true when the account parameter is empty, so for code
                    // 211 with account "" the text is me_email_not_register, and with any
                    // non-empty account it is me_phone_not_register.
                    handleLoginError(code, message, TextUtils.isEmpty(account));
                }
            }
        });
    }

    /**
     * 10185 shows nothing, 205 and 206 show the login-disabled text, 211 the email or phone
     * not-registered text on notRegisteredMessage, -1 the network text, and any other code goes to
     * showErrorMessage with the server message.
     */
    public void handleLoginError(int code, String message, boolean email) {
        switch (code) {
            case 10185:
                // 10185 不做提示
                break;
            case 205:
            case 206:
                showLoginMessageRes(com.dorratec.accountcoreui.R.string.account_exception_login_disable);
                break;
            case 211:
                showEmailNotRegistered(email ? R.string.me_email_not_register : R.string.me_phone_not_register);
                break;
            case -1:
                showGeneralMessageRes(R.string.account_security_cancellation_net_error);
                break;
            default:
                showErrorMessage(code, message);
                break;
        }
    }

    /**
     * Gated on registerActive's observers; errors skip handleLoginError's mapping and go straight
     * to showErrorMessage, and success does not call updateOverseasFlag.
     */
    public void loginBySms(String account, final String countryCode, String smsCode) {
        loading.setValue(true);
        accountService.loginByCode(account, countryCode, smsCode, new ApiCallback<UserInfo>() {
            @Override
            public void onExpectedError(UserInfo o, int errcode) {
                if (registerActive.hasObservers()) {
                    loading.setValue(false);
                    if (errcode == 222) {
                        if (o != null) {
                            try {
                                ticket = o.getTicket();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showProtectMessage(com.dorratec.accountui.R.string.me_cancellation_protect);
                    }
                }
            }

            @Override
            public void onSuccess(UserInfo entity) {
                if (registerActive.hasObservers()) {
                    loading.setValue(false);
                    showGeneralMessageRes(R.string.me_login_success);
                    loginSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (registerActive.hasObservers()) {
                    loading.setValue(false);
                    showErrorMessage(code, message);
                }
            }
        });
    }

    /**
     * Sends the registration request with the last flag false; success is kept in registerSuccess
     * while failures go to generalMessage.
     */
    public void registerAccount(String account, String password, String cc, String confirm, String verifyToken) {
        loading.setValue(true);
        accountService.sendRegisterCode(account, password, cc, confirm, verifyToken, false, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (registerActive.hasObservers()) {
                    loading.setValue(false);
                    registerSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable error, int errcode, String errmsg) {
                if (registerActive.hasObservers()) {
                    loading.setValue(false);
                    showRegisterErrorMessage(errcode, errmsg);
                }
            }
        });
    }

    /**
     * The inputs are stored before the status check, so they are kept even when the method returns
     * early, and completeRegistration later logs in with these values.
     */
    public void verifyCode(final String account, final String password, String cc,
                           String smsCode, boolean trustBoolean) {
        this.smsCode = smsCode;
        this.credential = password;
        this.account = account;

        // Captured once so both callbacks can compare it with codeStatus when the result arrives.
        final GetCodeStatus status = codeStatus.getValue();
        if (status == null) {
            return;
        }
        loading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (submitting.hasObservers() && status == codeStatus.getValue()) {
                    loading.setValue(false);
                    // REGISTER success chains into completeRegistration, which shows
                    // confirmLoading while logging in.
                    switch (status) {
                        case FORGET_PASS:
                            codeSentEvent.setValue(true);
                            break;
                        case THIRD_BIND:
                            showGeneralMessageRes(R.string.me_login_success);
                            loginSuccess.setValue(true);
                            break;
                        case REGISTER:
                            completeRegistration(status);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable error, int errcode, String errmsg) {
                if (submitting.hasObservers() && status == codeStatus.getValue()) {
                    loading.setValue(false);
                    showErrorMessage(errcode, errmsg);
                }
            }
        };
        // FORGET_PASS relies on the verifyToken saved by a successful requestCode; THIRD_BIND
        // sends only the code; other statuses register by SMS.
        switch (status) {
            case FORGET_PASS:
                accountService.loginByVerifyToken(this.account, password, smsCode, verifyToken, callback);
                break;
            case THIRD_BIND:
                accountService.setPassword(smsCode, callback);
                break;
            default:
                // 注册
                accountService.registerBySms(this.account, password, smsCode, cc, trustBoolean, callback);
                break;
        }
    }

    /**
     * Shortcut for requestVerify with trustBoolean false; token is passed through as vcode.
     */
    public void requestVerifyCode(GetCodeStatus status, String contact, String password, String countryCode, String vtoken, String token) {
        requestVerify(status, contact, password, countryCode, vtoken, token, false);
    }

    /**
     * FORGET_PASS calls resetPassword and every other status calls sendRegisterCode with true;
     * errors are gated like requestCode and go through retryRequestError, where trustBoolean
     * becomes newAccount.
     */
    public void requestVerify(final GetCodeStatus status, final String contact, final String password, String countryCode,
                              String vtoken, String vcode, final boolean trustBoolean) {
        thirdBindLoading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
            }

            @Override
            public void onError(Throwable error, int errcode, String errmsg) {
                if (sendingEnabled.hasObservers() && status == codeStatus.getValue()) {
                    thirdBindLoading.setValue(false);
                    retryRequestError(status, contact, errcode, errmsg, trustBoolean);
                }
            }
        };
        switch (status) {
            case FORGET_PASS:
                accountService.resetPassword(contact, password, countryCode, vtoken, vcode, callback);
                break;
            case THIRD_BIND:
            default:
                accountService.sendRegisterCode(contact, password, countryCode, vtoken, vcode, true, callback);
                break;
        }
    }

    /**
     * 更新邮箱和短信模式，并更新UI
     */
    public void updateModeLabels(boolean emailMode) {
        // Stored before the status check so setStatus can replay the mode even if codeStatus was
        // null at this point.
        emailFlag.setValue(emailMode);
        final GetCodeStatus status = codeStatus.getValue();
        if (status == null) {
            return;
        }
        int hint = 0;
        switch (status) {
            // Only THIRD_BIND changes the title here; the other flows keep the title set by
            // setStatus.
            case THIRD_BIND:
                titleRes.setValue(emailMode ? R.string.me_bind_email : R.string.me_bind_phone);
                hint = emailMode ? R.string.me_bind_by_email : R.string.me_bind_by_phone;
                break;
            case FORGET_PASS:
                hint = emailMode ? R.string.me_forget_by_email : R.string.me_forget_by_phone;
                break;
            // The default label falls through into REGISTER, so any other status gets the register
            // hint.
            default:
            case REGISTER:
                hint = emailMode ? R.string.me_register_by_email : R.string.me_register_by_phone;
                break;
        }
        hintRes.setValue(hint);
    }

    /**
     * 根据不同的状态设置界面显示
     */
    public void setStatus(GetCodeStatus status) {
        // codeStatus changes first, which makes in-flight callbacks of the previous flow drop
        // their results and lets needsCheck recompute; status must be non-null, since switching on
        // a null enum throws NullPointerException.
        codeStatus.setValue(status);
        int title, button, confirm;
        // The default label falls through into REGISTER.
        switch (status) {
            default:
            case REGISTER:
                title = R.string.me_register_dorratec;
                button = R.string.me_register_dorratec;
                confirm = R.string.me_register;
                showPassword.setValue(true);
                showConfirmPassword.setValue(true);
                break;
            case FORGET_PASS:
                title = R.string.me_reset_pass;
                button = R.string.me_set_new_pass;
                confirm = R.string.me_confirm_reset;
                showPassword.setValue(false);
                showConfirmPassword.setValue(false);
                break;
            case THIRD_BIND:
                title = R.string.me_bind_phone;
                button = R.string.me_set_pass;
                confirm = R.string.me_login;
                showPassword.setValue(false);
                showConfirmPassword.setValue(true);
                break;
        }
        titleRes.setValue(title);
        buttonRes.setValue(button);
        confirmRes.setValue(confirm);
        sendingEnabled.setValue(false);
        submitting.setValue(false);
        // Replays the last email mode for the new flow; for example THIRD_BIND with emailFlag true
        // first sets titleRes to me_bind_phone and then replaces it with me_bind_email.
        if (emailFlag.getValue() != null) {
            updateModeLabels(emailFlag.getValue());
        }
    }

    /**
     * Sets the mode flag and its label together so they cannot drift apart.
     */
    public void setLoginMode(boolean useEmail) {
        emailMode.setValue(useEmail);
        loginModeText.setValue(useEmail ? R.string.me_login_by_email : R.string.me_login_by_phone);
    }

    /**
     * The password argument is stored as smsCode, and the request uses account, credential and
     * verifyToken from earlier steps, so requestCode and its success are expected to come first.
     */
    public void resetPassword(boolean trustBoolean, String password) {
        this.smsCode = password;
        final GetCodeStatus status = codeStatus.getValue();
        if(status == null){
            return;
        }
        loading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (submitting.hasObservers() && status == codeStatus.getValue()) {
                    loading.setValue(false);
                    switch (status) {
                        case FORGET_PASS:
                            codeSentEvent.setValue(true);
                            break;
                        case THIRD_BIND:
                            showGeneralMessageRes(R.string.me_login_success);
                            loginSuccess.setValue(true);
                            break;
                        case REGISTER:
                            completeRegistration(status);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable error, int errcode, String errmsg) {
                if (submitting.hasObservers() && status == codeStatus.getValue()) {
                    loading.setValue(false);
                    // Unlike verifyCode, -1 here maps to the network error text.
                    if (errcode == -1) {
                        showGeneralMessageRes(R.string.account_security_cancellation_net_error);
                    } else {
                        showErrorMessage(errcode, errmsg);
                    }
                }
            }
        };
        switch (status) {
            case FORGET_PASS:
                // 忘记密码
                accountService.loginByVerifyToken(account, credential, smsCode, verifyToken, callback);
                break;
            case THIRD_BIND:
                // 三方登录绑定
                accountService.setPassword(smsCode, callback);
                break;
            default:
                // 注册
                accountService.registerByVerify(account, credential, smsCode, verifyToken, trustBoolean, callback);
                break;
        }
    }

    /**
     * 处理第三方登录错误信息
     */
    public final void handleThirdError(int code, String errmsg) {
        // Only 205 and 206 get a dedicated text; any other code shows the server message, and
        // nothing happens without thirdLoginActive observers.
        if (thirdLoginActive.hasObservers()) {
            loading.setValue(false);
            switch (code) {
                case 205:
                case 206:
                    showLoginMessageRes(com.dorratec.accountcoreui.R.string.account_exception_login_disable);
                    break;
                default:
                    showErrorMessage(code, errmsg);
                    break;
            }
        }
    }

    /**
     * Used by the authorization callbacks; passes its ints unchanged to showLoginMessageRes, so
     * loginWithPlatform's showMessage sends both message and code.
     */
    public final void showThirdError(int ...res) {
        if (thirdLoginActive.hasObservers()) {
            loading.setValue(false);
            showLoginMessageRes(res);
        }
    }

    public LiveData<UserInfo> getUserInfo() {
        return accountService.getUserLiveData();
    }

    /**
     * 刷新用户账号
     */
    public void addUserCallback(ApiCallback<UserInfo> callback) {
        // The callback goes directly to refreshUserInfo, with no gating or loading state here.
        accountService.refreshUserInfo(callback);
    }

    /**
     * 用户账号注销
     */
    public void logout() {
        // Only the service session is cleared; this view model's own step fields are reset by
        // clearSession.
        accountService.clearSession();
    }

    public final void showNotRegisteredMessage(int... texts) {
        MessageInfo.setMessage(registerMessage, texts);
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * showErrorMessage, showLoginMessageText and showLoginMessageRes all write to loginMessage.
     */
    public final void showErrorMessage(int errcode, String errmsg) {
        MessageInfo.setMessage(loginMessage, errcode, errmsg);
    }

    public final void showLoginMessageText(String message) {
        MessageInfo.setMessage(loginMessage, message);
    }

    public final void showLoginMessageRes(int... messageRes) {
        MessageInfo.setMessage(loginMessage, messageRes);
    }

    public final void showProtectMessage(int... messageRes) {
        MessageInfo.setMessage(protectMessage, messageRes);
    }

    public void setPrivacyChecked(boolean checked) {
        LiveDataHelper.postOrSet(privacyChecked, checked);
    }

    public final void showRegisterMessage(int errcode, String errmsg) {
        MessageInfo.setMessage(registerMessage, errcode, errmsg);
    }

    public final void showEmailNotRegistered(int... messageRes) {
        MessageInfo.setMessage(notRegisteredMessage, messageRes);
    }

    /**
     * Registration failures appear on generalMessage, not registerMessage.
     */
    public final void showRegisterErrorMessage(int errcode, String errmsg) {
        MessageInfo.setMessage(generalMessage, errcode, errmsg);
    }

    public final void showGeneralMessageRes(int... messageRes) {
        MessageInfo.setMessage(generalMessage, messageRes);
    }

    public void setAgreementChecked(boolean agreementChecked) {
        LiveDataHelper.postOrSet(this.agreementChecked, agreementChecked);
    }

    /**
     * Pass-through so requestVerify's errors follow the same mapping as requestCode's.
     */
    public void retryRequestError(final GetCodeStatus status, final String contact, final int errcode, String errmsg, final boolean checked) {
        handleRequestError(status, contact, errcode, errmsg, checked);
    }

    /**
     * Nothing is cancelled here; late callbacks are ignored only through their hasObservers
     * checks.
     */
    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * The parameter named smsCode receives the contact; an empty contact selects the email
     * wording. Example: FORGET_PASS, contact "", code 211 and newAccount true post
     * me_email_not_register to notRegisteredMessage, while with newAccount false it goes to
     * loginMessage.
     */
    public final void handleRequestError(GetCodeStatus status, String smsCode, int code, String errmsg, boolean newAccount) {
        switch (code) {
            case 202:
                // 202 under REGISTER shows the server's code and message on registerMessage; under
                // the other flows it shows the local email-bound or phone-bound text instead.
                if (GetCodeStatus.REGISTER == status) {
                    //已注册
                    showRegisterMessage(code, errmsg);
                } else {
                    if (TextUtils.isEmpty(smsCode)) {
                        showLoginMessageRes(R.string.me_email_bound);
                    } else {
                        showLoginMessageRes(R.string.me_phone_bound);
                    }
                }
                break;
            case 211:
                if (GetCodeStatus.FORGET_PASS == status) {
                    int hint = TextUtils.isEmpty(smsCode)
                            ? R.string.me_email_not_register : R.string.me_phone_not_register;
                    if (newAccount) {
                        showEmailNotRegistered(hint);
                    } else {
                        showLoginMessageRes(hint);
                    }
                } else {
                    showErrorMessage(code, errmsg);
                }
                break;
            default:
                showErrorMessage(code, errmsg);
                break;
        }
    }

    /*
     * 第三方登录
     */
    public void loginWithPlatform(final ThirdPlatform platform, final ThirdPlatformSelectListener task) {
        // A null task returns before loading is set, so no spinner is left showing.
        if (task == null) {
            return;
        }
        loading.setValue(true); //提示正在登录
        // A successful authorization continues in thirdPartyLogin; failure texts go through
        // showThirdError, which clears loading only while thirdLoginActive is observed.
        accountService.authorizeThird(platform, task, new ThirdLoginCallback() {
            @Override
            public void showMessage(int message, int code) {
                showThirdError(message, code);
            }

            @Override
            public void showToast(int message) {
                showThirdError(message);
            }

            @Override
            public void onLoginSuccess(final ThirdPlatform platform, final AccountManager.AuthData authData) {
                thirdPartyLogin(platform, authData);
            }
        });
    }


    /**
     * 第三方账号登录
     */
    public void thirdPartyLogin(final ThirdPlatform platform, final AccountManager.AuthData authData) {
        // Results are gated on thirdLoginActive's observers, except onError, whose gate is inside
        // handleThirdError.
        loginWithAuth(platform, authData, new ApiCallback<UserInfo>() {
            @Override
            public void onExpectedError(UserInfo o, int errcode) {
                if (thirdLoginActive.hasObservers()) {
                    loading.setValue(false);
                    // 用户正处于注销状态。
                    if (errcode == 222) {
                        // thirdPlatform and authData are saved inside the same try block after
                        // getTicket, so an exception there also skips saving them and retryLogin
                        // would reuse older values.
                        try {
                            if (o != null) {
                                ticket = o.getTicket();
                            }
                            //保存第三方登录数据，用于重新登录
                            LoginViewModel.this.thirdPlatform = platform;
                            LoginViewModel.this.authData = authData;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showProtectMessage(com.dorratec.accountui.R.string.me_cancellation_protect);
                    }
                }
            }

            @Override
            public void onSuccess(UserInfo entity) {
                if (thirdLoginActive.hasObservers()) {
                    loading.setValue(false);
                    // entity must be non-null here; an account with neither mobile nor mail fires
                    // codeSentEvent instead of finishing the login.
                    if (TextUtils.isEmpty(entity.getMobile()) && TextUtils.isEmpty(entity.getMail())) {
                        codeSentEvent.setValue(true);
                    } else {
                        showGeneralMessageRes(R.string.me_login_success);
                        updateOverseasFlag();
                        loginSuccess.setValue(true);
                    }
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                handleThirdError(code, message);
            }
        });
    }

    /**
     * Thin wrapper so thirdPartyLogin's callback can be paired with any platform and auth data.
     */
    public final void loginWithAuth(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<UserInfo> callback) {
        accountService.loginByThirdParty(platform, authData, callback);
    }

    /**
     * An unset (null) agreementChecked counts as false.
     */
    public boolean isAgreementChecked() {
        return BooleanUtils.unboxBooleanOrDefault(agreementChecked.getValue(), false);
    }

    /**
     * 提交 ticket 后重新账号密码登录
     */
    public void verifyAndLogin(String contact, String password, String cc) {
        // Sends the stored ticket and, on success, reruns loginByPassword, which sets loading true
        // again; these callbacks are not gated by observers.
        loading.setValue(true);
        accountService.revokeCancellation(ticket, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity o) {
                loading.setValue(false);
                loginByPassword(contact, password, cc);
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                loading.setValue(false);
                showErrorMessage(code, message);
            }
        });
    }

    /**
     * 重新登录
     */
    public void retryLogin() {
        // Repeats the third-party login with the platform and auth data saved on error 222.
        loading.setValue(true);
        accountService.revokeCancellation(ticket, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity o) {
                loading.setValue(false);
                thirdPartyLogin(thirdPlatform, authData);
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                loading.setValue(false);
                showErrorMessage(code, message);
            }
        });
    }

    /**
     * 仅提交 ticket
     */
    public void verifyOnly() {
        // Sends the ticket without logging in again; success only clears loading.
        loading.setValue(true);
        accountService.revokeCancellation(ticket, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity o) {
                loading.setValue(false);
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                loading.setValue(false);
                showErrorMessage(code, message);
            }
        });
    }

    /**
     * Resets the step fields; ticket, thirdPlatform and authData are left untouched.
     */
    public void clearSession() {
        account = null;
        verifyToken = null;
        credential = null;
        smsCode = null;
    }

    /**
     * 修改海外标记
     */
    public void updateOverseasFlag() {
        // True only when getAccountStatus returns 2; any other value sets false.
        isOverseas.setValue(accountService.getAccountStatus() == 2);
    }

    /**
     * 账号注销检测
     */
    public void fetchCancellationUrl(String token, String password, boolean onlyCheck) {
        // Every LiveData write here goes through setOnMainThread, so the method does not rely on
        // being called on the main thread.
        LiveDataHelper.setOnMainThread(loading, true);
        // Without a network connection nothing else runs and only the network error message is
        // shown.
        if (!ActivityUtils.isNetworkConnected(AppContextHolder.getInstance().getContext())) {
            LiveDataHelper.setOnMainThread(loading, false);
            showGeneralMessageRes(R.string.account_security_cancellation_net_error);
            return;
        }
        UserInfo user = accountService.getUser();
        if (user == null) {
            LiveDataHelper.setOnMainThread(loading, false);
            LiveDataHelper.setOnMainThread(cancellationUrl, null);
        } else {
            String phone = user.getMobile();
            String email = user.getMail();
            // With onlyCheck false the request is sent even when no contact is bound.
            if (onlyCheck && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                LiveDataHelper.setOnMainThread(loading, false);
                LiveDataHelper.setOnMainThread(noBindsMessage, R.string.account_security_cancellation_no_binds);
            } else {
                accountService.getCancellationInfo(token, password, new ApiCallback<AccountCancellationEntity>() {
                    @Override
                    public void onSuccess(AccountCancellationEntity entity) {
                        LiveDataHelper.setOnMainThread(loading, false);
                        // entity must be non-null; getConfirmUrl is called on it directly.
                        LiveDataHelper.setOnMainThread(cancellationUrl, entity.getConfirmUrl());
                    }

                    @Override
                    public void onError(Throwable error, int code, String message) {
                        LiveDataHelper.setOnMainThread(loading, false);
                        showGeneralMessageRes(R.string.account_security_cancellation_net_error);
                    }
                });
            }
        }
    }

    /**
     * Uses ClientInfo's default region.
     */
    public void requestDefaultRegion() {
        requestRegion(ClientInfo.getDefaultRegion());
    }

    public void requestRegion(String region) {
        // Passes getToken2 as the token, the region as the second argument and onlyCheck true.
        fetchCancellationUrl(AccountRepository.getInstance().getToken2(), region, true);
    }
}

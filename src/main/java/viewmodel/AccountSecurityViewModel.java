package viewmodel;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.net.BaseEntity;

import account.AccountRepository;
import app.errors.BaseNetCallback;
import app.livedata2.SingleLiveEvent;
import app.net.ApiCallback;

/**
 * The state that the screens of the second login flow (AccountActivity: LoginFragment,
 * LoginQuickFragment, the code screens built on GetCodeFragment and SetPassFragment) share through
 * their activity. The work goes through the account repository (AccountRepository), which saves a
 * logged-in user, its token and id (UserManager, NetConfiguration) as the other account screens do.
 *
 * <p>The code screens go: send a code (requestCodeWithCaptcha), check it (requestCode, which gives
 * the vtoken and moves on through navigateToLoginEvent), then set the password (submitPassword),
 * which registers, resets or binds by the screen's GetCodeStatus.
 */
public class AccountSecurityViewModel extends ViewModel {
    /** The server's answers that the screens tell apart (see stubs' AccountRoutes and ApiCallback). */
    public static final int CODE_NETWORK = -1;
    public static final int CODE_REGISTERED = 202;
    public static final int CODE_NOT_REGISTERED = 211;
    public static final int CODE_CANCELLING = 222;

    public AccountRepository repository = AccountRepository.getInstance();

    /** The area code of the phone number; "86" until the user picks a country. */
    public final MutableLiveData<String> countryCode = new MutableLiveData<>("86");
    /** Phone (with an area code) rather than mail: the login screens' and the code screens' mode. */
    public final MutableLiveData<Boolean> phoneLogin = new MutableLiveData<>();
    public final MutableLiveData<Boolean> codeMode = phoneLogin;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> loginEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> getCodeEnabled = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>(false);
    /** The code login's step: true once a code was sent (the code is asked for), false for the number. */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);
    /** "Code sent to +86 ..." on the code login. */
    public final MutableLiveData<String> codeHint = new MutableLiveData<>();

    public final SingleLiveEvent<MessageInfo> toastMessage = new SingleLiveEvent<>();
    public final SingleLiveEvent<MessageInfo> toastInfo = toastMessage;
    /** A message in a dialog with one button. */
    public final SingleLiveEvent<MessageInfo> dialogMessage = new SingleLiveEvent<>();
    public final SingleLiveEvent<MessageInfo> errorInfo = dialogMessage;
    /** The account is being cancelled: confirming revokes the cancellation and logs in again. */
    public final SingleLiveEvent<MessageInfo> confirmMessage = new SingleLiveEvent<>();
    /** The account is unknown: the dialog offers to register. */
    public final SingleLiveEvent<MessageInfo> unregisteredMessage = new SingleLiveEvent<>();
    /** The account exists already, or has to log in first: the dialog offers to log in. */
    public final SingleLiveEvent<MessageInfo> loginRequiredInfo = new SingleLiveEvent<>();
    /** Logged in: the login screens close the activity. */
    public final SingleLiveEvent<Boolean> finishEvent = new SingleLiveEvent<>();
    /** The password is set (and the account logged in): the set-password screen closes the activity. */
    public final SingleLiveEvent<Boolean> finishPage = new SingleLiveEvent<>();
    /** True while the set-password screen logs the new account in by itself. */
    public final SingleLiveEvent<Boolean> loginDialogVisible = new SingleLiveEvent<>();
    /**
     * The code screens: the code is checked, go on (onViewClick); the set-password screen: the
     * password is reset, go to the login.
     */
    public final SingleLiveEvent<Boolean> navigateToLoginEvent = new SingleLiveEvent<>();
    /** True starts the get-code countdown, false stops it. */
    public final SingleLiveEvent<Boolean> countDownEvent = new SingleLiveEvent<>();

    /** Opened from a device screen (AccountActivity.EXTRA_SHOW_TOASTS): toasts follow the device's orientation. */
    public boolean fromDevice;
    public boolean subscribed;
    public boolean agreed;
    public GetCodeStatus codeStatus = GetCodeStatus.REGISTER;
    /** The account that the last code was sent to or checked for, with its area code. */
    public String account;
    public String areaCode;
    public String code;
    public String verifyToken;
    /** What revokes a pending cancellation (from a login's 222 answer). */
    public String ticket;
    public String lastPassword;

    public void setPhoneLogin(boolean phone) {
        phoneLogin.setValue(phone);
    }

    public void setPhoneMode(boolean phone) {
        setPhoneLogin(phone);
    }

    public boolean isFromDevice() {
        return fromDevice;
    }

    public void setCodeStatus(GetCodeStatus status) {
        codeStatus = status;
    }

    /** Hands the area code to the account input again (after its mode changed). */
    public void refresh() {
        countryCode.setValue(countryCode.getValue());
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setSubscribe(boolean subscribe) {
        setSubscribed(subscribe);
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setAgreement(boolean agreement) {
        setAgreed(agreement);
    }

    public boolean isAgreed() {
        return agreed;
    }

    /** The logged-in user's profile from the server. */
    public void getUserInfo(BaseNetCallback<UserInfo> callback) {
        AccountManager.getUserInfo(repository.getUserId(), callback);
    }

    // ---- login ----

    /** Password login; the area code is empty for a mail. */
    public void login(String phoneCode, String name, String password) {
        loading.setValue(true);
        repository.loginByPassword(phoneCode, name, password, loginCallback(phoneCode));
    }

    /** After the cancellation dialog: revokes the pending cancellation, then logs in again. */
    public void confirmLogin(String phoneCode, String name, String password) {
        revokeThen(() -> login(phoneCode, name, password));
    }

    /** Sends the code login's code to the number (after the captcha). */
    public void sendCode(String phoneCode, String name, String challenge, String validate, String seccode) {
        loading.setValue(true);
        repository.sendRegisterCode(phoneCode, name, challenge, validate, seccode, false, onMain(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                loading.setValue(false);
                areaCode = phoneCode;
                account = name;
                codeSent.setValue(true);
            }

            @Override
            public void onError(Throwable e, int errcode, String msg) {
                loading.setValue(false);
                showError(errcode, msg);
            }
        }));
    }

    /** Logs in with the code that was sent to the number. */
    public void loginByCode(String phoneCode, String name, String smsCode) {
        areaCode = phoneCode;
        account = name;
        code = smsCode;
        loading.setValue(true);
        repository.loginByCode(phoneCode, name, smsCode, loginCallback(phoneCode));
    }

    /** After the cancellation dialog: revokes the pending cancellation, then logs in by the code again. */
    public void confirmCodeLogin() {
        revokeThen(() -> loginByCode(areaCode, account, code));
    }

    public final ApiCallback<UserInfo> loginCallback(String phoneCode) {
        return onMain(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                loading.setValue(false);
                MessageInfo.setMessage(toastMessage, R.string.me_login_success);
                finishEvent.setValue(true);
            }

            @Override
            public void onExpectedError(UserInfo result, int errcode) {
                loading.setValue(false);
                if (errcode == CODE_CANCELLING) {
                    ticket = result == null ? null : result.getTicket();
                    MessageInfo.setMessage(confirmMessage, com.dorratec.accountui.R.string.me_cancellation_protect);
                }
            }

            @Override
            public void onError(Throwable e, int errcode, String msg) {
                loading.setValue(false);
                if (errcode == CODE_NOT_REGISTERED) {
                    MessageInfo.setMessage(unregisteredMessage, TextUtils.isEmpty(phoneCode)
                            ? R.string.me_email_not_register : R.string.me_phone_not_register);
                } else {
                    showError(errcode, msg);
                }
            }
        });
    }

    /**
     * The request's result handed to {@code callback} on the main thread, where the LiveData are set
     * (Retrofit answers there on a phone; on a plain JVM host it answers on its own threads).
     */
    public static <T extends BaseEntity> ApiCallback<T> onMain(ApiCallback<T> callback) {
        return new ApiCallback<T>() {
            private void run(Runnable r) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    r.run();
                } else {
                    AppExecutors.getInstance().mainThread().execute(r);
                }
            }

            @Override
            public void onSuccess(T result) {
                run(() -> callback.onSuccess(result));
            }

            @Override
            public void onExpectedError(T result, int errcode) {
                run(() -> callback.onExpectedError(result, errcode));
            }

            @Override
            public void onError(Throwable e, int errcode, String msg) {
                run(() -> callback.onError(e, errcode, msg));
            }
        };
    }

    public final void revokeThen(Runnable next) {
        if (TextUtils.isEmpty(ticket)) {
            next.run();
            return;
        }
        loading.setValue(true);
        repository.revokeCancellation(ticket, onMain(new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                ticket = null;
                loading.setValue(false);
                next.run();
            }

            @Override
            public void onError(Throwable e, int errcode, String msg) {
                loading.setValue(false);
                showError(errcode, msg);
            }
        }));
    }

    // ---- the code screens ----

    /**
     * Sends a code for the screen's status: a password reset needs a registered account; register
     * and bind send to any.
     */
    public void requestCodeWithCaptcha(GetCodeStatus status, String phoneCode, String name,
                                       String challenge, String validate, String seccode) {
        codeStatus = status;
        loading.setValue(true);
        repository.sendRegisterCode(phoneCode, name, challenge, validate, seccode,
                status == GetCodeStatus.FORGET_PASS, onMain(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        loading.setValue(false);
                        areaCode = phoneCode;
                        account = name;
                        countDownEvent.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e, int errcode, String msg) {
                        loading.setValue(false);
                        countDownEvent.setValue(false);
                        showError(errcode, msg);
                    }
                }));
    }

    /**
     * Checks the code that was typed for the account; a good one gives the vtoken that the password
     * step sends, and the screen goes on.
     */
    public void requestCode(GetCodeStatus status, String phoneCode, String name, String smsCode) {
        codeStatus = status;
        loading.setValue(true);
        repository.requestSmsCode(phoneCode, name, smsCode, status == GetCodeStatus.FORGET_PASS,
                onMain(new ApiCallback<GetCodeEntity>() {
                    @Override
                    public void onSuccess(GetCodeEntity result) {
                        loading.setValue(false);
                        areaCode = phoneCode;
                        account = name;
                        code = smsCode;
                        verifyToken = result == null ? null : result.vtoken;
                        navigateToLoginEvent.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e, int errcode, String msg) {
                        loading.setValue(false);
                        showError(errcode, msg);
                    }
                }));
    }

    /** Sets the password for the checked account: registers it, resets its password, or binds it. */
    public void submitPassword(boolean subscribe, String password) {
        subscribed = subscribe;
        lastPassword = password;
        ApiCallback<BaseEntity> done;
        switch (codeStatus) {
            case FORGET_PASS:
                loading.setValue(true);
                AccountManager.resetPassword(areaCode, account, password, verifyToken, new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        loading.setValue(false);
                        MessageInfo.setMessage(toastMessage, com.dorratec.accountui.R.string.me_reset_pass_success);
                        navigateToLoginEvent.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e, int errcode, String msg) {
                        loading.setValue(false);
                        showError(errcode, msg);
                    }
                });
                break;
            case THIRD_BIND:
                if (!repository.isLoggedIn()) {
                    MessageInfo.setMessage(loginRequiredInfo, R.string.me_login_now);
                    return;
                }
                loading.setValue(true);
                repository.bindAccount(areaCode, account, code, new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        repository.setPassword(password, finishCallback());
                    }

                    @Override
                    public void onError(Throwable e, int errcode, String msg) {
                        loading.setValue(false);
                        showError(errcode, msg);
                    }
                });
                break;
            default:
                loading.setValue(true);
                repository.registerByVerify(areaCode, account, password, verifyToken, subscribe, new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        loading.setValue(false);
                        selfLogin(password);
                    }

                    @Override
                    public void onError(Throwable e, int errcode, String msg) {
                        loading.setValue(false);
                        showError(errcode, msg);
                    }
                });
                break;
        }
    }

    public final ApiCallback<BaseEntity> finishCallback() {
        return new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                loading.setValue(false);
                finishPage.setValue(true);
            }

            @Override
            public void onError(Throwable e, int errcode, String msg) {
                loading.setValue(false);
                showError(errcode, msg);
            }
        };
    }

    /** The new account logs in with the password it was given; if that fails the user logs in by hand. */
    public final void selfLogin(String password) {
        loginDialogVisible.setValue(true);
        repository.loginByPassword(areaCode, account, password, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                loginDialogVisible.setValue(false);
                finishPage.setValue(true);
            }

            @Override
            public void onError(Throwable e, int errcode, String msg) {
                loginDialogVisible.setValue(false);
                MessageInfo.setMessage(loginRequiredInfo, R.string.me_self_login_failed);
            }
        });
    }

    /**
     * A failed request: no network is a toast; an account that exists already asks to log in;
     * anything else is the server's message in a dialog.
     */
    public final void showError(int errcode, String msg) {
        if (errcode == CODE_NETWORK) {
            MessageInfo.setMessage(toastMessage, R.string.account_security_cancellation_net_error);
        } else if (errcode == CODE_REGISTERED) {
            MessageInfo.setMessage(loginRequiredInfo, errcode, msg);
        } else {
            MessageInfo.setMessage(dialogMessage, errcode, msg);
        }
    }
}

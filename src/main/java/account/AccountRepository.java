/*
 * Keeps the app's account session in step with the account server. Each call either reads the
 * signed-in user from UserManager or sends a request through AccountManager's static calls and, on
 * success, writes the result back into UserManager before handing it to the caller's ApiCallback.
 * Every login path uses the same order: saveUser, then trackLoginSuccess, then
 * updateNetConfig(true). updateNetConfig(true) has to follow saveUser because it reads the id and
 * token from the user just stored. clearSession undoes this: it drops the user and writes the
 * logged-out id and token into NetConfiguration.
 */
package account;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.net.NetConfiguration;

import app.net.ApiCallback;

import user.UserManager;

import report.ErrorReporter;

import thirdlogin.ThirdLoginErrorListener;
import thirdlogin.ThirdLoginSuccessListener;
import thirdlogin.callback.ThirdLoginCallback;
import thirdlogin.callback.ThirdPlatformSelectListener;

import util.AccountKeys;

import annotation.Exposed;

public class AccountRepository implements AccountService2 {

    /**
     * Shared instance created by getInstance. It is volatile so that a thread reading it outside
     * the lock sees a fully built repository.
     */
    public static volatile AccountRepository instance = null;
    /**
     * UserManager singleton, taken once at construction. It holds all the user state this class
     * reads and writes.
     */
    public final UserManager session;

    /**
     * Holds the last integer given to setLiveAccountStatus; nothing in this class reads it.
     */
    public final MutableLiveData<Integer> lvAccountStatus = new MutableLiveData<>();

    public AccountRepository() {
        session = UserManager.getInstance();
    }

    public static AccountRepository getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists. The
        // inner check, made under the class lock, stops two threads that both saw null from each
        // building a repository.
        if (instance == null) {
            synchronized (AccountRepository.class) {
                if (instance == null) {
                    instance = new AccountRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public LiveData<Boolean> getLoginStatus() {
        // Each time the session's user LiveData emits, a fresh LiveData is built holding the login
        // flag. The flag is true only for a non-null user with a non-null token and an id above 0.
        // So a user with token "" and id 7 counts as logged in, while a user with a token and id 0
        // does not.
        return Transformations.switchMap(session.getUserLiveData(), userInfo -> {
            MediatorLiveData<Boolean> liveData = new MediatorLiveData<>();
            if (userInfo != null && userInfo.getToken() != null && userInfo.getId() > 0) {
                liveData.setValue(true);
            } else {
                liveData.setValue(false);
            }
            return liveData;
        });
    }

    @Override
    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }

    /**
     * The name other callers give isLoggedIn: a signed-in session is kept and logs in again by
     * itself, so "auto-login enabled" and "logged in" are the same state.
     */
    public boolean isAutoLoginEnabled() {
        return isLoggedIn();
    }

    @Override
    public void updateSubscription(boolean isMail, ApiCallback<BaseEntity> callback) {
        // Needs a signed-in user with both mail and mobile non-empty, so the account still has one
        // of the two after the chosen one is cleared. If any check fails, no request is sent and
        // the caller gets onError(null, -1, "").
        if (!isLoggedIn() || TextUtils.isEmpty(getMail()) || TextUtils.isEmpty(getMobile())) {
            callback.onError(null, -1, "");
            return;
        }
        AccountManager.removeBind(isMail, getUser().getToken(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                // Clears only the local copy of the chosen contact, and only after the server
                // accepted the request. On error the session is left as it was.
                if (isMail) {
                    session.setMail("");
                } else {
                    session.setMobile("");
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    @Override
    public void logout() {
        // The server logout is started before the local state is cleared, while the user is still
        // in the session.
        AccountManager.logout();
        clearSession();
    }

    @Override
    public void clearSession() {
        // setUser(null) drops the user, so getUser, getUserId and getToken2 fall back to null, -1
        // and "".
        session.setUser(null);
        session.clearData();
        ErrorReporter.report(395);
        // Writes user id -1 and a null token into NetConfiguration without reading the user, so it
        // does not depend on the lines above.
        updateNetConfig(false);
    }


    @Override
    public boolean isPasswordSet() {
        return session.isPasswordSet();
    }

    @Override
    public void sendVerifyCode(boolean byPhone, String geetestChallenge, String geetestValidate, String geetestSecCode, ApiCallback<BaseEntity> callback) {
        AccountManager.requestUnbindCode(session.getToken(), byPhone, geetestChallenge, geetestValidate, geetestSecCode, callback);
    }

    @Override
    public void bindAccount(String phoneCode, String mobileOrMail, String code, ApiCallback<com.dorratec.net.BaseEntity> callback) {
        AccountManager.bindAccount(session.getToken(), phoneCode, mobileOrMail, code, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                // Whether the value is stored as mobile or mail is decided by AccountKeys.isMobile
                // on the raw mobileOrMail input. The value stored is the one
                // AccountKeys.formatAccount builds from the phone code and that input.
                String value = AccountKeys.formatAccount(phoneCode,mobileOrMail);
                if (AccountKeys.isMobile(mobileOrMail)) {
                    session.setMobile(value);
                } else {
                    session.setMail(value);
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    /**
     * 第三方平台登录, 成功后保存用户信息到本地
     */
    @Override
    public void loginByThirdParty(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<UserInfo> callback) {
        AccountManager.thirdPartyLogin(platform.getApiName(), authData, new ApiCallback<UserInfo>() {
            @Override
            public void onExpectedError(UserInfo result, int code) {
                if (callback != null) {
                    callback.onExpectedError(result, code);
                }
            }

            @Override
            public void onSuccess(UserInfo result) {
                // The user must be saved before updateNetConfig(true), which reads the id and
                // token back from the session.
                saveUser(result);
                trackLoginSuccess();
                updateNetConfig(true);

                // 使用第三方登录时，若该账号的 mobile 和 mail 都为空，则设置 NeedsBindInfo 为 true，要求强制绑定
                if (TextUtils.isEmpty(result.getMobile()) && TextUtils.isEmpty(result.getMail())) {
                    setNeedsBindInfo(true);
                }

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                trackLoginFailure();
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }

        });
    }


    /**
     * Reads through getUser, so it returns the session user's id, or -1 when no user is stored.
     */
    public int getUserId() {
        UserInfo cu = getUser();
        if (cu != null) {
            return cu.getId();
        }
        return -1;
    }

    @Exposed
    public String getToken2() {
        UserInfo cu = getUser();
        if (cu != null) {
            return cu.getToken();
        }
        return "";
    }

    /**
     * The id of the user that UserManager holds, -1 when nobody is signed in (the logged-out id
     * that updateNetConfig writes).
     */
    public int getUserId2() {
        UserInfo u = session.getUser();
        return u != null ? u.getId() : -1;
    }

    /** The token of the user that UserManager holds, "" when nobody is signed in. */
    public String getUserToken() {
        return session.getToken();
    }

    @Override
    public void setPassword(String password, ApiCallback<BaseEntity> callback) {
        AccountManager.initPassword(password, session.getToken(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                // Setting a password clears the bind-info flag that loginByThirdParty sets for
                // accounts with neither mobile nor mail.
                setNeedsBindInfo(false);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    @Override
    public void registerByPassword(String phoneCode, String mobileOrMail, String password, String geeCode, ApiCallback<BaseEntity> callback) {
        // Forwarded unchanged to AccountManager.resetPasswordWithCode; no session state changes
        // here.
        AccountManager.resetPasswordWithCode(phoneCode, mobileOrMail, password, geeCode, callback);
    }

    /**
     * 设置网络配置
     */
    public final void updateNetConfig(boolean isLogin) {
        // Starts from the logged-out pair (-1, null). For isLogin true with a saved user of id 42
        // and token "t", it writes putUserId(42).putToken("t") instead.
        int userId = -1;
        String token = null;
        if (isLogin) {
            userId = getUserId();
            token = getToken2();
        }
        NetConfiguration.getInstance().putUserId(userId).putToken(token);
    }

    @Override
    public void getUserInfo(ApiCallback<UserInfo> callback) {
        // With no signed-in user, no request is sent and the callback is never called. The fetched
        // profile goes to the callback only and is not saved into the session.
        if (session.isLoggedIn() && session.getUser() != null) {
            AccountManager.fetchProfile(session.getUser().getId(), callback);
        }
    }

    @Override
    public void bindThirdParty(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<BaseEntity> callback) {
        AccountManager.bindThird(session.getToken(), platform.getApiName(), authData, callback);
    }

    /**
     * Shared by the login paths after the user is stored. It reports a fixed code to
     * ErrorReporter, and trackLoginFailure reports a different one.
     */
    public final void trackLoginSuccess() {
        ErrorReporter.report(29);
    }

    public final void trackLoginFailure() {
        ErrorReporter.report(30);
    }

    @Override
    public void refreshUserInfo(ApiCallback<UserInfo> callback) {
        // Logs in by device and, on success, saves the user just as the other login paths do. A
        // failure is passed to the caller without trackLoginFailure.
        AccountManager.loginByDevice(new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                saveUser(result);
                trackLoginSuccess();

                updateNetConfig(true);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    @Override
    public void sendCodeByMode(boolean isMail, String geeCode, ApiCallback<BaseEntity> callback) {
        // Same local clearing as updateSubscription, but without its checks on login state and
        // existing contacts. The server request also carries the given code.
        AccountManager.removeBindWithCode(session.getToken(), isMail, geeCode, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                if (isMail) {
                    session.setMail("");
                } else {
                    session.setMobile("");
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    @Override
    public void confirmCancel(UserInfo userInfo, ApiCallback<BaseEntity> callback) {
        // Sends the ticket of the given user. On success that given user, not the server's result,
        // becomes the session user.
        AccountManager.cancelCancellation(userInfo.getTicket(), new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                // Same login bookkeeping order as the login paths, so NetConfiguration picks up
                // this user's id and token.
                saveUser(userInfo);
                trackLoginSuccess();

                updateNetConfig(true);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    @Override
    public void saveUser(UserInfo user) {
        // Replaces the session user; passing null leaves nobody signed in.
        session.setUser(user);
    }

    /** The name other callers give saveUser: the user (or null) becomes the session's user. */
    public void saveUserInfo(UserInfo user) {
        saveUser(user);
    }

    /** The session's user, read at once (the other getUserInfo asks the server). */
    public UserInfo getUserInfo() {
        return getUser();
    }

    @Override
    public String getMobile() {
        return session.getMobile();
    }

    @Override
    public void updateUserInfo(UserInfo userInfo, ApiCallback<UserInfo> callback) {
        AccountManager.updateProfile(userInfo, callback);
    }

    @Override
    public void setSubscribed(boolean isSubscribed, ApiCallback<BaseEntity> callback) {
        // The boolean becomes 1 or 0 for the server. The same number is stored locally only after
        // the server accepted it.
        AccountManager.setAdNotification(isSubscribed ? 1 : 0, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                session.setSubscribed(isSubscribed ? 1 : 0);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    @Override
    public void requestResetCode(String phoneCode, String username, String regionCode, ApiCallback<BaseEntity> callback) {
        // The wrapper only checks the callback before relaying, so a null callback here just drops
        // the result.
        AccountManager.bindVerify(phoneCode, username, regionCode, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }


    @Override
    public void registerBySms(String phoneCode, String mobile, String smsCode, String vtoken, boolean isReceive, ApiCallback<BaseEntity> callback) {
        AccountManager.registerWithSmsCode(phoneCode, mobile, smsCode, vtoken, isReceive, callback);
    }

    @Override
    public void loginByVerifyToken(String phoneCode, String mobileOrMail, String verifyToken, String mailCode, ApiCallback<BaseEntity> callback) {
        AccountManager.resetPassword(phoneCode, mobileOrMail, verifyToken, mailCode, callback);
    }


    @Override
    public void requestSmsCode(String phoneCode, String mobileOrMail, String geeCode, boolean isRegister, ApiCallback<GetCodeEntity> callback) {
        AccountManager.verifyVCode(phoneCode, mobileOrMail, geeCode, isRegister, callback);
    }


    @Override
    public UserInfo getUser() {
        return session.getUser();
    }


    @Override
    public void setAppEntered(boolean isOriginal) {
        UserManager.setAppEntered(isOriginal);
    }

    @Override
    public int getAccountStatus() {
        return session.getAccountStatus();
    }

    @Override
    public boolean isAccountCancelling() {
        return session.isAccountCancelling();
    }

    @Override
    public boolean isUserEntered() {
        return UserManager.isUserEntered();
    }

    @Override
    public void revokeCancellation(String ticket, ApiCallback<BaseEntity> callback) {
        AccountManager.cancelCancellation(ticket, callback);
    }

    @Override
    public void resetPassword(String phoneCode, String username, String regionCode, String number, String password, ApiCallback<BaseEntity> callback) {
        AccountManager.requestPasswordReset(phoneCode, username, regionCode, number, password, callback);
    }

    @Override
    public boolean isNewUser() {
        return session.isNewUser();
    }

    @Override
    public LiveData<UserInfo> getUserLiveData() {
        return session.getUserLiveData();
    }

    public MutableLiveData<Integer> getStatusLiveData() {
        return lvAccountStatus;
    }

    @Override
    public void getBindThirdList(ApiCallback<DataListEntity<BindThirdEntity>> callback) {
        AccountManager.fetchThirdBindList(session.getToken(), callback);
    }


    @Override
    public String getMail() {
        return session.getMail();
    }

    @Override
    public void sendRegisterCode(String phoneCode, String username,
                                 String challenge, String validate, String seccode,
                                 boolean needCheck, ApiCallback<BaseEntity> callback) {
        // Same as sendRegisterCodeChecked with its last flag fixed to false.
        AccountManager.sendVerifyCode(phoneCode, username, challenge, validate, seccode, needCheck, false, callback);
    }

    @Override
    public void getCancellationInfo(String token, String language, ApiCallback<AccountCancellationEntity> callback) {
        AccountManager.requestCancellationUrl(token, language, callback);
    }

    @Override
    public void unbindThird(int id, ApiCallback<BaseEntity> callback) {
        AccountManager.removeThird(id, session.getToken(), callback);
    }


    @Override
    public void loginByCode(String phoneCode, String mobileOrMail, String vtoken, ApiCallback<UserInfo> callback) {
        // An expected error carries the server's UserInfo and code to the caller without saving or
        // tracking. Only onError counts as a login failure.
        AccountManager.quickLogin(phoneCode, mobileOrMail, vtoken, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                saveUser(result);
                trackLoginSuccess();

                updateNetConfig(true);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onExpectedError(UserInfo result, int code) {
                if (callback != null) {
                    callback.onExpectedError(result, code);
                }
            }


            @Override
            public void onError(Throwable e, int code, String msg) {
                trackLoginFailure();
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    public void sendRegisterCodeChecked(String phoneCode, String username,
                                        String challenge, String validate, String seccode,
                                        boolean needCheck, boolean allowUnregistered, ApiCallback<BaseEntity> callback) {
        // Lets the caller choose the last AccountManager.sendVerifyCode flag, which
        // sendRegisterCode always sends as false.
        AccountManager.sendVerifyCode(phoneCode, username, challenge, validate, seccode, needCheck, allowUnregistered, callback);
    }

    @Override
    public void verifySid(String sid, ApiCallback<BaseEntity> callback) {
        AccountManager.smLogin(session.getToken(), sid, callback);
    }

    /**
     * 第三方平台授权
     */
    @Override
    public void authorizeThird(ThirdPlatform platform, @NonNull ThirdPlatformSelectListener listener, @NonNull ThirdLoginCallback callback) {
        // Nothing is done here besides handing the platform and callback to the listener. The
        // selection listener runs the authorization itself.
        listener.onPlatformSelected(platform, callback);
    }

    /**
     * 第三方平台登录授权: the platform's sign-in ({@code login}) reports to {@code listener}. Nothing is
     * saved here; the caller logs in with the authorization (loginByThirdParty).
     */
    public void loginThirdParty(ThirdPlatform platform, @NonNull ThirdLoginSuccessListener login, @NonNull ThirdLoginErrorListener listener) {
        login.login(platform, listener);
    }

    @Override
    public boolean isTokenInvalid(int errcode) {
        return session.isTokenInvalid(errcode);
    }

    @Override
    public void loginByPassword(String phoneCode, String mobileOrMail, String password, ApiCallback<UserInfo> callback) {
        // Password login: on success the user is saved, the login is tracked and the network
        // config is updated, in that order. The caller is told after all three.
        AccountManager.login(phoneCode, mobileOrMail, password, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                saveUser(result);
                trackLoginSuccess();

                updateNetConfig(true);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onExpectedError(UserInfo result, int code) {
                if (callback != null) {
                    callback.onExpectedError(result, code);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                trackLoginFailure();
                if (callback != null) {
                    callback.onError(e, code, msg);
                }
            }
        });
    }

    @Override
    public void registerByVerify(String phoneCode, String moborEmail, String password, String seccode, boolean needCheck, ApiCallback<BaseEntity> callback) {
        AccountManager.register(phoneCode, moborEmail, password, seccode, needCheck, callback);
    }

    public void setLiveAccountStatus(int status) {
        // LiveData.setValue must be called on the main thread; from another thread postValue would
        // be needed.
        lvAccountStatus.setValue(status);
    }

    @Override
    public void setNeedsBindInfo(boolean isNewUser) {
        // The parameter is passed to UserManager as the needs-bind-info flag.
        session.setNeedsBindInfo(isNewUser);
    }

    @Override
    public void isCancelled() {
    }

    @Override
    public void setUserStatus(String status) {
        session.setUserStatus(status);
    }
}

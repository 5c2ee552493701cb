package account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.errors.BaseNetCallback;
import app.net.ApiCallback;

import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import thirdlogin.ThirdLoginErrorListener;
import thirdlogin.ThirdLoginSuccessListener;

/**
 * AccountRepository seen as an AccountApi2, for the account presenters that hold it under that
 * type. AccountRepository cannot implement AccountApi2 itself: the two declare getUserId with
 * different return types (int there, String here) and take different callback types.
 * <p>
 * Each method calls the AccountRepository (or AccountManager) method that its callers mean, which
 * is matched by the arguments the presenters pass, not by the name: e.g. the register screen's
 * changePhoneNumber(countryCode, name, challenge, validate, seccode, false) sends the register
 * code, and ChangeNumberPresenter reads the current mobile through getToken2 and the mail through
 * getUserId. A method that no AccountRepository call matches throws UnsupportedOperationException.
 */
public final class AccountRepositoryApi2 implements AccountApi2 {
    private final AccountRepository repository;

    public AccountRepositoryApi2(AccountRepository repository) {
        this.repository = repository;
    }

    /** Passes the answers of an ApiCallback on to the BaseNetCallback the presenter gave. */
    static <T extends BaseEntity> ApiCallback<T> bridge(final BaseNetCallback<? super T> callback) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable throwable, int code, String message) {
                callback.onError(throwable, code, message);
            }

            @Override
            public void onExpectedError(T result, int code) {
                callback.onExpectedError((Object) result, code);
            }
        };
    }

    private static UnsupportedOperationException unsupported(String method) {
        return new UnsupportedOperationException(method + " has no AccountRepository counterpart");
    }

    // --- login ---
    @Override
    public void loginByPhone(String phone, String areaCode, String code, String password, boolean errorTip,
                             BaseNetCallback<BaseEntity> callback) {
        throw unsupported("loginByPhone");
    }

    /** The register screen signs in with the new account's area code, name and password. */
    @Override
    public void loginByEmail(String email, String code, String password, BaseNetCallback<UserInfo> callback) {
        repository.loginByPassword(email, code, password, bridge(callback));
    }

    @Override
    public void loginByPassword(String account, String password, String type, BaseNetCallback<UserInfo> callback) {
        repository.loginByCode(account, password, type, bridge(callback));
    }

    @Override
    public void loginThirdParty(ThirdPlatform platform, @NonNull ThirdLoginSuccessListener success,
                                @NonNull ThirdLoginErrorListener error) {
        repository.loginThirdParty(platform, success, error);
    }

    /** The register screen's submit: area code, name, password, sms code, receive-news flag. */
    @Override
    public void registerByPhone(String phone, String areaCode, String code, String password, boolean lawConfirm,
                                BaseNetCallback<BaseEntity> callback) {
        repository.registerBySms(phone, areaCode, code, password, lawConfirm, bridge(callback));
    }

    @Override
    public void registerWithCode(String email, String phone, String areaCode, String code, String password,
                                 boolean lawConfirm, BaseNetCallback<BaseEntity> callback) {
        throw unsupported("registerWithCode");
    }

    /**
     * The bind screen asks for a verify code after the captcha: area code, name, the three captcha
     * values, and the two flags AccountManager.sendVerifyCode takes.
     */
    @Override
    public void registerAccount(String uName, String profile, String email, String inviter, String phone,
                                boolean consume, boolean syncMobile, BaseNetCallback<BaseEntity> callback) {
        AccountManager.sendVerifyCode(uName, profile, email, inviter, phone, consume, syncMobile, bridge(callback));
    }

    // --- user info ---
    @Override
    public LiveData<UserInfo> getUserInfoLiveData() {
        return repository.getUserLiveData();
    }

    @Override
    public UserInfo getUserInfo() {
        return repository.getUserInfo();
    }

    /** ChangeNumberPresenter reads the bound mail here. */
    @Override
    public String getUserId() {
        return repository.getMail();
    }

    /** Edit profile: sends the edited user info and answers with the server's copy. */
    @Override
    public void refreshUserInfo(UserInfo update, BaseNetCallback<UserInfo> callback) {
        repository.updateUserInfo(update, bridge(callback));
    }

    @Override
    public void fetchUserInfo(BaseNetCallback<UserInfo> callback) {
        repository.getUserInfo(bridge(callback));
    }

    /** Edit profile on open: reloads the signed-in user from the server. */
    @Override
    public void reloadUserInfo(BaseNetCallback<UserInfo> callback) {
        repository.getUserInfo(bridge(callback));
    }

    @Override
    public void updateProfile(String name, String email, String avatar, String intro,
                              BaseNetCallback<BaseEntity> callback) {
        throw unsupported("updateProfile");
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        repository.saveUserInfo(userInfo);
    }

    @Override
    public void saveUserInfoRemote(UserInfo userInfo, BaseNetCallback<BaseEntity> callback) {
        throw unsupported("saveUserInfoRemote");
    }

    // --- password ---
    /** The bind screen binds the new mobile or mail: area code, name, verify code. */
    @Override
    public void changePassword(String newPwd, String confirmPwd, String code, BaseNetCallback<BaseEntity> callback) {
        repository.bindAccount(newPwd, confirmPwd, code, bridge(callback));
    }

    @Override
    public void resetPassword(String newPwd, String confirmPwd, String code, String agreeLaw,
                              BaseNetCallback<BaseEntity> callback) {
        repository.loginByVerifyToken(newPwd, confirmPwd, code, agreeLaw, bridge(callback));
    }

    // --- phone ---
    /** The bind screen verifies the old mobile or mail: area code, name, verify code. */
    @Override
    public void bindPhone(String areaCode, String phone, String code, BaseNetCallback<BaseEntity> callback) {
        AccountManager.bindVerify(areaCode, phone, code, bridge(callback));
    }

    @Override
    public void bindPhoneNumber(String phone, String areaCode, String code, String password, boolean flag,
                                BaseNetCallback<BaseEntity> callback) {
        throw unsupported("bindPhoneNumber");
    }

    /** The register screen after the captcha: area code, name, the three captcha values, check flag. */
    @Override
    public void changePhoneNumber(String areaCode, String currentPwd, String newPhone, String newArea, String code,
                                  boolean flag, BaseNetCallback<BaseEntity> callback) {
        repository.sendRegisterCode(areaCode, currentPwd, newPhone, newArea, code, flag, bridge(callback));
    }

    // --- codes ---
    @Override
    public void requestVerifyCode(String t, String email, String areaCode, boolean flag,
                                  BaseNetCallback<GetCodeEntity> callback) {
        repository.requestSmsCode(t, email, areaCode, flag, bridge(callback));
    }

    @Override
    public void requestRegisterCode(String phone, String areaCode, String email, boolean flag, boolean b,
                                    BaseNetCallback<GetCodeEntity> callback) {
        throw unsupported("requestRegisterCode");
    }

    /** Web login: confirms the sid scanned from the web page's QR code. */
    @Override
    public void verifyCode(String code, BaseNetCallback<BaseEntity> callback) {
        repository.verifySid(code, bridge(callback));
    }

    /** The set-password screen sends the new password. */
    @Override
    public void sendSmsCode(String phone, BaseNetCallback<BaseEntity> callback) {
        repository.setPassword(phone, bridge(callback));
    }

    // --- account ---
    @Override
    public void logout() {
        repository.logout();
    }

    @Override
    public void isCancelled() {
        throw unsupported("isCancelled");
    }

    @Override
    public void clearUserData() {
        repository.clearSession();
    }

    @Override
    public void cancelAccount(String areaCode, String phone, BaseNetCallback<AccountCancellationEntity> callback) {
        repository.getCancellationInfo(areaCode, phone, bridge(callback));
    }

    // --- third party ---
    @Override
    public void authorizeThirdParty(ThirdPlatform platform, AccountManager.AuthData data,
                                    BaseNetCallback<BaseEntity> callback) {
        repository.bindThirdParty(platform, data, bridge(callback));
    }

    @Override
    public void bindThirdParty(ThirdPlatform platform, AccountManager.AuthData data, BaseNetCallback<UserInfo> callback) {
        repository.loginByThirdParty(platform, data, bridge(callback));
    }

    @Override
    public void unbindThirdParty(String platform, BaseNetCallback<BaseEntity> callback) {
        throw unsupported("unbindThirdParty");
    }

    @Override
    public void fetchBoundThirdParties(BaseNetCallback<DataListEntity<BindThirdEntity>> callback) {
        repository.getBindThirdList(bridge(callback));
    }

    // --- preferences ---
    @Override
    public void saveToken(String token) {
        throw unsupported("saveToken");
    }

    /** ChangeNumberPresenter reads the bound mobile here. */
    @Override
    public String getToken2() {
        return repository.getMobile();
    }

    /**
     * The bind screen turns the logged-in network settings on for a new user; the set-password
     * screen turns them off again when that new user leaves without a password.
     */
    @Override
    public void setNotificationsEnabled(boolean type) {
        repository.updateNetConfig(type);
    }

    /** The register screen, shown to a user who is not logged in, marks the app as entered. */
    @Override
    public void setAutoRefresh(boolean enable) {
        repository.setAppEntered(enable);
    }

    @Override
    public void setAccountType(int type, BaseNetCallback<BaseEntity> callback) {
        throw unsupported("setAccountType");
    }

    @Override
    public void setPushEnabled(boolean enable, BaseNetCallback<BaseEntity> callback) {
        repository.setSubscribed(enable, bridge(callback));
    }

    @Override
    public void setPrivacyAgreed(boolean agree, BaseNetCallback<BaseEntity> callback) {
        throw unsupported("setPrivacyAgreed");
    }

    @Override
    public void updateAvatar(boolean uploadToServer, String extra, BaseNetCallback<BaseEntity> callback) {
        throw unsupported("updateAvatar");
    }

    @Override
    public void submitRequest(boolean flag, String first, String second, String third,
                              BaseNetCallback<BaseEntity> callback) {
        repository.sendVerifyCode(flag, first, second, third, bridge(callback));
    }

    // --- state ---
    @Override
    public boolean isLoggedIn() {
        return repository.isLoggedIn();
    }

    @Override
    public boolean isGuestMode() {
        throw unsupported("isGuestMode");
    }

    @Override
    public boolean isAutoLoginEnabled() {
        return repository.isAutoLoginEnabled();
    }

    @Override
    public boolean hasPassword() {
        return repository.isPasswordSet();
    }

    @Override
    public boolean isNewUser() {
        return repository.isNewUser();
    }

    @Override
    public boolean hasPermission(int permission) {
        return repository.isTokenInvalid(permission);
    }

    /** The set-password screen goes on to the next page for status 2. */
    @Override
    public int getLoginType() {
        return repository.getAccountStatus();
    }

    @Override
    public LiveData<Boolean> observeLoggedIn() {
        return repository.getLoginStatus();
    }
}

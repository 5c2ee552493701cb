/*
 * Declares the account operations the app calls: login and registration by phone, email, password
 * or a third-party platform; reading and updating user info; password and phone changes;
 * verification codes; logout and cancellation; third-party binding; preferences; and login-state
 * queries. Network operations report asynchronously through a BaseNetCallback typed with the
 * response entity. Cached reads such as getUserInfo, getUserId, getToken2 and the boolean state
 * checks return directly. Two LiveData accessors let observers follow user info and the logged-in
 * state. The static factory at the end builds an implementation by adapting an AccountRepository.
 */
package account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.errors.BaseNetCallback;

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

public interface AccountApi2 {

    // --- 登录 ---
    void loginByPhone(String phone, String areaCode, String code, String password,
                      boolean errorTip, BaseNetCallback<BaseEntity> callback);
    /**
     * Unlike loginByPhone, which reports a bare BaseEntity and takes an extra errorTip flag, the
     * email and password logins hand their callback a UserInfo.
     */
    void loginByEmail(String email, String code, String password,
                      BaseNetCallback<UserInfo> callback);
    void loginByPassword(String account, String password, String type,
                         BaseNetCallback<UserInfo> callback);
    void loginThirdParty(ThirdPlatform platform, @NonNull ThirdLoginSuccessListener success, @NonNull ThirdLoginErrorListener error);
    /**
     * The login and register methods take phone before areaCode, while bindPhone takes areaCode
     * first, so check argument order when calling across these groups.
     */
    void registerByPhone(String phone, String areaCode, String code, String password,
                         boolean lawConfirm, BaseNetCallback<BaseEntity> callback);
    void registerWithCode(String email, String phone, String areaCode, String code,
                          String password, boolean lawConfirm, BaseNetCallback<BaseEntity> callback);
    void registerAccount(String uName, String profile, String email, String inviter,
                         String phone, boolean consume, boolean syncMobile, BaseNetCallback<BaseEntity> callback);

    // --- 用户信息 ---
    LiveData<UserInfo> getUserInfoLiveData();
    /**
     * getUserInfo and getUserId answer synchronously, whereas refreshUserInfo, fetchUserInfo and
     * reloadUserInfo deliver their UserInfo through the callback.
     */
    UserInfo getUserInfo();
    String getUserId();
    void refreshUserInfo(UserInfo update, BaseNetCallback<UserInfo> callback);
    void fetchUserInfo(BaseNetCallback<UserInfo> callback);
    void reloadUserInfo(BaseNetCallback<UserInfo> callback);
    void updateProfile(String name, String email, String avatar, String intro,
                       BaseNetCallback<BaseEntity> callback);
    /**
     * saveUserInfo takes no callback, while saveUserInfoRemote reports its outcome through one.
     */
    void saveUserInfo(UserInfo userInfo);
    void saveUserInfoRemote(UserInfo userInfo, BaseNetCallback<BaseEntity> callback);

    // --- 密码 ---
    void changePassword(String newPwd, String confirmPwd, String code, BaseNetCallback<BaseEntity> callback);
    void resetPassword(String newPwd, String confirmPwd, String code, String agreeLaw,
                       BaseNetCallback<BaseEntity> callback);

    // --- 手机号 ---
    void bindPhone(String areaCode, String phone, String code, BaseNetCallback<BaseEntity> callback);
    void bindPhoneNumber(String phone, String areaCode, String code, String password,
                         boolean flag, BaseNetCallback<BaseEntity> callback);
    void changePhoneNumber(String areaCode, String currentPwd, String newPhone, String newArea,
                           String code, boolean flag, BaseNetCallback<BaseEntity> callback);

    // --- 验证码 ---
    void requestVerifyCode(String t, String email, String areaCode, boolean flag, BaseNetCallback<GetCodeEntity> callback);
    void requestRegisterCode(String phone, String areaCode, String email, boolean flag, boolean b, BaseNetCallback<GetCodeEntity> callback);
    void verifyCode(String code, BaseNetCallback<BaseEntity> callback);
    void sendSmsCode(String phone, BaseNetCallback<BaseEntity> callback);

    // --- 账户 ---
    void logout();
    void isCancelled();
    void clearUserData();
    /**
     * Among the account calls, only cancelAccount takes a callback; it yields an
     * AccountCancellationEntity.
     */
    void cancelAccount(String areaCode, String phone, BaseNetCallback<AccountCancellationEntity> callback);

    // --- 第三方 ---
    void authorizeThirdParty(ThirdPlatform platform, AccountManager.AuthData data, BaseNetCallback<BaseEntity> callback);
    /**
     * bindThirdParty answers with UserInfo while authorizeThirdParty answers with BaseEntity;
     * unbindThirdParty below takes the platform as a String rather than a ThirdPlatform.
     */
    void bindThirdParty(ThirdPlatform platform, AccountManager.AuthData data, BaseNetCallback<UserInfo> callback);
    void unbindThirdParty(String platform, BaseNetCallback<BaseEntity> callback);
    void fetchBoundThirdParties(BaseNetCallback<DataListEntity<BindThirdEntity>> callback);

    // --- 偏好 ---
    void saveToken(String token);
    String getToken2();
    /**
     * setNotificationsEnabled and setAutoRefresh take no callback, unlike the setters after them,
     * which report through a BaseNetCallback.
     */
    void setNotificationsEnabled(boolean type);
    void setAutoRefresh(boolean enable);
    void setAccountType(int type, BaseNetCallback<BaseEntity> callback);
    void setPushEnabled(boolean enable, BaseNetCallback<BaseEntity> callback);
    void setPrivacyAgreed(boolean agree, BaseNetCallback<BaseEntity> callback);

    void updateAvatar(boolean uploadToServer, String extra, BaseNetCallback<BaseEntity> callback);

    void submitRequest(boolean flag, String first, String second, String third, BaseNetCallback<BaseEntity> callback);


    // --- 状态 ---
    boolean isLoggedIn();
    boolean isGuestMode();


    boolean isAutoLoginEnabled();
    boolean hasPassword();

    boolean isNewUser();
    boolean hasPermission(int permission);
    int getLoginType();
    LiveData<Boolean> observeLoggedIn();

    /** The account repository seen through this interface (see AccountRepositoryApi2). */
    static AccountApi2 of(AccountRepository repository) {
        // Each call builds a new adapter around the given repository, so two calls return distinct
        // AccountApi2 objects.
        return new AccountRepositoryApi2(repository);
    }
}

/*
 * Lists the account operations the app calls: login in its several forms, registration,
 * verification codes, binding and unbinding of contacts and third-party platforms, cancellation,
 * and reads of the session user. Most operations report through an ApiCallback. The getters answer
 * at once from local state, and getLoginStatus and getUserLiveData can be observed for changes.
 * AccountRepository implements it, keeping the session in UserManager and the user id and token in
 * NetConfiguration up to date.
 */
package account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import app.net.ApiCallback;

import thirdlogin.callback.ThirdLoginCallback;
import thirdlogin.callback.ThirdPlatformSelectListener;

public interface AccountService2 {
    void registerByPassword(String phoneCode, String mobileOrMail, String password, String geeCode, ApiCallback<BaseEntity> callback);

    /**
     * Passing null leaves no signed-in user.
     */
    void saveUser(UserInfo user);

    String getMobile();

    void updateUserInfo(UserInfo userInfo, ApiCallback<UserInfo> callback);

    void setSubscribed(boolean isSubscribed, ApiCallback<BaseEntity> callback);

    /**
     * Emits a new flag each time the session user changes. In AccountRepository the flag is true
     * only for a user with a token and an id above 0.
     */
    LiveData<Boolean> getLoginStatus();

    void requestResetCode(String phoneCode, String mobile, String regionMail, ApiCallback<BaseEntity> callback);

    void registerBySms(String phoneCode, String phone, String vcode, String verifyToken, boolean isRegister, ApiCallback<BaseEntity> callback);

    void loginByVerifyToken(String phoneCode, String phone, String vtoken, String seccode, ApiCallback<BaseEntity> callback);

    void requestSmsCode(String phoneCode, String phone, String geeSeccode, boolean isRegister, ApiCallback<GetCodeEntity> callback);

    /**
     * In AccountRepository, this requires a signed-in user with both mail and mobile set;
     * otherwise the callback gets onError with code -1.
     */
    void updateSubscription(boolean isMail, ApiCallback<BaseEntity> callback);

    boolean isUserEntered();

    /**
     * In AccountRepository, this sends the server logout and then runs clearSession.
     */
    void logout();

    boolean isAccountCancelling();

    /**
     * Clears the local session only, without a server call.
     */
    void clearSession();

    void sendVerifyCode(boolean byPhone, String challenge, String validate, String seccode, ApiCallback<BaseEntity> callback);

    void revokeCancellation(String ticket, ApiCallback<BaseEntity> callback);

    void bindAccount(String phoneCode, String mobileOrMail, String vtoken, ApiCallback<BaseEntity> callback);

    void resetPassword(String phoneCode, String username, String regionCode, String number, String seccode, ApiCallback<BaseEntity> callback);

    boolean isNewUser();

    LiveData<UserInfo> getUserLiveData();

    void loginByThirdParty(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<UserInfo> callback);

    void getBindThirdList(ApiCallback<DataListEntity<BindThirdEntity>> callback);

    boolean isLoggedIn();

    String getMail();

    void setUserStatus(String status);

    void setPassword(String password, ApiCallback<BaseEntity> callback);

    void refreshUserInfo(ApiCallback<UserInfo> callback);

    void setNeedsBindInfo(boolean isNewUser);

    void isCancelled();

    /**
     * Asks the server. In AccountRepository, nothing is sent and the callback is not called when
     * no one is signed in.
     */
    void getUserInfo(ApiCallback<UserInfo> callback);

    void loginByCode(String phoneCode, String mobileOrMail, String vtoken, ApiCallback<UserInfo> callback);

    void verifySid(String sid, ApiCallback<BaseEntity> callback);

    void authorizeThird(ThirdPlatform platform, @NonNull ThirdPlatformSelectListener listener, @NonNull ThirdLoginCallback callback);

    void bindThirdParty(ThirdPlatform platform, AccountManager.AuthData authData, ApiCallback<BaseEntity> callback);

    boolean isTokenInvalid(int errcode);

    void sendCodeByMode(boolean isMail, String geeCode, ApiCallback<BaseEntity> callback);

    /**
     * Reads the stored user at once; null when no one is signed in.
     */
    UserInfo getUser();

    boolean isPasswordSet();

    void setAppEntered(boolean isOriginal);

    int getAccountStatus();

    void loginByPassword(String phoneCode, String mobileOrMail, String password, ApiCallback<UserInfo> callback);

    void confirmCancel(UserInfo userInfo, ApiCallback<BaseEntity> callback);

    void getCancellationInfo(String token, String language, ApiCallback<AccountCancellationEntity> callback);

    void registerByVerify(String phoneCode, String mobOrEmail, String password, String seccode, boolean needCheck, ApiCallback<BaseEntity> callback);

    void sendRegisterCode(String phoneCode, String username, String challenge, String validate, String seccode, boolean needCheck, ApiCallback<BaseEntity> callback);

    void unbindThird(int id, ApiCallback<BaseEntity> callback);
}

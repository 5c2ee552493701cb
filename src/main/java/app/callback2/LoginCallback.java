package app.callback2;

import com.dorratec.share.common.data.LoginUserInfo;

/**
 * Reports a login outcome: success, user cancel, or error code.
 */
public interface LoginCallback {

    /**
     * 登录成功
     */
    void onLogin(LoginUserInfo info);

    /**
     * The name under which the share platforms report a login: the same outcome as onLogin.
     */
    default void onSuccess(LoginUserInfo info) {
        onLogin(info);
    }

    /**
     * 用户取消登录
     */
    void onCancel();

    void onError(int code, String error);

}

/*
 * Adapts an ApiCallback for UserInfo replies: success and expected-error payloads pass through
 * AccountManager.fillDefaults before reaching the delegate, while other errors are forwarded
 * unchanged; a null delegate silently drops every result.
 */
package com.dorratec.accountcore.data.me.remote;

import com.dorratec.accountcore.data.database.model.UserInfo;

import app.net.ApiCallback;

public class UserInfoCallback extends ApiCallback<UserInfo> {
    public final ApiCallback delegate;

    public UserInfoCallback(final ApiCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onExpectedError(UserInfo response, final int errcode) {
        if (delegate != null) {
            delegate.onExpectedError(AccountManager.fillDefaults(response), errcode);
        }
    }

    @Override
    public void onSuccess(final UserInfo user) {
        if (delegate != null) {
            // fillDefaults turns empty text fields into "" and supplies the current session token
            // when the user has none; a null user is passed on as null.
            delegate.onSuccess(AccountManager.fillDefaults(user));
        }
    }

    @Override
    public void onError(Throwable e, int code, String errorMsg) {
        if (delegate != null) {
            delegate.onError(e, code, errorMsg);
        }
    }
}

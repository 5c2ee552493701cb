package com.dorratec.accountcore.data.api.entity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.net.BaseEntity;

/**
 * The answer to creating a visitor account for a device: the visitor's user and its token.
 */
public class VisitorAccountEntity extends BaseEntity {
    private String token;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

package com.dorratec.accountcore.data.api.entity;

/**
 * One third-party sign-in bound to the account: {@code id} is the binding's id (what unbinding
 * sends), {@code platform} the platform's API name.
 */
public class BindThirdEntity {
    public int id;
    public String platform;
    public String nickname;
}

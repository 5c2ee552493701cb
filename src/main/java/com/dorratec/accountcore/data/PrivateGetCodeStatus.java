package com.dorratec.accountcore.data;

/**
 * Why the account-security screens of a signed-in user ask for a verification code: to bind a phone
 * or mail, to change a bound one (first the old, then the new), or to change the password.
 */
public enum PrivateGetCodeStatus {
    BIND,
    CHANGE_BIND_FIRST,
    CHANGE_BIND_SECOND,
    MODIFY_PASS
}

package com.dorratec.accountcore.data;

/**
 * Why the account screens ask for a verification code: to register, to reset a forgotten password,
 * or to bind an account to a third-party sign-in.
 */
public enum GetCodeStatus {
    REGISTER,
    FORGET_PASS,
    THIRD_BIND
}

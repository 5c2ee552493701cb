package com.dorratec.accountcore.data.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * The answer to a verification code check: the token that proves the code, sent on with the next
 * step (register, reset the password, bind).
 */
public class GetCodeEntity extends BaseEntity {
    public String vtoken;
}

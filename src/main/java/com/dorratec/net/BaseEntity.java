package com.dorratec.net;

import androidx.room.Ignore;

/**
 * The envelope every answer of the web service carries: {@code errcode} 0 means success, any other
 * value is the server's error code and {@code errmsg} its text. Entities of the API extend it and
 * add their own fields next to these two at the top level of the JSON object.
 */
public class BaseEntity {
    /** The code of a successful answer. */
    public static final int CODE_SUCCESS = 0;

    public int errcode;
    public String errmsg;
    /**
     * Set by the server with the codes 10184 and 10185 (the account is punished). Not a column of
     * the entities that Room stores.
     */
    @Ignore
    public Punish punish;

    public boolean isSuccess() {
        return errcode == CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return "BaseEntity{errcode=" + errcode + ", errmsg='" + errmsg + "'}";
    }
}

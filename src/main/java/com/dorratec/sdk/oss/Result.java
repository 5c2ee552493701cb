package com.dorratec.sdk.oss;

/** The oss/sts answer: errcode 0 and data, the encrypted and URL-encoded credentials (Sts as JSON). */
class Result {
    public int errcode;
    public String errmsg;
    public String data;
}

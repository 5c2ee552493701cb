package com.dorratec.sdk.oss.exception;

/** The client side of a failed upload: whether it was cancelled. */
public class ClientError {
    public boolean canceled;
}

package com.dorratec.sdk.oss.exception;

/**
 * A failed upload. exceptionType tells the step: 1 the credentials (oss/sts), 2 a client error
 * (clientError set), 3 a service error (serviceError set); 0 anything else.
 */
public class OssException extends Exception {
    public int exceptionType;
    public ClientError clientError;
    public ServiceError serviceError;

    public OssException(String message, Throwable cause) {
        super(message, cause);
    }
}

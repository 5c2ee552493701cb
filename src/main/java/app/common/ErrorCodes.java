/*
 * Integer error codes shared as interface constants. They are grouped by hundreds: each group
 * starts at a base code ending in 00, such as ERROR_CONNECT at 10100, and some groups continue
 * with specific codes from 01 upward. ERROR_NONE sits outside the groups at -1.
 */
package app.common;

/**
 * 错误码定义
 */
public interface ErrorCodes {

    static final int ERROR_NONE = -1;

    static final int ERROR_UNKNOWN = 10000;

    static final int ERROR_CONNECT = 10100;

    static final int ERROR_CONNECT_TIMEOUT = 10101;

    static final int ERROR_CONNECT_REFUSED = 10102;

    static final int ERROR_SEND = 10200;

    static final int ERROR_RECV = 10300;

    static final int ERROR_RECV_TIMEOUT = 10301;

    static final int ERROR_RECV_CLOSED = 10302;

    static final int ERROR_AUTH = 10400;

    static final int ERROR_AUTH_FAILED = 10401;

    static final int ERROR_AUTH_EXPIRED = 10402;

    static final int ERROR_AUTH_DENIED = 10403;

    static final int ERROR_DEVICE = 10500;

    static final int ERROR_DEVICE_BUSY = 10501;

    static final int ERROR_DEVICE_OFFLINE = 10502;

    static final int ERROR_PARAM = 10600;

    static final int ERROR_PARAM_INVALID = 10601;

    static final int ERROR_PARAM_MISSING = 10602;

    static final int ERROR_TIMEOUT = 10700;
}

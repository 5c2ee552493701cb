package app.media2;

/**
 * All codes are negative. Within a group, the base value is the generic error, and values 1 and 2
 * below it mean timeout and failure.
 */
public interface ErrorCode2 {
    // error code of overall
    int ERROR_UNKNOWN = -10000;

    // error code of init
    int ERROR_INIT = -10100;
    int ERROR_INIT_TIMEOUT = -10101;
    int ERROR_INIT_FAILED = -10102;
    int ERROR_INIT_FAILED_ALT = -10102;
    int ERROR_ENCODE = -10200;
    int ERROR_ENCODE_TIMEOUT = -10201;

    // error code of decode
    int ERROR_DECODE = -11000;
    int ERROR_DECODE_TIMEOUT = -11001;
    int ERROR_DECODE_FAILED = -11002;

    // error code of output
    int ERROR_OUTPUT = -12000;
    int ERROR_OUTPUT_TIMEOUT = -12001;
    int ERROR_OUTPUT_FAILED = -12002;
    int ERROR_OUTPUT_FAILED_ALT = -12002;
}

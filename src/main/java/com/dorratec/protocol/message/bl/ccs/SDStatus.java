/*
 * Turns an int support code into a status. Codes 0, 1 and 2 map to their matching constants, and
 * every other code reads as UNSUPPORTED.
 */
package com.dorratec.protocol.message.bl.ccs;

public enum SDStatus {

    /**
     * Not supported
     */
    UNSUPPORTED,
    /**
     * Supported
     */
    SUPPORTED,
    /**
     * Permission denied
     */
    PERMISSION_DENIED;


    public static final int UNSUPPORTED_CODE = 0;
    public static final int SUPPORTED_CODE = 1;
    public static final int PERMISSION_DENIED_CODE = 2;

    public static SDStatus from(int b) {
        switch (b) {
            case UNSUPPORTED_CODE:
                return UNSUPPORTED;
            case SUPPORTED_CODE:
                return SUPPORTED;
            case PERMISSION_DENIED_CODE:
                return PERMISSION_DENIED;
            // Example: from(7) returns UNSUPPORTED, the same result as from(0).
            default:
                return UNSUPPORTED;
        }
    }
}

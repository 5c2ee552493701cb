/*
 * Converts between a one-byte status code and three statuses. toStatus maps any byte other than
 * 0x00 or 0x01 to WAIT, so only the codes 0x00 to 0x02 survive a round trip through toValue
 * unchanged.
 */
package com.dorratec.protocol.message.bl.ccs;

public enum CCSStatus {

    NO_ERROR, GEN_ERROR, WAIT;

    public static final byte NO_ERROR_CODE = 0x00;
    public static final byte GEN_ERROR_CODE = 0x01;
    public static final byte WAIT_CODE = 0x02;

    public static CCSStatus toStatus(byte stat) {
        switch (stat) {
            case NO_ERROR_CODE:
                return CCSStatus.NO_ERROR;
            case GEN_ERROR_CODE:
                return CCSStatus.GEN_ERROR;
            case WAIT_CODE:
            // Example: toStatus((byte) 0x05) matches no case, falls to default and returns WAIT.
            default:
                return CCSStatus.WAIT;
        }
    }

    public static byte toValue(CCSStatus stat) {
        switch (stat) {
            case NO_ERROR:
                return CCSStatus.NO_ERROR_CODE;
            case GEN_ERROR:
                return CCSStatus.GEN_ERROR_CODE;
            case WAIT:
            default:
                return CCSStatus.WAIT_CODE;
        }
    }
}

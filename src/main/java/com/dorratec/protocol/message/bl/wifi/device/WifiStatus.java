/*
 * Converts device Wi-Fi states to and from integer codes. Codes run 0 to 8 with 4 unused, and each
 * constant maps to its own code, so toCode followed by toStatus returns the starting constant.
 * Both methods start from the DISABLE side and keep it when no case matches.
 */
package com.dorratec.protocol.message.bl.wifi.device;

/**
 * 设备的WiFi状态
 */
public enum WifiStatus {
    DISABLE,
    ENABLE,
    SCANNING, // 设备正在扫描热点
    CONNECTING, // 设备正在连接热点
    CONNECTED,
    DISCONNECTED,
    ERROR,
    CONNECTED_AND_SCANNING; // 已连接并且正在搜索热点

    public static final int CODE_DISABLE = 0;
    public static final int CODE_ENABLE = 1;
    public static final int CODE_SCANNING = 2;
    public static final int CODE_CONNECTING = 3;
    public static final int CODE_CONNECTED = 5;
    public static final int CODE_DISCONNECTED = 6;
    public static final int CODE_ERROR = 7;
    public static final int CODE_CONNECTED_AND_SCANNING = 8;

    /**
     * DISABLE has no case and takes the default code 0; a null status throws NullPointerException
     * from the switch.
     */
    public static int toCode(WifiStatus status) {
        int code = CODE_DISABLE;
        switch (status) {
            case ENABLE:
                code = CODE_ENABLE;
                break;
            case SCANNING:
                code = CODE_SCANNING;
                break;
            case CONNECTING:
                code = CODE_CONNECTING;
                break;
            case CONNECTED:
                code = CODE_CONNECTED;
                break;
            case DISCONNECTED:
                code = CODE_DISCONNECTED;
                break;
            case ERROR:
                code = CODE_ERROR;
                break;
            case CONNECTED_AND_SCANNING:
                code = CODE_CONNECTED_AND_SCANNING;
                break;

            default:
                break;
        }

        return code;
    }

    /**
     * Unlisted values such as 4, 9 or -1 fall back to DISABLE, the same result as code 0, so
     * toStatus cannot tell an unknown code from a disabled one.
     */
    public static WifiStatus toStatus(int value) {
        WifiStatus status = DISABLE;
        switch (value) {
            case CODE_ENABLE:
                status = ENABLE;
                break;
            case CODE_SCANNING:
                status = SCANNING;
                break;
            case CODE_CONNECTING:
                status = CONNECTING;
                break;
            case CODE_CONNECTED:
                status = CONNECTED;
                break;
            case CODE_DISCONNECTED:
                status = DISCONNECTED;
                break;
            case CODE_ERROR:
                status = ERROR;
                break;
            case CODE_CONNECTED_AND_SCANNING:
                status = CONNECTED_AND_SCANNING;
                break;

            default:
                break;
        }
        return status;
    }


}

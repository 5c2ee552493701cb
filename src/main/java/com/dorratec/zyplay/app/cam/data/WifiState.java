/*
 * Wi-Fi disconnected and connected states with integer codes; because the connected code differs
 * from its ordinal, comparisons should use getCode rather than ordinal().
 */
package com.dorratec.zyplay.app.cam.data;

public enum WifiState {
    WIFI_STATE_DISCONNECT(0x00),
    WIFI_STATE_CONNECTED(0x0d);

    private final int code;

    WifiState(int code) {
        this.code = code;
    }

    public static WifiState[] getAllStates() {
        return new WifiState[]{
                WIFI_STATE_DISCONNECT,
                WIFI_STATE_CONNECTED
        };
    }

    public int getCode() {
        return code;
    }
}

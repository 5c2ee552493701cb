package com.dorratec.common.util;

/** Server times in the phone's time zone. */
public final class Times {
    private Times() {
    }

    /** "yyyy-MM-dd HH:mm" of a server time in the local time zone; "" when it cannot be read. */
    public static String getTimeZoneDescribe(String serverTime) {
        return TimeUtil.formatTime(serverTime);
    }
}

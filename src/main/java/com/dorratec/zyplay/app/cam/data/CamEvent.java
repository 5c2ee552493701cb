/*
 * Lists the camera-side events the app distinguishes, each paired with a fixed integer code: Wi-Fi
 * connect, disconnect and stream re-pull; USB camera and USB VT connect and disconnect; device
 * subordinate roles; control and viewer modes; and SD card open and close. Codes run from 0 to 15
 * in declaration order.
 */
package com.dorratec.zyplay.app.cam.data;

public enum CamEvent {
    EVENT_DEFAULT(0),
    /*wifi event*/
    WIFI_EVENT_REPULL_STREAM(1),
    EVENT_WIFI_CONNECT(2),
    EVENT_WIFI_DISCONNECT(3),

    /*camera event*/
    EVENT_USB_CAMERA_CONNECT(4),
    EVENT_USB_CAMERA_DISCONNECT(5),

    /*usb vt event*/
    EVENT_USB_VT_CONNECT(6),
    EVENT_USB_VT_DISCONNECT(7),

    /*camera event extend*/
    EVENT_DEVICE_SUBORDINATE_HOST(8),
    EVENT_DEVICE_SUBORDINATE_SLAVE(9),
    EVENT_DEVICE_SUBORDINATE_STABILIZER(10),

    EVENT_DEVICE_CTRL(11),
    EVENT_DEVICE_VIEWER(12),


    /*wifi event extend*/
    WIFI_EVENT_REPULL_STREAM_BECAUSE_VIDEO_TYPE(13),

    /*sdcard event*/
    EVENT_CAMERA_SDCARD_OPEN(14),
    EVENT_CAMERA_SDCARD_CLOSE(15);
    /**
     * Builds a new array on every call, in declaration order, so changing the result does not
     * affect later callers.
     */
    public static CamEvent[] getAllEvents() {
        return new CamEvent[]{

                EVENT_DEFAULT,
                WIFI_EVENT_REPULL_STREAM,
                EVENT_WIFI_CONNECT,
                EVENT_WIFI_DISCONNECT,

                EVENT_USB_CAMERA_CONNECT,
                EVENT_USB_CAMERA_DISCONNECT,

                EVENT_USB_VT_CONNECT,
                EVENT_USB_VT_DISCONNECT,

                EVENT_DEVICE_SUBORDINATE_HOST,
                EVENT_DEVICE_SUBORDINATE_SLAVE,
                EVENT_DEVICE_SUBORDINATE_STABILIZER,

                EVENT_DEVICE_CTRL,
                EVENT_DEVICE_VIEWER,

                WIFI_EVENT_REPULL_STREAM_BECAUSE_VIDEO_TYPE,

                EVENT_CAMERA_SDCARD_OPEN,
                EVENT_CAMERA_SDCARD_CLOSE


        };
    }

    /**
     * Value returned by getCode, kept apart from ordinal(), although the two match for every
     * constant here.
     */
    private final int code;

    CamEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Names two camera types; the enum holds no data or behavior.
 */
package com.dorratec.livepusher.pusher;

public enum CameraType {
    CAMERA_TYPE_ONE,
    CAMERA_TYPE_TWO
}

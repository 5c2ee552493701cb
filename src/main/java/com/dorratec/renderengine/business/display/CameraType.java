/*
 * Two camera kinds; FrameRenderer reports them as ids 1 and 2.
 */
package com.dorratec.renderengine.business.display;

public enum CameraType {
    CAMERA_ONE, CAMERA_TWO;

    public static CameraType[] getAll() {
        return new CameraType[]{CAMERA_ONE, CAMERA_TWO};
    }
}

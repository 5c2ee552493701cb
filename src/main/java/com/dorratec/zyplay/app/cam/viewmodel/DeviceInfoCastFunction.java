/*
 * Casts a mapped value to CameraInfo; a value of another type throws ClassCastException.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.arch.core.util.Function;

import app.protocol.messages.CameraInfo;

public final class DeviceInfoCastFunction implements Function {
    @Override
    public final Object apply(Object object) {
        return (CameraInfo)object;
    }
}

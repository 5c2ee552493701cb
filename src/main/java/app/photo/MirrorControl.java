/*
 * Holds the photo mirroring setting as an integer code that starts at MIRROR_OFF; set logs each
 * value before storing it.
 */
package app.photo;

import app.parameter.BaseParameter;

import debug.DebugLog;

/**
 * 照片镜像
 * 1、默认不镜像
 */
public class MirrorControl extends BaseParameter<Integer> {


    public static final int MIRROR_ON = 1;
    public static final int MIRROR_OFF = 2;

    public MirrorControl() {
        mValue = MIRROR_OFF;
    }


    /**
     * Only 1 counts as mirrored; 2 or any other value reads as not mirrored.
     */
    public boolean isMirrored() {
        return mValue == MIRROR_ON;
    }

    @Override
    public void set(Integer newValue) {
        DebugLog.log("set mirror integer=", newValue);
        super.set(newValue);
    }

}

/*
 * Mutable holder pairing a shooting state with a long recording time. It starts at STATE_IDLE and
 * 0. The setters overwrite either value with no checks, so callers must keep the two consistent.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.params;

public class ShotsParam {
    private ShotsState mVideoState = ShotsState.STATE_IDLE; //标记拍摄的状态
    private long mTime = 0; //录制视频时间

    public long getTime() {
        return mTime;
    }

    public ShotsState getVideoState() {
        return mVideoState;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public void setVideoState(ShotsState isShooting) {
        mVideoState = isShooting;
    }

    @Override
    public String toString() {
        return "ShotsParam{" +
                "mVideoState=" + mVideoState +
                ", mTime=" + mTime +
                '}';
    }
}

/*
 * Gathers getters for the parts of recording: size configuration, microphone, bit rate, storage
 * info, capture, status, path, volume, surface, stabilization, control and mute. Callers reach
 * each part through this one provider, and each part comes back as its own type rather than as
 * shared raw values.
 */
package com.dorratec.android;

import record.StorageInfo;
import record.RecordBitRate;
import record.RecordCapture;
import record.RecordControl;
import record.RecordMic;
import record.RecordMute;
import record.RecordPath;
import record.CameraConfigs;
import record.RecordStabilize;
import record.RecordStatus;
import record.RecordSurface;
import record.RecordVolume;

public interface RecordProvider {

    /**
     * 获取录制配置
     */
    public CameraConfigs getRecordSize();

    public RecordMic getRecordMic();

    public RecordBitRate getRecordBitRate();

    public StorageInfo getRecordArm();

    public RecordCapture getRecordCapture();

    /**
     * 获取录制状态
     */
    public RecordStatus getRecordStatus();

    /**
     * 获取录制路径
     */
    public RecordPath getRecordPath();

    public RecordVolume getRecordVolume();

    public RecordSurface getRecordSurface();



    /**
     * 获取电子防抖
     */
    public RecordStabilize getRecordStabilize();
    public RecordControl getRecordControl();
    public RecordMute getRecordMute();
}

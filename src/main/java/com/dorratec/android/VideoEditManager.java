/*
 * Declares twelve getters, one for each record-package object: exposure, focus, flash and
 * stabilizer controllers, a record controller, status value, zoom and camera state, frame counter,
 * preview params, frame surface and stabilize setting. Getter names do not match their types, so
 * callers should go by return types.
 */
package com.dorratec.android;

import record.CameraState;
import record.ExposureController;
import record.FlashController;
import record.FocusController;
import record.FrameCounter;
import record.FrameSurface;
import record.PreviewParams;
import record.RecordController;
import record.StabilizeSetting;
import record.StabilizerController;
import record.StatusValue;
import record.ZoomState;

public interface VideoEditManager {

    ExposureController getRecordControl();

    StatusValue getRecordStatus();

    ZoomState getRecordCapture();

    RecordController getRecordArm();

    FocusController getRecordMic();

    FlashController getRecordPath();

    FrameCounter getRecordVolume();

    PreviewParams getRecordBitRate();

    FrameSurface getRecordSurface();

    StabilizerController getRecordMute();

    CameraState getRecordSize();

    StabilizeSetting getRecordStabilize();
}

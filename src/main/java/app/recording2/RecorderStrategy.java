/*
 * Beyond the lifecycle calls, supportsDecibel tells callers whether getDecibel returns a real
 * level.
 */
package app.recording2;

import app.camera.request.CameraRequest;

/**
 * 录制策略：准备、开始、停止与释放录制
 */
public interface RecorderStrategy {

    void prepare(CameraRequest cameraRequest);

    int getDecibel();

    boolean supportsDecibel();

    void release();

    void start();

    void stop();
}

/*
 * Mutable holder for camera capture settings, with public fields and plain getters and setters
 * that do no validation or range checking. Neither constructor sets anything, so every field
 * starts at its Java default: null for the two sizes, 0 for the ints, false for the booleans and
 * 0.0 for the capture rate. Callers must therefore set each value they need before reading it.
 */
package cam.settings;

import android.util.Size;

import config.CameraConfigs;

public class CameraSettings {

    public Size pictureSize;
    /**
     * Unlike the picture size, this is a CameraConfigs.CameraConfig, not a Size, and it stays null
     * until setVideoSize is called.
     */
    public CameraConfigs.CameraConfig videoSize;

    public int fps;

    public boolean hdrMode;
    public int awbMode;
    public int flashMode;

    public boolean stabilize;

    public int videoBitrate;

    public double captureRate;

    public int gridType;

    /**
     * Exposure, iso, shutterSpeed and focusMode have no getter or setter, so they can only be read
     * and written through the public fields.
     */
    public int exposure;

    public int iso;

    public int shutterSpeed;

    public int focusMode;

    public CameraSettings() {}

    /**
     * The int argument is ignored, so this constructor gives the same object as the no-argument
     * one.
     */
    public CameraSettings(int i) {}

    public Size getPictureSize() {
        return pictureSize;
    }

    public void setPictureSize(Size pictureSize) {
        this.pictureSize = pictureSize;
    }

    public CameraConfigs.CameraConfig getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(CameraConfigs.CameraConfig videoSize) {
        this.videoSize = videoSize;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getAwbMode() {
        return awbMode;
    }

    public void setAwbMode(int awbMode) {
        this.awbMode = awbMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getGridType() {
        return gridType;
    }

    public void setGridType(int gridType) {
        this.gridType = gridType;
    }

    public boolean isStabilize() {
        return stabilize;
    }

    public void setStabilize(boolean stabilize) {
        this.stabilize = stabilize;
    }

    public boolean isHdrMode() {
        return hdrMode;
    }

    public void setHdrMode(boolean hdrMode) {
        this.hdrMode = hdrMode;
    }

    public double getCaptureRate() {
        return captureRate;
    }

    public void setCaptureRate(double captureRate) {
        this.captureRate = captureRate;
    }
}

/*
 * Holds one snapshot of a time-lapse session as plain values: its State, progress, shot counts,
 * timings, upload progress and capture settings. Every field is public and also has a getter and
 * setter, so writes through either path land in the same field, and no setter checks or converts
 * its value. A new instance starts with state null, numbers at zero and offlineTimeLapse false,
 * from either constructor.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

public class TimeLapseState {
    public State state; // 状态
    public float progress; // 进度
    public int currentCount; // 实时张数
    public int totalCount; // 共计张数
    public long totalTime;
    public int cameraType;
    public int type; // 类型
    public boolean offlineTimeLapse; // 离线延时拍摄
    public int uploadProgress; // 视频上传进度
    public int mode; // 拍摄方式
    public int saveForm; // 保存方式
    public long startTime;
    public int phase;
    /**
     * The two leftover fields are stored independently; nothing here derives them from totalTime,
     * startTime or the counts.
     */
    public int leftoverSeconds;
    public int leftoverFrames;

    public TimeLapseState() {
    }

    /** The same empty state as the no-argument constructor. */
    public TimeLapseState(int i) {
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public boolean isOfflineTimeLapse() {
        return offlineTimeLapse;
    }

    public void setOfflineTimeLapse(boolean offlineTimeLapse) {
        this.offlineTimeLapse = offlineTimeLapse;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Null until setState is called; getStatus returns this same field.
     */
    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * No range is enforced; the value is kept on whatever scale the caller uses.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        // setShotCount writes this same field.
        this.currentCount = currentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The state under the name the camera screen reads. */
    public State getStatus() {
        return state;
    }

    public int getSaveForm() {
        return saveForm;
    }

    public void setSaveForm(int saveForm) {
        this.saveForm = saveForm;
    }

    /** The shots taken so far: the current count. */
    public void setShotCount(int shotCount) {
        this.currentCount = shotCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public int getLeftoverSeconds() {
        return leftoverSeconds;
    }

    public void setLeftoverSeconds(int leftoverSeconds) {
        this.leftoverSeconds = leftoverSeconds;
    }

    public int getLeftoverFrames() {
        return leftoverFrames;
    }

    public void setLeftoverFrames(int leftoverFrames) {
        this.leftoverFrames = leftoverFrames;
    }

    /**
     * Nothing here keeps totalCount at or above currentCount.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * Ordinals follow this declaration order, so reordering the constants changes ordinal() and
     * compareTo results for any code that relies on them.
     */
    public enum State {
        DEVICE_DISCONNECT,
        DEVICE_VERSION_LOW,
        DEVICE_NOT_SUPPORT,
        TIMELAPSE_PREPARE_START,
        TIMELAPSE_OFFLINE_UPLOAD,
        TIMELAPSE_START,
        TIMELAPSE_STOP,
        TIMELAPSE_RUNNING,
        TIMELAPSE_COMPLETE,
        TIMELAPSE_ERROR
    }
}

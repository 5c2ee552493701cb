/*
 * Carries the settings for one timelapse run. The constructor sets mode, waypoints, interval,
 * total time, save form and stopWhenInactive, which are the values TimelapseController.configure
 * reads from it. numVer, numHor, supportOffline, exposeTime and clockwise are set only through
 * their setters and are not read by that configure.
 */
package app.timelapse;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

public class TimelapseParams {
    /**
     * Milliseconds for mode 0, where the controller hands it to CountDownTimer as the tick
     * interval.
     */
    public long interval;
    public int mode;
    public int saveForm;

    public List<WayPoints> wayPoints;
    public long totalTime;
    public int numVer;
    public int numHor;
    public boolean supportOffline;
    public long exposeTime;
    public boolean stopWhenInactive;
    /**
     * Defaults to true, unlike the other fields, which start at zero, false or null until set.
     */
    public boolean clockwise = true;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through here and in any task built from it.
     */
    public TimelapseParams(int mode, List<WayPoints> wayPoints, long interval, long totalTime, int saveForm, boolean stopWhenInactive) {
        this.mode = mode;
        this.wayPoints = wayPoints;
        this.interval = interval;
        this.totalTime = totalTime;
        this.saveForm = saveForm;
        this.stopWhenInactive = stopWhenInactive;
    }

    public long getInterval() {
        return interval;
    }

    public int getSaveForm() {
        return saveForm;
    }

    public void setSaveForm(int saveForm) {
        this.saveForm = saveForm;
    }

    public boolean isStopWhenInactive() {
        return stopWhenInactive;
    }

    public void setStopWhenInactive(boolean stopWhenInactive) {
        this.stopWhenInactive = stopWhenInactive;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<WayPoints> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<WayPoints> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getNumVer() {
        return numVer;
    }

    public void setNumVer(int numVer) {
        this.numVer = numVer;
    }

    public int getNumHor() {
        return numHor;
    }

    public void setNumHor(int numHor) {
        this.numHor = numHor;
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }

    public long getExposeTime() {
        return exposeTime;
    }

    public void setExposeTime(long exposeTime) {
        this.exposeTime = exposeTime;
    }
}

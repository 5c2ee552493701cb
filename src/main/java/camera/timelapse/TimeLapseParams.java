/*
 * Mutable holder of time-lapse settings, read by TimeLapseController.applyParams for mode, way
 * points, interval, total time, save form and stopWhenInactive. The constructor sets those six.
 * exposeTime, numHor and numVer start at 0, clockwise at true and supportOffline at false, and
 * each keeps that value until its setter is called. The setters do no checks, so any value,
 * including null way points or a negative interval, is stored as given.
 */
package camera.timelapse;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

public class TimeLapseParams {
    public List<WayPoints> wayPoints;
    public long interval;
    public long totalTime;
    public int saveForm;
    /**
     * exposeTime, numHor and numVer are not among the values applyParams passes on.
     */
    public long exposeTime;
    public int numHor;
    public int numVer;
    /**
     * The constructor does not touch clockwise, so every new instance starts clockwise.
     */
    public boolean clockwise = true;
    public boolean supportOffline = false;
    /**
     * This initial false is always overwritten by the constructor argument.
     */
    public boolean stopWhenInactive = false;
    public int mode;

    /**
     * The way point list is kept by reference, so later changes to the caller's list are visible
     * here and in any controller it is passed to.
     */
    public TimeLapseParams(int mode, List<WayPoints> wayPoints, long interval, long totalTime, int saveForm, boolean stopWhenInactive) {
        this.mode = mode;
        this.wayPoints = wayPoints;
        this.interval = interval;
        this.totalTime = totalTime;
        this.saveForm = saveForm;
        this.stopWhenInactive = stopWhenInactive;
    }

    public long getExposeTime() {
        return exposeTime;
    }

    public long getInterval() {
        return interval;
    }

    public int getMode() {
        return mode;
    }

    public int getNumHor() {
        return numHor;
    }

    public int getNumVer() {
        return numVer;
    }

    public int getSaveForm() {
        return saveForm;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public List<WayPoints> getWayPoints() {
        return wayPoints;
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public boolean isStopWhenInactive() {
        return stopWhenInactive;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public void setExposeTime(long exposeTime) {
        this.exposeTime = exposeTime;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNumHor(int numHor) {
        this.numHor = numHor;
    }

    public void setNumVer(int numVer) {
        this.numVer = numVer;
    }

    public void setSaveForm(int saveForm) {
        this.saveForm = saveForm;
    }

    public void setStopWhenInactive(boolean stopWhenInactive) {
        this.stopWhenInactive = stopWhenInactive;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setWayPoints(List<WayPoints> wayPoints) {
        this.wayPoints = wayPoints;
    }
}

/*
 * Holds the shooting settings that come back as the body of CameraApi.getCameraParams, mapped from
 * JSON with Gson. Every setting except mode is a map from a string key to a list of string values.
 * Mode is a nested object whose values sit in one list. The getters and setters only read and
 * write the fields, with no copying or checks, so callers share the same map and list instances as
 * this object.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.params;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class EntityCameraParams {

    /**
     * Unlike the other settings this is an object rather than a map, so its values are reached
     * through ModeBean.getALL().
     */
    private ModeBean mode;
    /**
     * Each field name here is matched against a JSON key exactly as written, all in lower case.
     * Renaming a field breaks that match unless a SerializedName annotation keeps the old key.
     */
    private Map<String, List<String>> iso;
    private Map<String, List<String>> exposurecompensation;
    private Map<String, List<String>> flashmode;
    private Map<String, List<String>> imagequality;
    private Map<String, List<String>> focusmode;
    private Map<String, List<String>> capturemode;
    private Map<String, List<String>> shutterspeed;
    /**
     * The JSON key contains a hyphen, which a Java name cannot, so this annotation maps that key
     * onto the field fnumber.
     */
    @SerializedName("f-number")
    private Map<String, List<String>> fnumber;
    private Map<String, List<String>> whitebalance;

    public Map<String, List<String>> getCapturemode() {
        return capturemode;
    }

    public Map<String, List<String>> getExposurecompensation() {
        return exposurecompensation;
    }

    public Map<String, List<String>> getFlashmode() {
        return flashmode;
    }

    public Map<String, List<String>> getFnumber() {
        return fnumber;
    }

    public Map<String, List<String>> getFocusmode() {
        return focusmode;
    }

    public Map<String, List<String>> getImagequality() {
        return imagequality;
    }

    public Map<String, List<String>> getIso() {
        return iso;
    }

    public ModeBean getMode() {
        return mode;
    }

    public Map<String, List<String>> getShutterspeed() {
        return shutterspeed;
    }

    public Map<String, List<String>> getWhitebalance() {
        return whitebalance;
    }

    public void setCapturemode(Map<String, List<String>> capturemode) {
        this.capturemode = capturemode;
    }

    public void setExposurecompensation(Map<String, List<String>> exposurecompensation) {
        this.exposurecompensation = exposurecompensation;
    }

    public void setFlashmode(Map<String, List<String>> flashmode) {
        this.flashmode = flashmode;
    }

    public void setFnumber(Map<String, List<String>> fnumber) {
        this.fnumber = fnumber;
    }

    public void setFocusmode(Map<String, List<String>> focusmode) {
        this.focusmode = focusmode;
    }

    public void setImagequality(Map<String, List<String>> imagequality) {
        this.imagequality = imagequality;
    }

    public void setIso(Map<String, List<String>> iso) {
        this.iso = iso;
    }

    public void setMode(ModeBean mode) {
        this.mode = mode;
    }

    public void setShutterspeed(Map<String, List<String>> shutterspeed) {
        this.shutterspeed = shutterspeed;
    }

    public void setWhitebalance(Map<String, List<String>> whitebalance) {
        this.whitebalance = whitebalance;
    }

    /**
     * Prints every field, with absent ones shown as null. Log lines start with the label
     * EntityCameraParam, not the class name.
     */
    @Override
    public String toString() {
        return "EntityCameraParam{" +
                "mode=" + mode +
                ", iso=" + iso +
                ", exposurecompensation=" + exposurecompensation +
                ", flashmode=" + flashmode +
                ", imagequality=" + imagequality +
                ", focusmode=" + focusmode +
                ", capturemode=" + capturemode +
                ", shutterspeed=" + shutterspeed +
                ", fnumber=" + fnumber +
                ", whitebalance=" + whitebalance +
                '}';
    }

    /**
     * Nested object read from the mode key. Its single field is named ALL in capitals so that it
     * matches that JSON key.
     */
    public static class ModeBean {
        private List<String> ALL;

        public List<String> getALL() {
            return ALL;
        }

        public void setALL(List<String> ALL) {
            this.ALL = ALL;
        }

        @Override
        public String toString() {
            return "ModeBean{" +
                    "ALL=" + ALL +
                    '}';
        }
    }
}

/*
 * Response body for CameraApi.getPtzParams. It holds three lists of strings, one per response key,
 * stored and returned as given with no copying or checks.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.params;

import java.util.List;

/**
 * 摄像机云台相关参数  {@link com.dorratec.zyplay.app.cam.logic.ccs.net.CameraApi#getPtzParams(String)}
 */
public class EntityPtzParams {
    /**
     * This is static, so it belongs to the class rather than to any parsed response.
     */
    public static final String PICTURETRANS = "picturetrans";

    /**
     * Field names, spelling included, must match the response keys for these lists to be filled.
     */
    private List<String> picturetrsctrlquality;
    private List<String> commonusb;
    private List<String> sonyusb;

    public List<String> getCommonusb() {
        return commonusb;
    }

    public List<String> getPicturetrsctrlquality() {
        return picturetrsctrlquality;
    }

    public List<String> getSonyusb() {
        return sonyusb;
    }

    public void setCommonusb(List<String> commonusb) {
        this.commonusb = commonusb;
    }

    public void setPicturetrsctrlquality(List<String> picturetrsctrlquality) {
        this.picturetrsctrlquality = picturetrsctrlquality;
    }

    public void setSonyusb(List<String> sonyusb) {
        this.sonyusb = sonyusb;
    }

    @Override
    public String toString() {
        return "EntityPtzParams{" +
                "picturetrsctrlquality=" + picturetrsctrlquality +
                ", commonusb=" + commonusb +
                ", sonyusb=" + sonyusb +
                '}';
    }
}

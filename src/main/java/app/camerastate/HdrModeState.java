/*
 * Integer parameter for HDR starting at HDR_OFF; set logs the value and delegates, and isOn is
 * true only for HDR_ON.
 */
package app.camerastate;

import app.parameter.BaseParameter;

import debug.DebugLog;

public class HdrModeState extends BaseParameter<Integer> {


    public final static int HDR_OFF = 0;
    public final static int HDR_ON = 1;

    public HdrModeState() {
        super();
        mValue = HDR_OFF;
    }

    @Override
    public void set(Integer i) {
        DebugLog.log("set hdr integer=", i);
        super.set(i);
    }

    public boolean isOn() {
        return mValue == HDR_ON;
    }

}

/*
 * Holds a frame rate that starts at 30 within 1..30. Also keeps the supported fps ranges and logs
 * each one when they are set.
 */
package camerasettings;

import android.util.Range;

import androidx.annotation.RestrictTo;

import logger.AppLogger;
import app.parameter.BaseParameter;

public class FpsController extends BaseParameter<Integer> {

    /**
     * Camera2 maybe support
     */
    public Range<Integer>[] fpsRanges;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public FpsController() {
        //默认值30
        this.mValue =  30;
        this.mMaxValue = 30;
        this.mMinValue = 1;
    }

    public void setFpsRanges(Range<Integer>[] supportedFpsRange) {
        AppLogger.log("set fps support range ");
        int i = 0;
        // Logs every range first. A null array fails here, before anything is stored.
        for(int l = supportedFpsRange.length; i < l; i++){
            AppLogger.log("range =" + supportedFpsRange[i].toString());
        }
        // Keeps the caller's array reference, not a copy.
        this.fpsRanges = supportedFpsRange;
    }

    public Range<Integer>[] getFpsRanges() {
        return fpsRanges;
    }
}

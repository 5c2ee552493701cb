/*
 * Builds derived Boolean LiveData through ViewModelUtil.combine. combine is given every source and
 * a lambda that re-reads all their current values. Each value passes through BoolUtil.isTrue
 * before the result is computed.
 */
package app.viewmodel.util;

import androidx.lifecycle.LiveData;

import livedata.ViewModelUtil;
import util.BoolUtil;

/**
 * LiveData 组合器
 */
public class LiveDataCombiner {

    /**
     * Ready only when not tracking, no function video is running, not sensoring, and movement is
     * allowed. For example, false, false, false, true gives true; flipping any single one gives
     * false.
     */
    public static LiveData<Boolean> combineStabilizerReady(LiveData<Boolean> trackingLiveData,
                                                           LiveData<Boolean> runningFunctionVideoLiveData,
                                                           LiveData<Boolean> sensoringLiveData,
                                                           LiveData<Boolean> canStabilizerMoveLiveData) {
        return ViewModelUtil.combine(null, () -> {
            boolean track = BoolUtil.isTrue(trackingLiveData.getValue());
            boolean effect = BoolUtil.isTrue(runningFunctionVideoLiveData.getValue());
            boolean sensoring = BoolUtil.isTrue(sensoringLiveData.getValue());
            boolean canMove = BoolUtil.isTrue(canStabilizerMoveLiveData.getValue());
            return !track && !effect && !sensoring && canMove;
        }, trackingLiveData, runningFunctionVideoLiveData, sensoringLiveData, canStabilizerMoveLiveData);
    }

    /**
     * Ready when no focus touch is in progress and both move support and rocker display are true.
     */
    public static LiveData<Boolean> combineRockerReady(LiveData<Boolean> touchingFocusLiveData,
                                                       LiveData<Boolean> supportStabilizerMoveLiveData,
                                                       LiveData<Boolean> showRockerLiveData) {
        return ViewModelUtil.combine(null, () -> {
            boolean isTouching = BoolUtil.isTrue(touchingFocusLiveData.getValue());
            boolean canMove = BoolUtil.isTrue(supportStabilizerMoveLiveData.getValue());
            boolean valid = BoolUtil.isTrue(showRockerLiveData.getValue());
            return !isTouching && canMove && valid;
        }, touchingFocusLiveData, supportStabilizerMoveLiveData, showRockerLiveData);
    }

}

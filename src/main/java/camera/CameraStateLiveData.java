/*
 * Reduces several Boolean LiveData sources to one boolean gate, either once from their current
 * values (the check and evaluate methods) or as a LiveData that recomputes through
 * LiveDataCombiner (the combine methods). Each source value goes through BoolUtil.orDefault with
 * false as the default. An unset "negative" flag therefore passes, while an unset "positive" flag
 * blocks. Both paths share the same evaluate methods, so a change to a rule there affects every
 * caller.
 */
package camera;

import androidx.lifecycle.LiveData;

import lang.BoolUtil;
import livedata.LiveDataCombiner;

public class CameraStateLiveData {

    /**
     * One-off read of the current values. Nothing is observed, so the result does not update
     * later; use combineFourConditions for that.
     */
    public static Boolean checkFourConditions(LiveData<Boolean> tracking,
                                              LiveData<Boolean> runningFunctionVideo,
                                              LiveData<Boolean> sensoring,
                                              LiveData<Boolean> canStabilizerMove) {
        return evaluateFourConditions(tracking, runningFunctionVideo, sensoring, canStabilizerMove);
    }

    public static Boolean checkThreeConditions(LiveData<Boolean> touchingFocus,
                                               LiveData<Boolean> supportStabilizerMove,
                                               LiveData<Boolean> showRocker) {
        return evaluateThreeConditions(touchingFocus, supportStabilizerMove, showRocker);
    }


    // 任一数据源变化时重新计算
    public static LiveData<Boolean> combineFourConditions(LiveData<Boolean> tracking,
                                                          LiveData<Boolean> runningFunctionVideo,
                                                          LiveData<Boolean> sensoring,
                                                          LiveData<Boolean> canStabilizerMove) {

        // The lambda rereads every source through getValue instead of using the value that just
        // changed. Each emission therefore reflects all four sources at that moment. The same four
        // LiveData are passed as the sources to watch.
        return LiveDataCombiner.combine(null, () ->
            evaluateFourConditions(tracking, runningFunctionVideo, sensoring, canStabilizerMove),
            tracking, runningFunctionVideo, sensoring, canStabilizerMove);
    }

    public static LiveData<Boolean> combineThreeConditions(LiveData<Boolean> touchingFocus,
                                                           LiveData<Boolean> supportStabilizerMove,
                                                           LiveData<Boolean> showRocker) {

        // Same pattern as the four-condition version: one shared evaluator, rerun on any source
        // change.
        return LiveDataCombiner.combine(null, () ->
            evaluateThreeConditions(touchingFocus, supportStabilizerMove, showRocker),
            touchingFocus, supportStabilizerMove, showRocker);
    }

    // 未跟踪、未运行功能视频、未传感，且云台可移动
    public static Boolean evaluateFourConditions(LiveData<Boolean> tracking,
                                                 LiveData<Boolean> runningFunctionVideo,
                                                 LiveData<Boolean> sensoring,
                                                 LiveData<Boolean> canStabilizerMove) {

        // Example: tracking=false, runningFunctionVideo=null, sensoring=false,
        // canStabilizerMove=true gives true. If canStabilizerMove is null instead, the result is
        // false, because its default is false and it is not negated.
        boolean notTracking = !BoolUtil.orDefault(tracking.getValue(), false);
        boolean notRunningFunctionVideo = !BoolUtil.orDefault(runningFunctionVideo.getValue(), false);
        boolean notSensoring = !BoolUtil.orDefault(sensoring.getValue(), false);
        boolean canMove = BoolUtil.orDefault(canStabilizerMove.getValue(), false);

        // All four must hold. && short-circuits, but every value has already been read above.
        return notTracking && notRunningFunctionVideo && notSensoring && canMove;
    }

    // 未触摸对焦，且支持云台移动并显示摇杆
    public static Boolean evaluateThreeConditions(LiveData<Boolean> touchingFocus,
                                                  LiveData<Boolean> supportStabilizerMove,
                                                  LiveData<Boolean> showRocker) {
        // touchingFocus is negated, so an unset value counts as not touching. The two positive
        // flags must each be explicitly true.
        boolean notTouching = !BoolUtil.orDefault(touchingFocus.getValue(), false);
        boolean supportMove = BoolUtil.orDefault(supportStabilizerMove.getValue(), false);
        boolean rockerShown = BoolUtil.orDefault(showRocker.getValue(), false);

        return notTouching && supportMove && rockerShown;
    }

}

/*
 * Converts device and parameter values into sport-mode objects and durations. It turns an interval
 * option into milliseconds and finds where a returned code sits within one segment of a code
 * table. It builds SpcMode instances either from a single mode id, with a default fallback, or
 * from a main and sub mode pair reported by a query, with null for unknown pairs.
 */
package app.storage;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;

import java.util.concurrent.TimeUnit;

import app.capture.mode.RunMode;
import app.capture.mode.VideoPhotoMode;
import app.capture.mode.CycleMode;
import app.capture.mode.SpcMode;
import app.capture.mode.ClimbMode;
import app.capture.mode.HikeMode;
import app.capture.mode.SleepMode;
import app.capture.mode.RestMode;
import app.capture.mode.YogaMode;
import app.capture.mode.SwimMode;
import app.capture.mode.DefaultSportMode;

import params.ParamManager;

import app.muxer.Logger;

/**
 * 运动模式辅助类
 */
public class SportModeHelper {
    //将params中的间隔时间转换成毫秒单位
    public static long intervalToMillis(ParamSubItem interval) {
        // Only four options have fixed durations, for example INTERVAL_20min gives 1200000. Every
        // other option reads the interval from ParamManager in seconds, so 30 gives 30000.
        switch (interval) {
            case INTERVAL_5min:
                return TimeUnit.MINUTES.toMillis(5);
            case INTERVAL_20min:
                return TimeUnit.MINUTES.toMillis(20);
            case INTERVAL_60min:
                return TimeUnit.MINUTES.toMillis(60);
            case INTERVAL_120min:
                return TimeUnit.MINUTES.toMillis(120);
            default:
                return ParamManager.Holder.getInstance().getIntervalSeconds() * 1000;
        }
    }

    /**
     *
     * @param segmentCount 常驻映射所需要的各种sps sub模式的对应查询码段数量，
     * @param queryReturnedSubMode 查询返回码的值【】
     * @param subModeArray 映射表中的各种影响模式sub模式的查询码
     * @param returnCodesArray
     * @return 几的表示查询第几段数据里面对应的索引
     */
    public static int resolveIndex(int segmentCount, int queryReturnedSubMode, int[] subModeArray, int[] returnCodesArray) {

        // Equal lengths mean a single segment: segmentCount is ignored and the result is
        // indexOfInt's answer over the whole table.
        if (returnCodesArray.length == subModeArray.length) {
            //如果对应的size相等的话，就直接返回他存在的索引就行了呀
            return NumberFormatUtils.indexOfInt(queryReturnedSubMode, returnCodesArray);
        } else {
            // An empty subModeArray with a non-empty table makes this division throw
            // ArithmeticException.
            int segmentLenth = returnCodesArray.length / subModeArray.length;
            //先寻找对应的查询码下标
            int querySubModeIndex = -1;
            // Scans only segment number segmentCount, indices segmentCount*n up to
            // (segmentCount+1)*n-1 with n the subModeArray length, stopping at the table end. With
            // n=3 and segmentCount=2 it scans indices 6, 7 and 8.
            for (int i = segmentCount * subModeArray.length; i < (segmentCount + 1) * subModeArray.length && i < returnCodesArray.length; i++) {
                if (returnCodesArray[i] == queryReturnedSubMode) {
                    querySubModeIndex = i;
                    break;
                }
            }
            if (querySubModeIndex == -1) {
                return -1;
            } else {
                // Converts to a position inside the segment. In that example a match at index 7
                // gives 1, and no match in the segment gives -1.
                return querySubModeIndex - segmentCount * subModeArray.length;
            }
        }
    }

    public static SpcMode createModeHandler(@SpcMode.ModeDef int mR) {
        SpcMode mSpcModeHandler = null;
        // Each call builds a fresh handler for ids 0 through 9. Any other id gets DefaultSportMode
        // like id 0, so the result is never null.
        switch (mR) {
            case 4:
                mSpcModeHandler = new SwimMode();
                break;
            case 5:
                mSpcModeHandler = new HikeMode();
                break;
            case 6:
                mSpcModeHandler = new ClimbMode();
                break;
            case 7:
                mSpcModeHandler = new SleepMode();
                break;
            case 8:
                mSpcModeHandler = new RestMode();
                break;
            case 9:
                mSpcModeHandler = new YogaMode();
                break;


            case 0:
                mSpcModeHandler = new DefaultSportMode();
                break;
            case 1:
                mSpcModeHandler = new VideoPhotoMode();
                break;
            case 2:
                mSpcModeHandler = new RunMode();
                break;
            case 3:
                mSpcModeHandler = new CycleMode();
                break;

            default:
                mSpcModeHandler = new DefaultSportMode();
        }
        return mSpcModeHandler;
    }

    //根据查询返回的主模式和子模式创建对应的模式，没有对应时返回null
    public static SpcMode createModeFromQuery(int queryReturnedSubMode, int queryReturnedMainMode) {

        SpcMode mQueryMode = null;
        Logger.log("queryReturnedMainMode = " + queryReturnedMainMode);
        Logger.log("queryReturnedSubMode = " + queryReturnedSubMode);
        // The main mode picks a group and the sub mode picks within it, and sub ids overlap across
        // groups: 0x01 is SleepMode in group 0, SwimMode in group 1 and RestMode in group 2. Main
        // 0x01 with sub 0x00, or any main above 0x02, leaves null.
        switch (queryReturnedMainMode) {
            case 0x00:
                switch (queryReturnedSubMode) {

                    case 0x00:
                        mQueryMode = new DefaultSportMode();
                        break;
                    case 0x01:
                        mQueryMode = new SleepMode();
                        break;
                    case 0x02:
                        mQueryMode = new VideoPhotoMode();
                        break;
                    case 0x03:
                        mQueryMode = new RunMode();
                        break;
                }
                break;
            case 0x01:
                switch (queryReturnedSubMode) {

                    case 0x01:
                        mQueryMode = new SwimMode();
                        break;
                    case 0x02:
                        mQueryMode = new ClimbMode();
                        break;
                }
                break;
            case 0x02:
                switch (queryReturnedSubMode) {
                    case 0x00:
                        mQueryMode = new HikeMode();
                        break;
                    case 0x01:
                        mQueryMode = new RestMode();
                        break;
                    case 0x02:
                        mQueryMode = new YogaMode();
                        break;
                }
                break;
        }
        // Unlike createModeHandler there is no fallback, so callers must handle null.
        return mQueryMode;
    }
}

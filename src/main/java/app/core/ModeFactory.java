/*
 * Turns raw setting and query values into usable forms: interval enum constants into milliseconds,
 * a position found in a query's returned index array back into a position within one setting
 * group, and integer mode flags into new SpcMode instances. The class keeps no state of its own,
 * and each mode method builds a fresh object on every call. Only intervalToMillis reads outside
 * state, and only in its default case, where it takes the configured interval from the AppSettings
 * settings holder instance.
 */
package app.core;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;

import app.capture.mode.ClimbMode;
import app.capture.mode.CycleMode;
import app.capture.mode.DefaultSportMode;
import app.capture.mode.HikeMode;
import app.capture.mode.RestMode;
import app.capture.mode.RunMode;
import app.capture.mode.SleepMode;
import app.capture.mode.SpcMode;
import app.capture.mode.SwimMode;
import app.capture.mode.WalkMode;
import app.capture.mode.YogaMode;

import app.muxer.Logger;
import app.settings.AppSettings;

public class ModeFactory {


    /**
     * 把模式的时间间隔枚举转换成毫秒
     *
     * @param interval 时间间隔枚举
     * @return 间隔毫秒数
     */
    public static long intervalToMillis(ParamSubItem interval) {
        long intervalTime;
        // Switching on an enum means a null interval throws NullPointerException here rather than
        // reaching the default branch.
        switch (interval) {
            case INTERVAL_5min:
                // Fixed intervals are computed in int arithmetic before widening to long; the
                // largest, 120 * 60 * 1000 = 7,200,000, fits well within int range.
                intervalTime = 5 * 60 * 1000;
                break;
            case INTERVAL_20min:
                intervalTime = 20 * 60 * 1000;
                break;
            case INTERVAL_60min:
                intervalTime = 60 * 60 * 1000;
                break;
            case INTERVAL_120min:
                intervalTime = 120 * 60 * 1000;
                break;
            default:
                // Any enum constant without its own case falls back to the user-configured
                // interval, given in seconds and scaled by 1000 to milliseconds.
                intervalTime = AppSettings.SettingsHolder.getInstance().getIntervalSeconds()*1000;
                break;
        }
        return intervalTime;
    }

    /**
     * <p>在查询返回的下标集合中查找 itemNumValue 的位置，并换算成设置时的下标。</p>
     *
     * @param settingIndex         设置时的类别下标
     * @param itemNumValue         要查找的值
     * @param settingLength        设置时的集合
     * @param queryReturnedIndexes 查询返回的下标集合
     * @return 设置时的下标，找不到时为 -1
     */
    public static int findSettingIndex(int settingIndex,
                                       int itemNumValue,
                                       int[] settingLength,
                                       int[] queryReturnedIndexes) {
        // When the returned array is exactly one setting group long, the found position is already
        // a setting position and is returned unchanged.
        if (queryReturnedIndexes.length == settingLength.length) {
            return CountFormatter.indexOf(itemNumValue, queryReturnedIndexes);
        } else {
            int levelCount = queryReturnedIndexes.length / settingLength.length;
            // Otherwise the returned array is treated as consecutive groups of
            // settingLength.length entries, and the value is searched for across all of them.
            int firstIndex = CountFormatter.indexOf(itemNumValue, queryReturnedIndexes);
            if (firstIndex == -1) {
                // A miss is passed on as -1 directly, so it is never shifted by the group offset
                // below.
                return -1;
            }
            // Subtracting the start of the chosen group gives the position within it; for example,
            // a group length of 4, settingIndex 2 and a match at 9 give 9 - 2 * 4 = 1.
            return firstIndex - (settingIndex * settingLength.length);
        }
    }

    /**
     * 直接调模式SpcMode里的模式
     *
     * @param modeFlag 模式Flag
     * @return 配置的模式
     */
    public static SpcMode createMode(@SpcMode.ModeDef int modeFlag) {
        SpcMode spcMode;
        // Flags 0 through 9 each select one mode, and any other value falls back to
        // DefaultSportMode, so this method never returns null.
        switch (modeFlag) {
            case 0:
                spcMode = new DefaultSportMode();
                break;
            case 1:
                spcMode = new WalkMode();
                break;
            case 2:
                spcMode = new RunMode();
                break;
            case 3:
                spcMode = new CycleMode();
                break;
            case 4:
                spcMode = new SwimMode();
                break;
            case 5:
                spcMode = new HikeMode();
                break;
            case 6:
                spcMode = new ClimbMode();
                break;
            case 7:
                spcMode = new SleepMode();
                break;
            case 8:
                spcMode = new RestMode();
                break;
            case 9:
                spcMode = new YogaMode();
                break;
            default:
                spcMode = new DefaultSportMode();
                break;
        }

        return spcMode;
    }

    /**
     * 从查询状态的类型得到模式类
     * 注意：两个参数模式类不同，第一个是子模式，第二个是主模式。
     *
     * @param queryReturnedSubMode  子模式
     * @param queryReturnedMainMode 主模式
     * @return 对应的模式，没有对应时为 null
     */
    public static SpcMode createModeFromQuery(int queryReturnedSubMode, int queryReturnedMainMode) {
        SpcMode mode = null;
        Logger.log("queryReturnedMainMode = " + queryReturnedMainMode);
        Logger.log("queryReturnedSubMode = " + queryReturnedSubMode);
        // Mapping depends on both values together: main mode 0 accepts sub modes 0 to 3, main 1
        // accepts 1 and 2, main 2 accepts 0 to 2. Any other pair leaves mode null. For example,
        // sub 2 with main 1 gives ClimbMode, while sub 2 with main 0 gives WalkMode.
        if (queryReturnedMainMode == 0) {
            switch (queryReturnedSubMode) {
                case 0:
                    mode = new DefaultSportMode();
                    break;
                case 1:
                    mode = new SleepMode();
                    break;
                case 2:
                    mode = new WalkMode();
                    break;
                case 3:
                    mode = new RunMode();
                    break;
                default:
                    break;
            }
        }
        else if (queryReturnedMainMode == 1) {
            switch (queryReturnedSubMode) {
                case 1:
                    mode = new SwimMode();
                    break;
                case 2:
                    mode = new ClimbMode();
                    break;
                default:
                    break;
            }
        }
        else if (queryReturnedMainMode == 2) {
            switch (queryReturnedSubMode) {
                case 0:
                    mode = new HikeMode();
                    break;
                case 1:
                    mode = new RestMode();
                    break;
                case 2:
                    mode = new YogaMode();
                    break;
                default:
                    break;
            }
        }
        return mode;
    }

}

/*
 * Works with AttitudePoint values whose axes may be UNSET. distance and axisDifference read unset
 * axes as 0 and measure each axis through axisDelta, which takes the shorter way round a
 * 360-degree circle. totalDistance sums distance over neighbouring points, and assignTimes uses
 * that total to spread a time budget over a path in proportion to each step. mergePoint works on a
 * copy: it adds an offset to the axes that are set (addOffsets) and then fills the unset ones
 * (fillMissing). The rest are small bit, clamp, parameter-split and model-list helpers.
 */
package device.connection;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Model;

import java.util.List;

/**
 * 姿态计算工具类
 * 提供姿态数据的计算、变换和处理方法
 */
public class AttitudeUtils {

    /**
     * 计算两点之间的欧几里得距离
     * 未设置的轴按 0 计算
     *
     * @param point1 第一个点
     * @param point2 第二个点
     * @return 两点间的距离 (整数)
     */
    public static int distance(AttitudePoint point1, AttitudePoint point2) {
        float pitch1 = point1.getPitch();
        float yaw1 = point1.getYaw();
        float roll1 = point1.getRoll();

        float pitch2 = point2.getPitch();
        float yaw2 = point2.getYaw();
        float roll2 = point2.getRoll();

        // Only the exact UNSET value counts as missing; turning it into 0 keeps 65535 from
        // entering the sum as a huge delta.
        pitch1 = pitch1 == AttitudePoint.UNSET ? 0 : pitch1;
        yaw1 = yaw1 == AttitudePoint.UNSET ? 0 : yaw1;
        roll1 = roll1 == AttitudePoint.UNSET ? 0 : roll1;
        pitch2 = pitch2 == AttitudePoint.UNSET ? 0 : pitch2;
        yaw2 = yaw2 == AttitudePoint.UNSET ? 0 : yaw2;
        roll2 = roll2 == AttitudePoint.UNSET ? 0 : roll2;

        // Example: pitch 10 vs 13, yaw 350 vs 4, roll unset vs 0 give deltas 3, 14 (346 wraps to
        // 14) and 0, so the sum is 9 + 196 + 0 = 205 and its root is 14.32.
        double distance = 0;
        distance += Math.pow(axisDelta(pitch2, pitch1), 2);
        distance += Math.pow(axisDelta(yaw2, yaw1), 2);
        distance += Math.pow(axisDelta(roll2, roll1), 2);
        // The cast truncates, so 14.32 becomes 14 and any distance below 1 becomes 0.
        return (int) Math.sqrt(distance);
    }

    /**
     * 获取指定轴的角度差
     *
     * @param point1 第一个点
     * @param point2 第二个点
     * @param axis   轴索引 (0=Pitch, 1=Yaw, 2=Roll)
     * @return 该轴的角度差值
     */
    public static float axisDifference(AttitudePoint point1, AttitudePoint point2, int axis) {
        // Axis 0 is pitch, 1 is yaw and 2 is roll, with unset axes read as 0 just as in distance;
        // any other index returns 0.
        if (axis == 0) {
            return axisDelta(!point1.hasPitch()?0: point1.getPitch(), !point2.hasPitch()? 0: point2.getPitch());
        } else if (axis == 1) {
            return axisDelta(!point1.hasYaw()?0: point1.getYaw(), !point2.hasYaw()?0: point2.getYaw());
        } else if (axis == 2) {
            return axisDelta(!point1.hasRoll()?0: point1.getRoll(), !point2.hasRoll()?0: point2.getRoll());
        }
        return 0;
    }

    /**
     * 判断一个位是否被设置
     *
     * @param value 待检查的值
     * @param bit   位索引
     * @return 该位是否被设置
     */
    public static boolean isBitSet(int value, int bit) {
        // Java uses only the low five bits of the shift count, so bit 32 tests bit 0. Example:
        // value 10 (binary 1010) with bit 1 gives mask 2 and true.
        int mask = 1 << bit;
        return (value & mask) == mask;
    }

    /**
     * 判断多个位中是否有任何一个被设置
     *
     * @param value 待检查的值
     * @param bits  位索引数组
     * @return 是否有任何位被设置
     */
    public static boolean anyBitSet(int value, int... bits) {
        // Returns at the first set bit; an empty bits array gives false.
        for (int bit : bits) {
            if (AttitudeUtils.isBitSet(value, bit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 为时间戳分配值
     *
     * @param time          时间戳
     * @param attitudeList  姿态点列表
     * @return 赋值后的姿态点列表
     */
    public static List<AttitudePoint> assignTimes(long time, List<AttitudePoint> attitudeList) {
        // A zero or negative budget leaves every point's time as it was.
        if (time <= 0) {
            return attitudeList;
        }

        double totalDistance = totalDistance(attitudeList);
        // factor is distance per time unit. Example: step distances 30 and 10 with time 2000 give
        // a total of 40, factor 0.02, and times 1500 and 500.
        double factor = totalDistance / time;
        for (int i = 1; i < attitudeList.size(); i++) {
            AttitudePoint prev = attitudeList.get(i - 1);
            AttitudePoint current = attitudeList.get(i);

            int d = distance(prev, current);
            // Each point from index 1 gets its own step duration, not a running total, and the
            // first point's time is not set. If the total is 0, every d is 0 as well; 0 / 0.0 is
            // NaN, and the int cast turns that into 0.
            current.setTime((int) (d / factor));
        }

        return attitudeList;
    }

    /**
     * 计算一组点的总距离
     *
     * @param attitudeList 姿态点列表
     * @return 总距离
     */
    public static double totalDistance(List<AttitudePoint> attitudeList) {
        double distance = 0;
        // Lists of size 0 or 1 skip the loop and give 0. Each step adds an int distance that is
        // already truncated.
        for (int i = 0; i < attitudeList.size() - 1; i++) {
            AttitudePoint p1 = attitudeList.get(i);
            AttitudePoint p2 = attitudeList.get(i + 1);
            distance += AttitudeUtils.distance(p1, p2);
        }
        return distance;
    }

    /**
     * 将命令参数拆分为高8位以上部分和低8位
     *
     * @param cmd 命令对象
     * @return 高位和低位的Pair
     */
    public static androidx.core.util.Pair<Integer, Integer> splitParam(Command cmd) {
        int param = cmd.getParam();

        // The unsigned shift keeps the high part non-negative, even for a negative param. Example:
        // 0x1234 splits into 0x12 and 0x34.
        int highParam = param >>> 8;
        int lowParam = 0xFF & param;

        return androidx.core.util.Pair.create(highParam, lowParam);
    }

    /**
     * 角度差计算
     * 处理360度周期性，返回最短角度差
     *
     * @param a 角度值A
     * @param b 角度值B
     * @return 两角度间的最短距离
     */
    public static float axisDelta(float a, float b) {
        // Example: 350 and 10 differ by 340, which is above 180, so the result is 20. A difference
        // of exactly 180 stays 180. The result is in 0..180 only when the raw difference is at
        // most 360.
        if (Math.abs(b - a) > 180) {
            return 360 - Math.abs(b - a);
        }
        return Math.abs(b - a);
    }

    /**
     * 检查点列表是否有足够的移动
     *
     * @param points 姿态点列表
     * @return 相邻两点距离是否有不小于5的
     */
    public static boolean hasLargeMove(AttitudePoint... points) {
        // Only neighbouring points are compared, using truncated distances, so one step of 5 or
        // more is enough; fewer than two points give false.
        for (int i = 0; i < points.length - 1; i++) {
            AttitudePoint p = points[i];
            AttitudePoint size = points[i + 1];
            if (distance(p, size) >= 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加偏移值
     * 将增量应用到目标点已设置的轴
     *
     * @param offset       偏移值
     * @param targetPoint  目标点
     */
    public static void addOffsets(AttitudePoint offset, AttitudePoint targetPoint) {
        // Only axes already set on the target are shifted. Unset axes stay UNSET, and time does
        // not change.
        if (targetPoint.hasPitch()) {
            float originalPitch = targetPoint.getPitch();
            targetPoint.setPitch(offset.getPitch() + originalPitch);
        }

        if (targetPoint.hasRoll()) {
            float originalRoll = targetPoint.getRoll();
            targetPoint.setRoll(offset.getRoll() + originalRoll);
        }

        if (targetPoint.hasYaw()) {
            float originalYaw = targetPoint.getYaw();
            targetPoint.setYaw(offset.getYaw() + originalYaw);
        }
    }

    /**
     * 填充未设置的值
     *
     * @param defaultPoint   默认值
     * @param targetPoint    目标点
     */
    public static void fillMissing(AttitudePoint defaultPoint, AttitudePoint targetPoint) {
        // The default's value is copied as it is, so an axis that is unset in both points stays
        // UNSET.
        if (!targetPoint.hasPitch()) {
            targetPoint.setPitch(defaultPoint.getPitch());
        }
        if (!targetPoint.hasRoll()) {
            targetPoint.setRoll(defaultPoint.getRoll());
        }
        if (!targetPoint.hasYaw()) {
            targetPoint.setYaw(defaultPoint.getYaw());
        }
    }

    /**
     * 合并两个姿态点
     *
     * @param isRelative 是否为相对值 (true为增量，false为绝对值)
     * @param point      基础点
     * @param offset     偏移点
     * @return 合并后的姿态
     */
    public static AttitudePoint mergePoint(boolean isRelative, AttitudePoint point, AttitudePoint offset) {
        // The copy includes time, so the caller's base point is left unchanged.
        AttitudePoint attitude = new AttitudePoint(point);

        if (isRelative) {
            addOffsets(offset, attitude);
        }
        // Filling runs after the offsets so that filled axes are not offset as well. Example: base
        // yaw 10, roll unset, pitch 5 with offset 2, 3, 1 gives 12, 3, 6 when relative and 10, 3,
        // 5 when absolute.
        fillMissing(offset, attitude);
        return attitude;
    }

    /**
     * 限制浮点数值范围
     *
     * @param value 原始值
     * @param min   最小值
     * @param max   最大值
     * @return 限制后的值
     */
    public static float clampFloat(float value, float min, float max) {
        // If min is greater than max, the result is max, because the outer min is applied last.
        return Math.min(Math.max(value, min), max);
    }

    /**
     * 限制整数值范围
     *
     * @param value 原始值
     * @param min   最小值
     * @param max   最大值
     * @return 限制后的值
     */
    public static int clampInt(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * 判断设备型号是否不属于下列型号
     *
     * @param model 设备型号
     * @return 不属于下列型号时为 true
     */
    public static boolean isNotLegacyModel(Model model) {
        // A switch on a null model throws NullPointerException; isCovModel checks for null first.
        switch (model) {
            case CRANE:
            case CRANE_PLUS:
            case CRANE2:
            case CRANE2_S:
            case CRANE3:
            case CRANE3_LAB:
            case CRANE3_S:
            case CRANE_M:
            case CRANE_M2:
            case COV_01:
            case COV_01_R:
            case COV_03:
            case COV_03_AI:
            case COV_05:
            case WEEBILL2:
            case WEEBILL3:
            case WEEBILL_LAB:
            case WEEBILL_S:
            case EVOLUTION:
            case EVOLUTION2:
                // The twenty constants above return false; any other model returns true.
                return false;
            default:
                return true;
        }
    }

    /**
     * 判断是否为COV系列产品
     *
     * @param model 设备型号
     * @return 是否为COV系列
     */
    public static boolean isCovModel(Model model) {
        if (model == null) {
            return false;
        }

        // Only these four constants return true; any other model returns false, and so does null.
        switch (model) {
            case COV_01:
            case COV_03:
            case COV_03_AI:
            case COV_05:
                return true;
            default:
                return false;
        }
    }
}

package device.connection;

import java.util.Locale;

/**
 * 姿态数据点
 * 表示稳定器在三维空间中的姿态信息，包含俯仰、横滚、偏航角度以及时间戳
 */
public class AttitudePoint {

    /**
     * 未设置值的标记
     */
    public static final int UNSET = 65535;

    /**
     * 俯仰角 (Pitch)
     */
    public float pitch;

    /**
     * 横滚角 (Roll)
     */
    public float roll;

    /**
     * 偏航角 (Yaw)
     */
    public float yaw;

    /**
     * 时间戳
     */
    public int time;

    /**
     * 创建姿态点
     * 初始所有值都设置为UNSET
     */
    public AttitudePoint() {
        // All three angles start UNSET while time starts at 0.
        this(UNSET, UNSET, UNSET);
    }

    /**
     * 获取格式化后的角度字符串
     * 未设置的值显示为"no"
     *
     * @param angle 角度值
     * @return 格式化后的字符串
     */
    public static String formatAngle(float angle) {
        // Unset angles print as no; the decimal separator follows the default locale, so it may be
        // a comma.
        if (isSet(angle)) {
            return String.format(Locale.getDefault(), "%.2f", angle);
        } else {
            return "no";
        }
    }

    /**
     * 创建指定角度值的姿态点
     *
     * @param yaw   偏航角
     * @param roll  横滚角
     * @param pitch 俯仰角
     */
    public AttitudePoint(float yaw, float roll, float pitch) {
        // The argument order is yaw, roll, pitch, unlike the field order; time stays 0.
        this.yaw = yaw;
        this.roll = roll;
        this.pitch = pitch;
    }

    /**
     * 创建姿态点的副本
     *
     * @param point 源姿态点
     */
    public AttitudePoint(AttitudePoint point) {
        // Copies time too, unlike the angle constructor.
        copyFrom(point);
    }

    /**
     * 从另一个姿态点复制所有值
     *
     * @param point 源姿态点
     */
    public void copyFrom(AttitudePoint point) {
        this.pitch = point.pitch;
        this.roll = point.roll;
        this.yaw = point.yaw;
        this.time = point.time;
    }

    /**
     * 判断角度值是否被设置
     *
     * @param angle 角度值
     * @return 是否设置
     */
    public static boolean isSet(float angle) {
        // 65535 is exact in float, so the comparison is reliable; a real angle of 65535 reads as
        // unset.
        return angle != UNSET;
    }

    /**
     * 检查是否有俯仰角
     *
     * @return 是否设置了俯仰角
     */
    public boolean hasPitch() {
        return isSet(pitch);
    }

    /**
     * 检查是否有横滚角
     *
     * @return 是否设置了横滚角
     */
    public boolean hasRoll() {
        return isSet(roll);
    }

    /**
     * 检查是否有偏航角
     *
     * @return 是否设置了偏航角
     */
    public boolean hasYaw() {
        return isSet(yaw);
    }

    /**
     * 获取俯仰角
     *
     * @return 俯仰角
     */
    public float getPitch() {
        return pitch;
    }

    /**
     * 设置俯仰角
     *
     * @param pitch 俯仰角
     */
    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * 获取横滚角
     *
     * @return 横滚角
     */
    public float getRoll() {
        return roll;
    }

    /**
     * 设置横滚角
     *
     * @param roll 横滚角
     */
    public void setRoll(float roll) {
        this.roll = roll;
    }

    /**
     * 获取时间戳
     *
     * @return 时间戳
     */
    public int getTime() {
        return time;
    }

    /**
     * 设置时间戳
     *
     * @param time 时间戳
     */
    public void setTime(int time) {
        this.time = time;
    }

    /**
     * 获取偏航角
     *
     * @return 偏航角
     */
    public float getYaw() {
        return yaw;
    }

    /**
     * 设置偏航角
     *
     * @param yaw 偏航角
     */
    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    @Override
    public String toString() {
        // The prefix reads Point, not AttitudePoint; unset angles appear as no.
        return "Point{" +
                "yaw=" + formatAngle(yaw) +
                ", \troll=" + formatAngle(roll) +
                ", \tpitch=" + formatAngle(pitch) +
                ", \ttime=" + time +
                '}';
    }
}

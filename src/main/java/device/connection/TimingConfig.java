package device.connection;

/**
 * 定时配置类
 */
public class TimingConfig {

    /**
     * 默认配置: 5000ms 超时, 500ms 间隔
     */
    public static final TimingConfig DEFAULT = new TimingConfig(5000, 500);

    /**
     * STANDARD and PRIMARY alias DEFAULT, so all three are one instance and compare equal with ==.
     */
    public static final TimingConfig STANDARD = DEFAULT;

    public static final TimingConfig PRIMARY = STANDARD;

    /**
     * 超时时间 (毫秒)
     */
    public final long timeoutMillis;

    /**
     * 间隔 (毫秒)
     */
    public final long intervalMillis;

    /**
     * 创建定时配置
     *
     * @param timeoutMillis  超时时间 (毫秒)
     * @param intervalMillis 间隔 (毫秒)
     */
    public TimingConfig(long timeoutMillis, long intervalMillis) {
        // Values are stored as given, with no check for zero or negative numbers.
        this.timeoutMillis = timeoutMillis;
        this.intervalMillis = intervalMillis;
    }
}

package device.connection;

/**
 * AppConfig类是应用程序的配置类，用于存储调试模式和版本名称。
 * 通过单例实例访问。
 */
public class AppConfig {

    /**
     * 表示应用程序是否处于调试模式。
     */
    public boolean debug;

    /**
     * 表示应用程序的版本名称。
     */
    public String versionName = "";

    /**
     * 获取AppConfig类的单例实例。
     * 通过InstanceHolder内部类持有实例。
     *
     * @return AppConfig的单例实例。
     */
    public static AppConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 设置应用程序的配置信息。
     *
     * @param debug       表示是否启用调试模式。
     * @param versionName 应用程序的版本名称。
     */
    public void setConfig(boolean debug, String versionName) {
        // Both fields are replaced as given. versionName is empty until this runs and may be set
        // to null.
        this.debug = debug;
        this.versionName = versionName;
    }

    /**
     * 获取应用程序的版本名称。
     *
     * @return 应用程序的版本名称。
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 判断应用程序是否处于调试模式。
     *
     * @return 如果应用程序处于调试模式，返回true；否则返回false。
     */
    public boolean isDebug() {
        return debug;
    }

    /**
     * InstanceHolder是一个内部类，持有AppConfig的单例实例。
     */
    public static class InstanceHolder {
        /**
         * Created when the holder class is first used. The field is public and non-final, so it
         * can be replaced.
         */
        public static AppConfig instance = new AppConfig();

        /**
         * 获取AppConfig的单例实例。
         *
         * @return AppConfig的单例实例。
         */
        public static AppConfig getInstance() {
            return instance;
        }
    }
}

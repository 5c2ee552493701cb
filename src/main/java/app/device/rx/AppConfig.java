/*
 * Keeps one shared AppConfig, created by the nested InstanceHolder when that class is first
 * initialized. AppConfig.getInstance and InstanceHolder.getInstance both return that same object.
 * setConfig writes the debug flag and version name that isDebug and getVersionName read back.
 */
package app.device.rx;

public class AppConfig {
    public boolean debug;
    public String versionName = "";

    public static AppConfig getInstance() {
        return InstanceHolder.instance;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setConfig(boolean debug, String versionName) {
        this.debug = debug;
        this.versionName = versionName;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public static class InstanceHolder {
        public static final AppConfig instance = new AppConfig();

        public static AppConfig getInstance() {
            return instance;
        }
    }
}

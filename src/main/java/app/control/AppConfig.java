/*
 * Holds the app-wide version name and debug flag in one shared instance that getInstance reaches
 * through a nested holder; the values stay as an empty string and false until configure runs.
 */
package app.control;

public class AppConfig {

    public String versionName = "";
    public boolean debug;

    public AppConfig() {
    }

    public static class SingletonHolder {

        public static AppConfig INSTANCE = new AppConfig();

        public static AppConfig getInstance() {
            return INSTANCE;
        }
    }

    public static AppConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Sets both fields in one call; anyone reading earlier sees the empty name and false.
     */
    public void configure(boolean debug, String versionName) {
        this.debug = debug;
        this.versionName = versionName;
    }

    public boolean isDebug() {
        return debug;
    }
}

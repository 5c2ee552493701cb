/*
 * Lazily created single instance that implements MobileNetSettings by passing every call to the
 * static MobileNetPrefs accessors.
 */
package settings.network;

public class MobileNetSettingsStore implements MobileNetSettings {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public volatile static MobileNetSettingsStore instance;

    public static MobileNetSettingsStore getInstance() {
        if (null == instance) {
            synchronized (MobileNetSettingsStore.class) {
                if (null == instance) {
                    instance = new MobileNetSettingsStore();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isUseMobileNetWhenPlaying() {
        return MobileNetPrefs.isUseMobileNetWhenPlaying();
    }

    @Override
    public void setUseMobileNetWhenPlaying(boolean use) {
        MobileNetPrefs.setUseMobileNetWhenPlaying(use);
    }

    @Override
    public boolean isUseMobileNet() {
        return MobileNetPrefs.isUseMobileNet();
    }


    @Override
    public void setUseMobileNet(boolean use) {
        // Writes both keys, so turning general mobile use off also turns off playback over mobile,
        // and turning it on allows both.
        MobileNetPrefs.setUseMobileNet(use);
        MobileNetPrefs.setUseMobileNetWhenPlaying(use);
    }
}

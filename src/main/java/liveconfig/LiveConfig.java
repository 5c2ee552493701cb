package liveconfig;

import live.config.LiveSettings;

/** The live settings under the name the capture screen builds them with. */
public class LiveConfig extends LiveSettings {

    /** The same empty settings as the no-argument constructor of LiveSettings. */
    public LiveConfig(int i) {
    }
}

/*
 * Wifi message whose lock flag setEnabled sets; setEnabled returns this for chaining.
 */
package app.device.message;

import app.calibration.LockMessage;

public class FlagSettingMessage extends WifiMessage<LockMessage> {

    public FlagSettingMessage() {
        super(new LockMessage());
    }

    public FlagSettingMessage setEnabled(boolean enabled) {
        getBody().setLocked(enabled);
        return this;
    }
}

/*
 * Wifi control message with a switch body that setEnabled toggles; setEnabled returns this so
 * calls can be chained.
 */
package app.device.message;

import app.calibration.SwitchMessage;

public class BooleanSettingMessage extends WifiMessage<SwitchMessage> {

    public BooleanSettingMessage() {
        super(new SwitchMessage());
    }

    public BooleanSettingMessage setEnabled(boolean enabled) {
        getBody().setOn(enabled);
        return this;
    }
}

/*
 * WifiBaseMessage around a BooleanPowerMessage body; setEnabled writes the flag and returns this,
 * so calls can be chained.
 */
package app.message;

import protocol.wifi.message.BooleanPowerMessage;

public class BooleanSettingMessage extends WifiBaseMessage<BooleanPowerMessage> {

    public BooleanSettingMessage setEnabled(boolean enabled) {
        getBody().setEnabled(enabled);
        return this;
    }

    public BooleanSettingMessage() {
        super(new BooleanPowerMessage());
    }
}

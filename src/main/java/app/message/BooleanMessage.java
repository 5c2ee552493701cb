/*
 * Sends a single on/off setting in a WifiBaseMessage body; setEnabled writes the body's on flag
 * and returns this for chaining.
 */
package app.message;

import protocol.wifi.message.BooleanSettingMessage;

public class BooleanMessage extends WifiBaseMessage<BooleanSettingMessage> {

    public BooleanMessage() {
        super(new BooleanSettingMessage());
    }

    public BooleanMessage setEnabled(boolean enabled) {
        getBody().setOn(enabled);
        return this;
    }
}

/*
 * WifiBaseMessage around a ModeValueMessage body. getIndex and setIndex map to the body's mode and
 * getTotal maps to its value; setIndex returns this for chaining.
 */
package app.message;

import protocol.wifi.message.ModeValueMessage;

public class IntSettingMessage extends WifiBaseMessage<ModeValueMessage> {

    public int getIndex() {
        return getBody().getMode();
    }

    public int getTotal() {
        return getBody().getValue();
    }

    public IntSettingMessage setIndex(int value) {
        getBody().setMode(value);
        return this;
    }

    public IntSettingMessage() {
        super(new ModeValueMessage());
    }
}

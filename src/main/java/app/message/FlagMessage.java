/*
 * Reads one boolean from a BooleanFlagMessage body; isSupported returns the body's enabled flag.
 */
package app.message;

import protocol.wifi.message.BooleanFlagMessage;

public class FlagMessage extends WifiBaseMessage<BooleanFlagMessage> {

    public FlagMessage() {
        super(new BooleanFlagMessage());
    }

    public boolean isSupported() {
        return getBody().isEnabled();
    }
}

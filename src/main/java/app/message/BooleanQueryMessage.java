/*
 * Encrypted message with an ExtendedEightAltFrame header and a ToggleFlagPayload body; isEnabled
 * reports the body's flag, and the class offers no setter.
 */
package app.message;

import protocol.ExtendedEightAltFrame;
import protocol.ToggleFlagPayload;

public class BooleanQueryMessage
        extends EncryptedMessage<ExtendedEightAltFrame, ToggleFlagPayload> {

    public boolean isEnabled() {
        return getBody().isFlag();
    }

    public BooleanQueryMessage() {
        super(new ExtendedEightAltFrame(), new ToggleFlagPayload());
    }
}

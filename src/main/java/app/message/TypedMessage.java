/*
 * Generic encrypted message that pairs an ExtendedFrame header with any AbstractPayload body. It
 * sets header status 0x18 in addition to the base constructor's settings.
 */
package app.message;

import protocol.AbstractPayload;
import protocol.ExtendedFrame;

public class TypedMessage<T extends AbstractPayload> extends EncryptedMessage<ExtendedFrame, T> {
    public TypedMessage(T body) {
        super(new ExtendedFrame(), body);

        getHeader().setStatus(0x18);
        getHeader().setBigEndian(false);
        getBody().setValid(false);
    }
}

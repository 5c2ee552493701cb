/*
 * Encrypted message pairing a KeyFuncAckMessage header with a KeyFuncSingleMessage body. The
 * KeyConfig and KeyFunc accessors both read and write that body, which stores the KeyConfig as its
 * event.
 */
package app.message;

import keys.KeyConfig;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import keyfunc.KeyFuncAckMessage;
import keyfunc.KeyFuncSingleMessage;

public class BlKeyFuncSetMessage extends EncryptedMessage<KeyFuncAckMessage, KeyFuncSingleMessage> {

    public KeyConfig getKeyConfig() {
        return getBody().getEvent();
    }

    public KeyFunc getKeyFunc() {
        return getBody().getKeyFunc();
    }

    public void setKeyConfig(KeyConfig event) {
        getBody().setEvent(event);
    }

    public void setKeyFunc(KeyFunc keyFunc) {
        getBody().setKeyFunc(keyFunc);
    }

    public BlKeyFuncSetMessage() {
        super(new KeyFuncAckMessage(), new KeyFuncSingleMessage());
    }
}

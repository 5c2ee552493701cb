/*
 * Carries a KeyFuncMessage body behind a KeyFuncAckMessage header in the encrypted framing. It
 * exposes a KeyConfig, a single KeyFunc and an array of supported KeyFuncs, all read from the
 * body.
 */
package app.message;

import keys.KeyConfig;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import keyfunc.KeyFuncAckMessage;
import keyfunc.KeyFuncMessage;

public class BlKeyFuncDefineGetMessage extends EncryptedMessage<KeyFuncAckMessage, KeyFuncMessage> {

    public BlKeyFuncDefineGetMessage() {
        super(new KeyFuncAckMessage(), new KeyFuncMessage());
    }

    public KeyConfig getKeyConfig() {
        return getBody().getEvent();
    }

    public KeyFunc getKeyFunc() {
        return getBody().getKeyFunc();
    }

    public KeyFunc[] getKeyFuncs() {
        return getBody().getSupportedKeyFuncs();
    }

    public void setKeyConfig(KeyConfig event) {
        getBody().setEvent(event);
    }

    @Override
    public String toString() {
        // The text comes only from the body, so header fields do not appear in it.
        return "BlKeyFuncDefineGetMessage{" + getBody().toString() + "}";
    }
}

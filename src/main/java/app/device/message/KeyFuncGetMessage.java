/*
 * Reads a key definition, with tag 0x12. The caller sets the remote key event, and the reply body
 * gives the key's current function and the list of supported functions.
 */
package app.device.message;

import app.command.RemoteKeyEvent;
import app.keyfunc.message.KeyFuncListMessage;
import app.keyfunc.message.StatusQueryMessage;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

/**
 * 按键定义读取
 */
public class KeyFuncGetMessage extends BaseMessage2<StatusQueryMessage, KeyFuncListMessage> {

    public KeyFuncGetMessage() {
        super(new StatusQueryMessage(), new KeyFuncListMessage());
    }

    @Override
    public String getTag() {
        return "0x12|" + "获取按键定义";
    }

    public RemoteKeyEvent getKeyDefinition() {
        return getBody().getEvent();
    }

    public KeyFunc getKeyFunc() {
        return getBody().getKeyFunc();
    }

    public KeyFunc[] getAllKeyFuncs() {
        // The functions the key supports, taken as an array from the body.
        return getBody().getSupportedKeyFunc();
    }

    public void setKeyDefinition(RemoteKeyEvent keyDefinition) {
        getBody().setEvent(keyDefinition);
    }
}

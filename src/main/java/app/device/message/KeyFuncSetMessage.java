/*
 * Redefines a key, with tag 0x11. The caller sets the remote key event and the function to assign,
 * both held in a KeyFuncSetBody.
 */
package app.device.message;

import app.command.RemoteKeyEvent;
import app.keyfunc.message.KeyFuncSetBody;
import app.keyfunc.message.StatusQueryMessage;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

/**
 * 按键定义 设置
 */
public class KeyFuncSetMessage extends BaseMessage2<StatusQueryMessage, KeyFuncSetBody> {

    public KeyFuncSetMessage() {
        super(new StatusQueryMessage(), new KeyFuncSetBody());
    }

    @Override
    public String getTag() {
        return "0x11|" + "重定义按键";
    }

    public RemoteKeyEvent getKeyDefinition() {
        return getBody().getEvent();
    }

    public KeyFunc getKeyFunc() {
        return getBody().getKeyFunc();
    }

    public void setKeyDefinition(RemoteKeyEvent keyDefinition) {
        getBody().setEvent(keyDefinition);
    }

    public void setKeyFunc(KeyFunc keyFunc) {
        // getKeyFunc reads back either the function stored here or the one a parsed reply carries.
        getBody().setKeyFunc(keyFunc);
    }
}

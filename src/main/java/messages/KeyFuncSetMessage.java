/*
 * Sends a key gesture's 32-bit code and one function byte, and reads the reply in the same order
 * back into the same two fields.
 */
package messages;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import keys.KeyEvent;

/** Gives a key gesture a function. */
public class KeyFuncSetMessage extends BlCommandMessage {
    public static final int COMMAND = 0x2A;

    /**
     * Starts at code 0 so writeBody always has a key to encode. An unset func is written as byte
     * 0.
     */
    public KeyEvent key = new KeyEvent(0);
    public KeyFunc func;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public KeyEvent getKey() {
        return key;
    }

    public KeyFuncSetMessage setKey(KeyEvent key) {
        this.key = key;
        return this;
    }

    public KeyFunc getFunc() {
        return func;
    }

    public KeyFuncSetMessage setFunc(KeyFunc func) {
        this.func = func;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.i32(key.getCode()).u8(func == null ? 0 : func.value);
    }

    @Override
    protected void readBody(Reader in) {
        key = new KeyEvent(in.i32());
        func = KeyFunc.from(in.u8());
    }
}

/*
 * Encodes a key gesture as a 32-bit code, then one function byte, then a counted list of function
 * bytes. The reply is decoded in the same order into key, func and funcs, replacing the request's
 * values.
 */
package messages;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import keys.KeyEvent;

/**
 * Asks which function a key gesture has; the reply carries the current function and the functions
 * that the gesture can take.
 */
public class KeyFuncQueryMessage extends BlCommandMessage {
    public static final int COMMAND = 0x29;

    /**
     * These defaults keep writeBody from failing when nothing was set: the key is written as code
     * 0, and the empty array is written as a zero count.
     */
    public KeyEvent key = new KeyEvent(0);
    public KeyFunc func;
    public KeyFunc[] funcs = new KeyFunc[0];

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public KeyEvent getKey() {
        return key;
    }

    public KeyFuncQueryMessage setKey(KeyEvent key) {
        this.key = key;
        return this;
    }

    public KeyFunc getFunc() {
        return func;
    }

    public KeyFunc[] getFuncs() {
        return funcs;
    }

    @Override
    protected void writeBody(Writer out) {
        out.i32(key.getCode()).u8(func == null ? 0 : func.value).u8(funcs.length);
        for (KeyFunc each : funcs) {
            out.u8(each == null ? 0 : each.value);
        }
    }

    @Override
    protected void readBody(Reader in) {
        key = new KeyEvent(in.i32());
        func = KeyFunc.from(in.u8());
        // The count byte sizes a fresh array, and funcs is replaced only once every entry has been
        // read. For example, a count of 2 followed by two bytes gives two entries.
        KeyFunc[] read = new KeyFunc[in.u8()];
        for (int i = 0; i < read.length; i++) {
            read[i] = KeyFunc.from(in.u8());
        }
        funcs = read;
    }
}

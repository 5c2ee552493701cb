/*
 * Sends a module number byte, a status byte and a 16-bit value. The reply is read back into those
 * fields in the same order, so the answer replaces the request's values.
 */
package messages;

import com.dorratec.protocol.message.bl.other.Status;

/**
 * Asks for the status of one module.
 * The reply has the same body layout; it fills in the fields.
 */
public class ModuleStatusMessage extends BlCommandMessage {
    public static final int COMMAND = 0x26;

    public int module;
    public Status status;
    public short value;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getModule() {
        return module;
    }

    public ModuleStatusMessage setModule(int module) {
        this.module = module;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public ModuleStatusMessage setStatus(Status status) {
        this.status = status;
        return this;
    }

    public short getValue() {
        return value;
    }

    public ModuleStatusMessage setValue(short value) {
        this.value = value;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(module);
        // A null status is sent as byte 0, and the reply's byte is mapped back through
        // Status.from.
        out.u8(status == null ? 0 : status.code);
        out.u16(value);
    }

    @Override
    protected void readBody(Reader in) {
        module = in.u8();
        status = Status.from(in.u8());
        // The reply's value is read with s16 into the short field, while writeBody hands the same
        // field to u16.
        value = in.s16();
    }
}

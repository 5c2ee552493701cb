package messages;

import com.dorratec.protocol.message.bl.active.ActiveState;

import activation.Transformer;

/**
 * Activates or deactivates the device. The request body (state, year, day of year, key) is
 * encrypted with the device key; the reply carries the state that the device is in afterwards.
 */
public class ActivateMessage extends BlCommandMessage {
    public static final int COMMAND = 0x32;

    public Transformer encryptor;
    public ActiveState state = ActiveState.INACTIVATED;
    public int year;
    public int dayOfYear;
    public byte[] key = new byte[0];

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public void setEncryptor(Transformer encryptor) {
        this.encryptor = encryptor;
    }

    public ActiveState getState() {
        return state;
    }

    public void setState(ActiveState state) {
        this.state = state;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public void setKey(byte[] key) {
        this.key = key == null ? new byte[0] : key;
    }

    @Override
    protected byte[] encodeBody(byte[] body) {
        byte[] encrypted = encryptor == null ? null : encryptor.transform(body);
        return encrypted == null ? body : encrypted;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(state == null ? 0 : state.code).u16(year).u16(dayOfYear).bytes(key);
    }

    @Override
    protected void readBody(Reader in) {
        state = ActiveState.from(in.u8());
    }
}

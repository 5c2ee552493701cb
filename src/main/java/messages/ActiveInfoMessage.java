package messages;

import com.dorratec.protocol.message.bl.active.ActiveState;

import activation.Transformer;

/**
 * Asks for the activation state. The reply body is encrypted with the device key: state, year and
 * day of year of the activation, and the key; a body that does not decrypt is not this reply.
 */
public class ActiveInfoMessage extends BlCommandMessage {
    public static final int COMMAND = 0x31;

    public Transformer decryptor;
    public ActiveState state;
    public int year;
    public int dayOfYear;
    public byte[] key = new byte[0];

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public void setDecryptor(Transformer decryptor) {
        this.decryptor = decryptor;
    }

    public ActiveState getState() {
        return state;
    }

    public int getYear() {
        return year;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public byte[] getKey() {
        return key;
    }

    @Override
    protected byte[] decodeBody(byte[] body) {
        if (body.length == 0 || decryptor == null) {
            return body;
        }
        return decryptor.transform(body);
    }

    @Override
    protected void writeBody(Writer out) {
    }

    @Override
    protected void readBody(Reader in) {
        state = ActiveState.from(in.u8());
        year = in.u16();
        dayOfYear = in.u16();
        key = in.bytes();
    }
}

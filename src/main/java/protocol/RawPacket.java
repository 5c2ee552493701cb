package protocol;

import activation.Transformer;

import messages.BlCommandMessage;

/**
 * A data packet whose body is encrypted with the device key (older packet protocol). A body that
 * does not decrypt is not this packet.
 */
public class RawPacket extends BlCommandMessage {
    public static final int COMMAND = 0x48;

    public Transformer decryptor;
    public byte[] data = new byte[0];

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public void setDecryptor(Transformer decryptor) {
        this.decryptor = decryptor;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    protected byte[] decodeBody(byte[] body) {
        return decryptor == null ? body : decryptor.transform(body);
    }

    @Override
    protected void writeBody(Writer out) {
        out.bytes(data);
    }

    @Override
    protected void readBody(Reader in) {
        data = in.bytes();
    }
}

/*
 * Encrypted message with a TwoCommandFrame header and a DataPayload body. The header holds a code
 * byte and a result code that is read as a Status; the body holds raw data and a page number.
 */
package app.message;

import com.dorratec.protocol.message.bl.other.Status;
import protocol.DataPayload;
import protocol.TwoCommandFrame;

public class StatusBytesMessage extends EncryptedMessage<TwoCommandFrame, DataPayload> {

    public byte getFlag() {
        return getHeader().getCode();
    }

    /**
     * Both getLength4 and setLength use the body's page field, not the length of the data array.
     */
    public short getLength4() {
        return getBody().getPage();
    }

    public Status getStatus() {
        return Status.from(getHeader().getResultCode());
    }

    public void setFlag(byte flag) {
        getHeader().setCode(flag);
    }

    public void setPayload(byte[] data) {
        getBody().setData(data);
    }

    public void setLength(short length) {
        getBody().setPage(length);
    }

    public StatusBytesMessage() {
        super(new TwoCommandFrame(), new DataPayload());
    }
}

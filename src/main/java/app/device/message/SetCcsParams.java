/*
 * CCS message tagged 0x01 carrying a KeyValueMessage body. setItem stores a value string under a
 * short item id, setStatus sets the status, and getParams returns a new CCSParams built from the
 * current status and entries.
 */
package app.device.message;

import app.protocol.messages.KeyValueMessage;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

/**
 * @Description: 设置参数
 * 0x01
 */
public class SetCcsParams extends CcsMessage<KeyValueMessage> {

    public SetCcsParams() {
        super(new KeyValueMessage());
    }

    @Override
    public String getTag() {
        return "0x01|设置CCS参数";
    }


    public CCSParams getParams() {
        return new CCSParams(getStatus(), getBody().getEntries());
    }


    public CCSStatus getStatus() {
        return getBody().getStatus();
    }

    public void setItem(short itemId, String value) {
        getBody().setKeyValue(itemId, value);
    }

    public void setStatus(CCSStatus status) {
        getBody().setStatus(status);
    }
}

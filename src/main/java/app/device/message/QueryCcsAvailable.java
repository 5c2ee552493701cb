/*
 * CCS message tagged 0x03 whose AddressMapResponse body holds a status and entries. getParams
 * bundles both into a new CCSParams on each call, and setItemId and setStatus write the address
 * and status into the body.
 */
package app.device.message;

import app.protocol.messages.AddressMapResponse;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

/**
 * @Description: 0x03  获取CCS可用项
 */
public class QueryCcsAvailable extends CcsMessage<AddressMapResponse> {

    public QueryCcsAvailable() {
        super(new AddressMapResponse());
    }

    @Override
    public String getTag() {
        return "0x03|获取CCS可用项";
    }


    public CCSParams getParams() {
        return new CCSParams(getStatus(), getBody().getEntries());
    }


    public CCSStatus getStatus() {
        return getBody().getStatus();
    }

    public void setItemId(short itemId) {
        getBody().setAddress(itemId);
    }

    public void setStatus(CCSStatus status) {
        getBody().setStatus(status);
    }
}

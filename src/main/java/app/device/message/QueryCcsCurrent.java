/*
 * CCS message tagged 0x02 whose AddressMapRequest body holds a status and entries. getParams
 * builds a new CCSParams from both on each call, and setItemId and setStatus write the address and
 * status into the body.
 */
package app.device.message;

import app.protocol.messages.AddressMapRequest;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

/**
 * @Description: 0x02  获取CCS当前值
 */
public class QueryCcsCurrent extends CcsMessage<AddressMapRequest> {


    public QueryCcsCurrent() {
        super(new AddressMapRequest());
    }

    @Override
    public String getTag() {
        return "0x02|获取CCS当前值";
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

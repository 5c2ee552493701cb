/*
 * Wraps a CcsStatusBody in a DeviceMessage. getParams builds a new CCSParams on each call from the
 * body's status and parameter value, while the setters write a raw short value and the status.
 */
package app.message;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;
import ccs.CcsStatusBody;

public class CcsStatusMessage extends DeviceMessage<CcsStatusBody> {

    public CcsStatusMessage() {
        super(new CcsStatusBody());
    }

    public CCSParams getParams() {
        return new CCSParams(getStatus(), getBody().getParamValue());
    }

    public CCSStatus getStatus() {
        return getBody().getStatus();
    }

    public void setValue(short value) {
        getBody().setValue(value);
    }

    public void setStatus(CCSStatus status) {
        getBody().setStatus(status);
    }
}

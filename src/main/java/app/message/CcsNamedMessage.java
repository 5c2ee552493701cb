/*
 * Wraps a CcsNamedBody in a DeviceMessage. Values are written as a short parameter id with a
 * string value, and getParams builds a new CCSParams on each call from the body's status and
 * parameter value.
 */
package app.message;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;
import ccs.CcsNamedBody;

public class CcsNamedMessage extends DeviceMessage<CcsNamedBody> {

    public CcsNamedMessage() {
        super(new CcsNamedBody());
    }

    public CCSParams getParams() {
        return new CCSParams(getStatus(), getBody().getParamValue());
    }

    public CCSStatus getStatus() {
        return getBody().getStatus();
    }

    public void setNamedValue(short paramId, String paramValue) {
        getBody().setNamedValue(paramId,paramValue);
    }

    public void setStatus(CCSStatus status) {
        getBody().setStatus(status);
    }
}

/*
 * DeviceMessage around a CcsBody. It exposes the body's count, its CCSStatus and a nested
 * CipherIntMessage, each only through a getter.
 */
package app.message;

import com.dorratec.protocol.message.bl.ccs.CCSStatus;
import ccs.CcsBody;

public class CcsStatusMessage2 extends DeviceMessage<CcsBody> {
    public int getCount() {
        return getBody().getCount();
    }

    public CipherIntMessage getSubMessage() {
        return getBody().getIntMessage();
    }

    public CCSStatus getStatus() {
        return getBody().getStatus();
    }

    public CcsStatusMessage2() {
        super(new CcsBody());
    }
}

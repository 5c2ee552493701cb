/*
 * Wifi message carrying a PelmeFen value, stored in the body's brand field, plus an enabled flag.
 */
package app.device.message;

import app.wifidevice.message.PelmeFenBody;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;

public class PelmeFenMessage extends WifiMessage<PelmeFenBody> {

    public PelmeFenMessage() {
        super(new PelmeFenBody());
    }

    public PelmeFen getPelmeFen() {
        return getBody().getBrand();
    }

    public void setPelmeFen(PelmeFen pelmeFen) {
        getBody().setBrand(pelmeFen);
    }

    public void setEnabled(boolean isEnabled) {
        // The flag is set separately from the PelmeFen value.
        getBody().setEnabled(isEnabled);
    }
}

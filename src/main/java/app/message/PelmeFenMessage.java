/*
 * Reads and sets a PelmeFen brand value in a BrandMessage body. setSupported writes the body's
 * enabled flag, which this class does not read back.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import protocol.wifi.message.BrandMessage;

public class PelmeFenMessage extends WifiBaseMessage<BrandMessage> {

    public PelmeFenMessage() {
        super(new BrandMessage());
    }

    public PelmeFen getBrand() {
        return getBody().getBrand();
    }

    public void setBrand(PelmeFen brand) {
        getBody().setBrand(brand);
    }

    public void setSupported(boolean enabled) {
        getBody().setEnabled(enabled);
    }
}

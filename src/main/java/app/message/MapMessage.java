/*
 * Encrypted message with a WorkingModePacket header and a SettingsPacket body. It exposes the
 * body's integer-keyed string values as a DeviceStatus and the body's mode as the count.
 */
package app.message;

import app.protocol.DeviceStatus;
import app.protocol.SettingsPacket;
import app.protocol.WorkingModePacket;
import java.util.Map;

public class MapMessage extends EncryptedMessage<WorkingModePacket, SettingsPacket> {

    public DeviceStatus getEntries() {
        // Each call builds a new DeviceStatus from the body's current values.
        return new DeviceStatus(getBody().getValues());
    }

    public int getCount() {
        return getBody().getMode();
    }

    public void setEntries(Map<Integer, String> values) {
        getBody().setValues(values);
    }

    public void setCount(int count) {
        getBody().setMode(count);
    }

    public MapMessage() {
        super(new WorkingModePacket(), new SettingsPacket());
    }
}

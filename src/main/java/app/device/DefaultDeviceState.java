/*
 * A minimal DeviceState that stores only a name and a connecting flag. It reports type 0, no
 * stabilizer, not ready and no address. EMPTY is one shared instance returned by getEmpty, so
 * setName or setConnecting on it changes what every holder of that instance sees.
 */
package app.device;

import com.dorratec.device.Stabilizer;

public class DefaultDeviceState implements DeviceState {
    public String name;
    public boolean connecting;
    public static final DefaultDeviceState EMPTY = new DefaultDeviceState(0);

    public DefaultDeviceState() {
    }

    /**
     * The int argument is not read, so this builds the same object as the no-argument constructor.
     */
    public DefaultDeviceState(int i) {
    }

    public static DefaultDeviceState getEmpty() {
        return EMPTY;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public Stabilizer getStabilizer() {
        return null;
    }

    @Override
    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getAddress() {
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}

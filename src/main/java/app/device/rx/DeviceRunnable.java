/*
 * A Runnable that, when run, calls handleCallback on the DeviceManager it holds, passing null as
 * the argument.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

public final class DeviceRunnable implements Runnable {
    public final DeviceManager deviceManager;

    public DeviceRunnable(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public final void run() {
        this.deviceManager.handleCallback(null);
    }
}

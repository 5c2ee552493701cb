/*
 * Refreshes devices on the held FirmwareViewModel for each emitted Pair; the pair's contents are
 * never read, so only the emission itself matters.
 */
package app.rx.handlers2;

import androidx.core.util.Pair;

import io.reactivex.functions.Consumer;

public final class DeviceRefreshConsumer implements Consumer<Pair> {
    public final FirmwareViewModel deviceManager;

    public DeviceRefreshConsumer(FirmwareViewModel firmwareViewModel) {
        this.deviceManager = firmwareViewModel;
    }

    @Override
    public final void accept(Pair pair) {
        this.deviceManager.refreshDevices();
    }
}

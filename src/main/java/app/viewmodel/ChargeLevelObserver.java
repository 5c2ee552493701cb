/*
 * Callback that forwards a device battery level to BatteryViewModel.updateLevel; errors are
 * ignored, leaving batteryStatus unchanged.
 */
package app.viewmodel;

import app.callback2.ValueCallback2;

public final class ChargeLevelObserver implements ValueCallback2<Integer> {
    public final BatteryViewModel owner;

    public ChargeLevelObserver(BatteryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Integer level) {
        BatteryViewModel.updateLevel(owner, level);
    }

    @Override
    public void onError2(Throwable throwable) {
    }
}

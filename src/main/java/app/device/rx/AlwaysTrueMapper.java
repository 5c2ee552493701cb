/*
 * Rx function that ignores each reboot upgrade message and emits true, turning message arrivals
 * into plain signals.
 */
package app.device.rx;

import app.device.message.RebootUpgradeMessage;

import io.reactivex.functions.Function;

/**
 * Maps any reboot upgrade message to true.
 */
public final class AlwaysTrueMapper implements Function<RebootUpgradeMessage, Boolean> {
    public AlwaysTrueMapper() {}

    /**
     * The int argument is unused.
     */
    public AlwaysTrueMapper(int i) {}

    @Override
    public Boolean apply(RebootUpgradeMessage message) {
        return Boolean.TRUE;
    }
}

/*
 * Ignores the incoming integer and emits the owner's state field as read at that moment.
 */
package app.net;

import io.reactivex.functions.Function;

public final class StatusMapper implements Function<Integer, Integer> {
    public final BleDeviceConnection owner;

    public StatusMapper(BleDeviceConnection owner) {
        this.owner = owner;
    }

    @Override
    public Integer apply(Integer integer) {
        return owner.state;
    }
}

/*
 * Maps each FirmwareBurnWaitMessage in an RxJava stream to the result of its isBurnPending call;
 * other item types fail the cast.
 */
package app.device.rx;

import app.device.message.FirmwareBurnWaitMessage;

import io.reactivex.functions.Function;

public final class BurnPendingExtractor implements Function {
    public BurnPendingExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((FirmwareBurnWaitMessage) obj).isBurnPending();
    }

    public BurnPendingExtractor(int i) {
    }
}

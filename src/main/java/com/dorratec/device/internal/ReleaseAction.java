/*
 * When run, frees the releasable held by an OperationSubscriber; OperationSubscriber uses it as
 * its doFinally step.
 */
package com.dorratec.device.internal;

import io.reactivex.functions.Action;

public class ReleaseAction implements Action {
    public final OperationSubscriber subscriber;

    public ReleaseAction(OperationSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() throws Exception {
        subscriber.releasable.release();
    }
}

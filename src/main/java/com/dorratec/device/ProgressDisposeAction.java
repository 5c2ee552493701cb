/*
 * Runs when a ProgressSubscriber's emitter is disposed, removing from that subscriber's manager
 * the progress listener registered for the same subscription, so device progress no longer reaches
 * the finished stream.
 */
package com.dorratec.device;

import com.dorratec.device.Stabilizer.ModeListenerAdapter;

import io.reactivex.functions.Action;

public class ProgressDisposeAction implements Action {
    public final ProgressSubscriber subscriber;
    public final ModeListenerAdapter listener;

    public ProgressDisposeAction(ProgressSubscriber subscriber, ModeListenerAdapter listener) {
        this.subscriber = subscriber;
        this.listener = listener;
    }

    @Override
    public void run() throws Exception {
        subscriber.manager.unregisterListener(listener);
    }
}

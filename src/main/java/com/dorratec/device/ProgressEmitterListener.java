/*
 * Forwards device progress values to one subscription's emitter, and completes it once a value
 * reaches the subscriber's target.
 */
package com.dorratec.device;

import com.dorratec.device.Stabilizer.ModeListenerAdapter;

import io.reactivex.ObservableEmitter;

public class ProgressEmitterListener extends ModeListenerAdapter {
    public final ProgressSubscriber subscriber;
    public final ObservableEmitter emitter;

    @Override
    public void onProgress(int percent) {
        if (!emitter.isDisposed()) {
            emitter.onNext(percent);

            // Uses >=, so with a target of 100 a reading of 100 or 105 is emitted first and then
            // ends the stream.
            if (percent >= subscriber.target) {
                emitter.onComplete();
            }
        }
    }

    public ProgressEmitterListener(ProgressSubscriber subscriber, ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }
}

/*
 * Builds a progress stream: each subscription registers a ProgressEmitterListener with the device
 * manager and ties that listener's removal to the emitter's disposal. The stream emits progress
 * values until one reaches target, then completes and unregisters its listener.
 */
package com.dorratec.device;

import com.dorratec.device.Stabilizer.ModeListenerAdapter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public class ProgressSubscriber implements ObservableOnSubscribe<Integer> {
    public final DeviceManager manager;
    /**
     * Threshold checked with >= against each progress value; a target of 0 completes on the first
     * value.
     */
    public final int target;
    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        ModeListenerAdapter listener = new ProgressEmitterListener(this, emitter);

        // register the progress listener
        manager.registerListener(listener);

        // unregister the listener once the emitter is disposed
        emitter.setDisposable(Disposables.fromAction(new ProgressDisposeAction(this, listener)));
    }

    public ProgressSubscriber(DeviceManager manager, int target) {
        this.manager = manager;
        this.target = target;
    }
}

/*
 * Emits each progress value from a DeviceManager state listener and completes once a value reaches
 * the target. Disposal, including the one that completion triggers, unregisters the listener.
 */
package com.dorratec.device;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposables;

public class ProgressObservable implements ObservableOnSubscribe<Integer> {
    public final int target;
    public final DeviceManager deviceManager;

    public ProgressObservable(DeviceManager deviceManager, int target) {
        this.deviceManager = deviceManager;
        this.target = target;
    }

    @Override
    public void subscribe(final ObservableEmitter<Integer> observableEmitter) throws Exception {
        final Stabilizer.DeviceStateListener deviceStateListener = new Stabilizer.DeviceStateListener(0) {
            @Override
            public void onProgress(int n) {
                // Progress may still arrive after disposal until the listener is removed; such
                // values are dropped.
                if (observableEmitter.isDisposed()) {
                    return;
                }
                observableEmitter.onNext(n);
                // Inclusive test: with target 100, 95 is emitted and the stream stays open, while
                // 100 or more is emitted and then completes.
                if (n >= target) {
                    observableEmitter.onComplete();
                }
            }
        };
        // The listener is registered before the disposable is set, so progress arriving in between
        // is already emitted.
        deviceManager.addStateListener(deviceStateListener);
        observableEmitter.setDisposable(Disposables.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                deviceManager.removeStateListener(deviceStateListener);
            }
        }));
    }
}

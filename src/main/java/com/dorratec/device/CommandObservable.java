/*
 * Turns command codes from a state listener on DeviceManager into StatusListener calls, and never
 * emits items, only completion. Subscribing builds the listener, ties its removal to disposal,
 * then registers it. Codes 100 and 103 complete the stream; every other code leaves the listener
 * registered.
 */
package com.dorratec.device;

import app.callback2.StatusListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public class CommandObservable implements ObservableOnSubscribe<Integer> {
    public final DeviceManager deviceManager;
    public final StatusListener statusListener;

    public CommandObservable(DeviceManager deviceManager, StatusListener onStatusListener) {
        this.deviceManager = deviceManager;
        this.statusListener = onStatusListener;
    }

    @Override
    public void subscribe(final ObservableEmitter<Integer> observableEmitter) throws Exception {
        final Stabilizer.DeviceStateListener deviceStateListener = new Stabilizer.DeviceStateListener(0) {
            @Override
            public void onCommand(int n) {
                // Codes 100 and 103 end the stream and 101 and 102 map to ready and pause. Any
                // other value, negative ones included, is passed on as progress, so 42 gives
                // onProgress(42).
                if(n == 100) {
                    statusListener.onProgress(100);
                    statusListener.onDisconnect();
                    observableEmitter.onComplete();
                } else if(n == 103) {
                    deviceManager.reportError(29606, statusListener);
                    statusListener.onResume();
                    observableEmitter.onComplete();
                } else if(n == 101) {
                    statusListener.onReady();
                } else if(n == 102) {
                    statusListener.onPause();
                } else {
                    statusListener.onProgress(n);
                }
            }
        };
        // The disposable is set before registering so that any disposal removes the listener.
        // Emitter onComplete also disposes, so completion unregisters it too.
        observableEmitter.setDisposable(Disposables.fromAction(() -> deviceManager.removeStateListener(deviceStateListener)));
        deviceManager.addStateListener(deviceStateListener);
    }
}

/*
 * On each subscription, creates a CommandResultListener bound to the new emitter and registers it
 * with the device manager, so device command codes drive both the stream and the playback listener
 * until the stream completes.
 */
package com.dorratec.device;

import app.callback.PlaybackListener;

import com.dorratec.device.Stabilizer.ModeListenerAdapter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

public class CommandSubscriber implements ObservableOnSubscribe<Integer> {
    public final DeviceManager manager;
    public final PlaybackListener listener;
    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        Stabilizer.ModeListenerAdapter l = new CommandResultListener(this, emitter);

        // Disposal, including the disposal that follows completion, unregisters this same listener
        // instance, so a finished subscription stops receiving device commands.
        emitter.setDisposable(Disposables.fromAction(() -> unregisterListener(l)));

        manager.registerListener(l);
    }

    public CommandSubscriber(DeviceManager manager, PlaybackListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    private void unregisterListener(ModeListenerAdapter listener) throws Exception {
        manager.unregisterListener(listener);
    }
}

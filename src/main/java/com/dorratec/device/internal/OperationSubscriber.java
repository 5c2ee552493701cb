/*
 * Runs one DeviceData request when its observable is subscribed. It writes the message, waits for
 * the reply and parses the reply back into the same message object. The queue slot is released at
 * the end whatever the outcome.
 */
package com.dorratec.device.internal;

import android.annotation.SuppressLint;

import app.device.message.DeviceMessage;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableSingleObserver;

import request.queue.Releasable;

import rx.EmitterObserver;

public class OperationSubscriber implements ObservableOnSubscribe {

    public final DeviceData outer;
    public final Releasable releasable;

    public OperationSubscriber(DeviceData outer, Releasable releasable) {
        this.outer = outer;
        this.releasable = releasable;
    }

    @SuppressLint("All")
    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        Action release = new ReleaseAction( this);

        byte[] data = outer.characteristic.getData();

        Single<byte[]> writer = outer.writeBytes(data);
        Single<byte[]> receiver = outer.receive(data);
        // zip subscribes to writer and receiver together, so the reply wait is already in place
        // when the write finishes; the pair fails if either side fails.
        Single<byte[]> sendRecv = Single.zip(writer, receiver, outer.secondArgCombiner());
        // timeout sits before retry, so each attempt gets the full time; each retry resubscribes
        // both sides and sends the data again.
        Single processor = sendRecv.timeout(outer.retryPolicy.timeout, outer.retryPolicy.timeUnit)
                                   .retry(outer.retryPolicy.retryCount)
                                   .doOnError(error -> {
                                       outer.logError(error);
                                   })
                                   .map(response -> {
                                       DeviceMessage message = outer.characteristic;
                                       outer.parseInto(message, response);
                                       return message;
                                   })
                                   .doFinally(release);

        EmitterObserver observer = new EmitterObserver(emitter);
        DisposableSingleObserver disposable = (DisposableSingleObserver) processor.subscribeWith(observer);
        // Disposing the outer observable disposes this chain, which also triggers the release.
        emitter.setDisposable(disposable);
    }

}

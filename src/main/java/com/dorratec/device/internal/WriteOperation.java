/*
 * Runs one request-response exchange for an operation object. Its serialized bytes are written to
 * a characteristic while a response is awaited in parallel, and the reply is parsed back into that
 * same object, which is then emitted. Responses arrive from outside through onResponse. isMatching
 * claims a response only once inProgress is set, which happens when the write terminates. A
 * ReplaySubject keeps the response so it is not lost if it arrives before the wait subscribes.
 * Builder supplies defaults, and execute applies the timeout and retries and releases the request
 * context at the end.
 */
package com.dorratec.device.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.ReplaySubject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import protocol.Operation;
import protocol.OperationOptions;
import protocol.OperationState;

import logging.RxLogger;

import device.task.PrioritizedTask;

import rd.QueuedRequest;
import rd.RequestContext;

import rx.EmitterObserver;

import ble.device.DefaultUuids;

public class WriteOperation<T extends Operation<? extends OperationState, ? extends OperationOptions>> implements QueuedRequest<T, byte[]> {
    private final AtomicBoolean inProgress = new AtomicBoolean(false);
    private final ReplaySubject<byte[]> responseSubject = ReplaySubject.create();
    private final UUID characteristicUuid;
    private final RetryPolicy retryPolicy;
    private final T parser;
    /**
     * Taken from parser.hasResponse(). When it is false, no response is awaited, the sent bytes
     * stand in as the reply, and RECV logging is skipped.
     */
    private final boolean debugEnabled;
    private final Priority priority;
    private final Single<RxBleConnection> connectionSingle;

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    private WriteOperation(Single<RxBleConnection> connectionSingle, T parser, RetryPolicy retryPolicy, UUID uuid, Priority priority) {
        this.connectionSingle = connectionSingle;
        this.priority = priority;
        this.characteristicUuid = uuid;
        this.retryPolicy = retryPolicy;
        this.parser = parser;
        this.debugEnabled = parser.hasResponse();
    }

    /**
     * Runs from doFinally in writeRequest, so inProgress turns true after the write succeeds or
     * fails; until then isMatching rejects every response.
     */
    private void markBusy() throws Exception {
        this.inProgress.set(true);
    }

    private void logSent(byte[] bytes) throws Exception {
        RxLogger.logBytes(this, bytes, "SEND");
    }

    private void logSendError(Throwable error) throws Exception {
        RxLogger.logError(this, error, "SEND");
    }

    private void logReceived(byte[] bytes) throws Exception {
        if (this.debugEnabled) {
            RxLogger.logBytes(this, bytes, "RECV");
        }
    }

    private void logReceiveError(Throwable error) throws Exception {
        if (this.debugEnabled) {
            RxLogger.logError(this, error, "RECV");
        }
    }

    // Waits for the next response, or echoes the sent bytes when no response is expected
    private SingleSource<byte[]> awaitFirstResponse(byte[] sentBytes) throws Exception {
        // firstOrError on the replaying subject also yields a response emitted before this
        // subscription; if the subject completes with no item, it errors instead.
        return this.debugEnabled ? this.responseSubject.firstOrError() : Single.just(sentBytes);
    }

    public static byte[] takeSecond(byte[] first, byte[] second) throws Exception {
        return second;
    }

    @Override
    public void onResponse(byte[] response) {
        // Completing right after the first item means only that one response is ever replayed;
        // RxJava subjects ignore later onNext calls after completion.
        this.responseSubject.onNext(response);
        this.responseSubject.onComplete();
    }

    private void logError(Throwable error) {
        RxLogger.logError(this, error, "");
    }

    /**
     * Clears the operation first so values from an earlier parse do not leak into this result,
     * then fills it from the response and returns the same instance.
     */
    private T parseResponse(T t, byte[] response) {
        clearParser(t).parseFrom(response);
        return t;
    }

    private T clearParser(T t) {
        t.clear();
        return t;
    }

    private BiFunction<byte[], byte[], byte[]> createMerger() {
        return new SecondArgSelector();
    }

    private Single<byte[]> writeRequest(byte[] request) {
        // markBusy sits in doFinally, so inProgress is set whether the write succeeds or errors;
        // the written bytes or the error are then logged under SEND.
        return CharacteristicWriter.writeWhenConnected(this.connectionSingle, this.characteristicUuid, request)
                .doFinally(() -> WriteOperation.this.markBusy())
                .doOnSuccess(sent -> WriteOperation.this.logSent(sent))
                .doOnError(error -> WriteOperation.this.logSendError(error));
    }

    private Single<byte[]> receiveAndLog(final byte[] request) {
        return receiveDeferred(request)
                .doOnSuccess(response -> WriteOperation.this.logReceived(response))
                .doOnError(error -> WriteOperation.this.logReceiveError(error));
    }

    private Single<byte[]> receiveDeferred(final byte[] request) {
        // Deferred so that awaitFirstResponse is evaluated at each subscription, including the
        // resubscriptions made by retry, rather than once when execute builds the chain.
        return Single.defer(() -> awaitFirstResponse(request));
    }

    @Override
    public int compareTo(PrioritizedTask<?> prioritizedRequest) {
        // Orders higher priority values first: with this at 5 and the other at 1, the result is 1
        // - 5 = -4, so this sorts ahead.
        return prioritizedRequest.getPriority().priority - getPriority().priority;
    }

    @Override
    public boolean isMatching(@NonNull byte[] response) {
        return this.inProgress.get() && this.parser.matches(response);
    }

    @Override // rd.QueuedRequest
    public Observable<T> execute(final RequestContext context) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            @SuppressLint("All")
            public void subscribe(final ObservableEmitter<T> observableEmitter) throws Exception {

                final Action releaseAction = new Action() {
                    @Override
                    public void run() throws Exception {
                        context.release();
                    }
                };
                // Write first, get response in parallel and merge
                byte[] data = WriteOperation.this.parser.toBytes();
                // Either source failing fails the zip and disposes the other; the zip succeeds
                // only when both the write and the wait have produced a value.
                Single<byte[]> singleMerged = Single.zip(
                        WriteOperation.this.writeRequest(data),
                        WriteOperation.this.receiveAndLog(data),
                        WriteOperation.this.createMerger());

                // Registering the chain's disposable with the emitter means that disposing the
                // returned Observable cancels the write, the wait and the timer.
                observableEmitter.setDisposable(singleMerged
                        .timeout(WriteOperation.this.retryPolicy.timeout, WriteOperation.this.retryPolicy.timeUnit)
                        .retry(WriteOperation.this.retryPolicy.retryCount)
                        .doOnError(error -> onError(error))
                        .map(response -> parse(response))
                        .doFinally(releaseAction)
                        .subscribeWith(new EmitterObserver<>(observableEmitter)));
            }

            private T parse(byte[] response) throws Exception {
                return WriteOperation.this.parseResponse(WriteOperation.this.parser, response);
            }

            private void onError(Throwable error) throws Exception {
                WriteOperation.this.logError(error);
            }
        });
    }

    @Override
    public String name() {
        return this.parser.getTag();
    }

    public static class Builder<T extends Operation<? extends OperationState, ? extends OperationOptions>> {
        private final Single<RxBleConnection> connectionSingle;
        private UUID characteristicUuid;
        private final T parser;
        public Priority priority;
        public RetryPolicy retryPolicy;

        public Builder(Single<RxBleConnection> single, T t) {
            // Defaults are the standard write characteristic, RetryPolicy.DEFAULT and
            // Priority.NORMAL; priority and retryPolicy are also public fields and can be set
            // directly.
            this.characteristicUuid = DefaultUuids.WRITE_CHARACTERISTIC_UUID;
            this.retryPolicy = RetryPolicy.DEFAULT;
            this.priority = Priority.NORMAL;
            this.connectionSingle = single;
            this.parser = t;
        }

        public Builder<T> setCharacteristicUuid(UUID uuid) {
            this.characteristicUuid = uuid;
            return this;
        }

        public WriteOperation<T> build() {
            return new WriteOperation<>(this.connectionSingle, this.parser, this.retryPolicy, this.characteristicUuid, this.priority);
        }

        public Builder<T> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<T> setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }
    }
}

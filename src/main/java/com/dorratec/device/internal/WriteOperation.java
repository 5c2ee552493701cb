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

    private void markBusy() throws Exception {
        this.inProgress.set(true);
    }

    private void logSent(byte[] bArr) throws Exception {
        RxLogger.logBytes(this, bArr, "SEND");
    }

    private void logSendError(Throwable th) throws Exception {
        RxLogger.logError(this, th, "SEND");
    }

    private void logReceived(byte[] bArr) throws Exception {
        if (this.debugEnabled) {
            RxLogger.logBytes(this, bArr, "RECV");
        }
    }

    private void logReceiveError(Throwable th) throws Exception {
        if (this.debugEnabled) {
            RxLogger.logError(this, th, "RECV");
        }
    }

    // Waits for the next response, or echoes the sent bytes when no response is expected
    private SingleSource<byte[]> awaitFirstResponse(byte[] bArr) throws Exception {
        return this.debugEnabled ? this.responseSubject.firstOrError() : Single.just(bArr);
    }

    public static byte[] takeSecond(byte[] bArr, byte[] bArr2) throws Exception {
        return bArr2;
    }

    @Override
    public void onResponse(byte[] bArr) {
        this.responseSubject.onNext(bArr);
        this.responseSubject.onComplete();
    }

    private void logError(Throwable th) {
        RxLogger.logError(this, th, "");
    }

    private T parseResponse(T t, byte[] bArr) {
        clearParser(t).parseFrom(bArr);
        return t;
    }

    private T clearParser(T t) {
        t.clear();
        return t;
    }

    private BiFunction<byte[], byte[], byte[]> createMerger() {
        return new SecondArgSelector();
    }

    private Single<byte[]> writeRequest(byte[] bArr) {
        return CharacteristicWriter.writeWhenConnected(this.connectionSingle, this.characteristicUuid, bArr)
                .doFinally(() -> WriteOperation.this.markBusy())
                .doOnSuccess(bArr2 -> WriteOperation.this.logSent(bArr2))
                .doOnError(th -> WriteOperation.this.logSendError(th));
    }

    private Single<byte[]> receiveAndLog(final byte[] bArr) {
        return receiveDeferred(bArr)
                .doOnSuccess(bArr2 -> WriteOperation.this.logReceived(bArr2))
                .doOnError(th -> WriteOperation.this.logReceiveError(th));
    }

    private Single<byte[]> receiveDeferred(final byte[] bArr) {
        return Single.defer(() -> awaitFirstResponse(bArr));
    }

    @Override
    public int compareTo(PrioritizedTask<?> prioritizedRequest) {
        return prioritizedRequest.getPriority().priority - getPriority().priority;
    }

    @Override
    public boolean isMatching(@NonNull byte[] bArr) {
        return this.inProgress.get() && this.parser.matches(bArr);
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
                Single<byte[]> singleMerged = Single.zip(
                        WriteOperation.this.writeRequest(data),
                        WriteOperation.this.receiveAndLog(data),
                        WriteOperation.this.createMerger());

                observableEmitter.setDisposable(singleMerged
                        .timeout(WriteOperation.this.retryPolicy.timeout, WriteOperation.this.retryPolicy.timeUnit)
                        .retry(WriteOperation.this.retryPolicy.retryCount)
                        .doOnError(th -> onError(th))
                        .map(bArr -> parse(bArr))
                        .doFinally(releaseAction)
                        .subscribeWith(new EmitterObserver<>(observableEmitter)));
            }

            private T parse(byte[] bArr) throws Exception {
                return WriteOperation.this.parseResponse(WriteOperation.this.parser, bArr);
            }

            private void onError(Throwable th) throws Exception {
                WriteOperation.this.logError(th);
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

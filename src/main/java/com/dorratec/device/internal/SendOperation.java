/*
 * Builds a prioritized queue task around one operation. The Builder collects the connection,
 * operation, characteristic, retry policy and priority, and build fixes them in place. A caller
 * then runs fetch with a Releasable, which writes the bytes under the retry policy and hands back
 * the operation, while compareTo orders tasks by Priority rank.
 */
package com.dorratec.device.internal;

import com.polidea.rxandroidble2.RxBleConnection;

import device.task.PrioritizedTask;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.UUID;

import protocol.Operation;
import protocol.OperationOptions;
import protocol.OperationState;

import request.queue.Releasable;

import ble.device.DefaultUuids;

/**
 * Writes one operation's frame without waiting for a reply: it emits the operation once the write
 * is done, retrying a failed or timed-out write as the retry policy says, and then frees the queue.
 */
public class SendOperation<T extends Operation<? extends OperationState, ? extends OperationOptions>> implements PrioritizedTask<T> {
    private final Single<RxBleConnection> connectionSingle;
    private final T operation;
    private final RetryPolicy retryPolicy;
    private final UUID characteristicUuid;
    private final Priority priority;

    private SendOperation(Single<RxBleConnection> connectionSingle, T operation, RetryPolicy retryPolicy, UUID uuid, Priority priority) {
        this.connectionSingle = connectionSingle;
        this.operation = operation;
        this.retryPolicy = retryPolicy;
        this.characteristicUuid = uuid;
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public String name() {
        return operation.getTag();
    }

    @Override
    public Observable<T> fetch(Releasable releasable) {
        // defer makes each retry call writeWhenConnected and toBytes afresh. Because timeout sits
        // before retry, every try gets its own limit, so DEFAULT allows 1 + 3 = 4 tries of 1 s
        // each. doFinally releases the queue once, after success, after the final error or on
        // disposal.
        return Single.defer(() -> CharacteristicWriter.writeWhenConnected(connectionSingle, characteristicUuid, operation.toBytes()))
                .timeout(retryPolicy.timeout, retryPolicy.timeUnit)
                .retry(retryPolicy.retryCount)
                .map(written -> operation)
                .doFinally(releasable::release)
                .toObservable();
    }

    @Override
    public int compareTo(PrioritizedTask<?> other) {
        // Sorts higher ranks first: with this NORMAL (1) and other LOW (0), 0 - 1 = -1, so this
        // task comes before the other.
        return other.getPriority().priority - getPriority().priority;
    }

    public static class Builder<T extends Operation<? extends OperationState, ? extends OperationOptions>> {
        private final Single<RxBleConnection> connectionSingle;
        private final T operation;
        /**
         * These are public defaults a caller may replace before build: the default write
         * characteristic, RetryPolicy.DEFAULT and LOW priority.
         */
        public UUID characteristicUuid = DefaultUuids.WRITE_CHARACTERISTIC_UUID;
        public RetryPolicy retryPolicy = RetryPolicy.DEFAULT;
        public Priority priority = Priority.LOW;

        public Builder(Single<RxBleConnection> connectionSingle, T operation) {
            this.connectionSingle = connectionSingle;
            this.operation = operation;
        }

        public SendOperation<T> build() {
            return new SendOperation<>(connectionSingle, operation, retryPolicy, characteristicUuid, priority);
        }
    }
}

/*
 * Wraps one device message as a queued request. writeBytes sends its data, chunked when needed,
 * and receive waits for the reply that the queue routes in through accepts and onBytes.
 * OperationSubscriber joins the two, and compareTo orders requests by priority. started turns true
 * once a write finishes, so incoming bytes are matched only after something was sent.
 */
package com.dorratec.device.internal;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.RxBleConnection;

import app.device.message.DeviceMessage;
import app.device.message.PayloadBody;
import app.device.message.PayloadBuffer;

import app.net.BleUuids;

import device.task.PrioritizedTask;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import request.queue.DataRequest;
import request.queue.Releasable;

import trace.RequestTrace;

public class DeviceData<T extends DeviceMessage<? extends PayloadBuffer, ? extends PayloadBody>>
        implements DataRequest<T, byte[]> {

    public final Single<RxBleConnection> connection;
    public final Priority priority;
    public final UUID characteristicUuid;
    /**
     * writeBytes sets this after success or failure and nothing clears it, so accepts stays open
     * for this request from then on.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final StateFlowMapper retryPolicy;
    public final T characteristic;
    public final boolean expectsResponse;
    /**
     * Carries the first reply. A PublishSubject replays nothing, so bytes count only if receive is
     * already subscribed; accepts ensures this by waiting for started.
     */
    public final PublishSubject<byte[]> responses = PublishSubject.create();

    public DeviceData(Single<RxBleConnection> connection,
                      T characteristic,
                      StateFlowMapper retryPolicy,
                      UUID characteristicUuid,
                      Priority priority) {
        this.connection = connection;
        this.priority = priority;
        this.characteristicUuid = characteristicUuid;
        this.retryPolicy = retryPolicy;
        this.characteristic = characteristic;
        // Read once here; when false, no reply is awaited and the sent bytes are passed on as the
        // response.
        this.expectsResponse = characteristic.isComplete();
    }

    private static byte[] secondArg(byte[] sent, byte[] received) {
        return received;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    public final Single<byte[]> writeBytes(byte[] data) {
        return ChunkedWriter.writeAll(connection, characteristicUuid, data)
                            .doFinally(() -> started.set(true))
                            .doOnSuccess((byte[] response) -> {
                                RequestTrace.logData(this, response, "SEND");
                            })
                            .doOnError(error -> {
                                RequestTrace.logError(this, error, "SEND");
                            });
    }

    @Override
    public void onBytes(byte[] response) {
        // Completing right after the first value makes the subject single-shot: a later
        // subscription, such as a retry, gets an error from firstOrError instead of waiting for
        // new bytes.
        responses.onNext(response);
        responses.onComplete();
    }

    @Override
    public Observable<T> fetch(Releasable releasable) {
        return Observable.create(new OperationSubscriber(this, releasable));
    }

    @Override
    public String name() {
        return characteristic.getTag();
    }

    public final Single<byte[]> receive(byte[] sendData) {
        return awaitResponse(sendData)
                .doOnSuccess(receivedData -> {
                    if (expectsResponse) {
                        RequestTrace.logData(this, receivedData, "RECV");
                    }
                })
                .doOnError(error -> {
                    if (expectsResponse) {

                        RequestTrace.logError(this, error, "RECV");
                    }
                });
    }

    public final Single<byte[]> awaitResponse(byte[] ifNone) {
        // defer makes this choice again at each subscription, so every retry builds a fresh wait.
        return Single.defer(() -> {
            if (expectsResponse) {
                return responses.firstOrError();
            } else {
                return Single.just(ifNone);
            }
        });
    }

    /**
     * Lets Single.zip drop the write's own result and keep the reply, or the echoed send data.
     */
    public final BiFunction<byte[], byte[], byte[]> secondArgCombiner() {
        return DeviceData::secondArg;
    }

    public final void logError(Throwable error) {
        RequestTrace.logError(this, error, "");
    }

    /**
     * Parses into the given object in place, clearing its old fields first, and returns that same
     * object.
     */
    public final T parseInto(T local, byte[] data) {
        local.clear();
        local.parseFrom(data);
        return local;
    }

    public final T reset(T local) {
        local.clear();
        return local;
    }

    @Override
    public boolean accepts(@NonNull byte[] data) {
        // Bytes are offered to this request only after its write has finished and only if their id
        // matches the message.
        return started.get() && characteristic.matchesId(data);
    }

    @Override
    public int compareTo(PrioritizedTask<?> other) {
        // Higher priority values sort first: with this at 1 and other at 5 the result is 4, which
        // places this after other.
        return other.getPriority().priority - getPriority().priority;
    }

    /**
     * Defaults to the service UUID, the default retry policy and normal priority; each setter
     * returns the builder for chaining.
     */
    public static class Builder<T extends DeviceMessage<? extends PayloadBuffer, ? extends PayloadBody>> {
        public final Single<RxBleConnection> connection;
        public UUID uuid = BleUuids.serviceUuid;
        public StateFlowMapper retryPolicy = StateFlowMapper.DEFAULT;
        public Priority priority = Priority.NORMAL;
        public final T characteristic;

        public Builder(Single<RxBleConnection> connection, T characteristic) {
            this.connection = connection;
            this.characteristic = characteristic;
        }

        public DeviceData<T> build() {
            return new DeviceData<>(connection, characteristic, retryPolicy, uuid, priority);
        }

        public Builder<T> priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder<T> retryPolicy(StateFlowMapper retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<T> uuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}

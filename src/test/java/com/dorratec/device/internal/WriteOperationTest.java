package com.dorratec.device.internal;

import static org.junit.Assert.assertEquals;

import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Model;
import com.polidea.rxandroidble2.RxBleConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import device.GimbalStandIn;
import device.GimbalStandInConnection;
import io.reactivex.Single;
import messages.RegisterMessage;

/** A register read over the link: the gimbal's reply is its answer however soon it comes. */
@RunWith(RobolectricTestRunner.class)
public class WriteOperationTest {

    @Test
    public void aReplyThatComesAsTheWriteCompletesIsTheAnswer() {
        RegisterMessage read = new RegisterMessage();
        read.setCode(InteractCode.GET_MOTOR_FORCE);
        RegisterMessage reply = new RegisterMessage();
        reply.setCode(InteractCode.GET_MOTOR_FORCE);
        reply.setValue(2);
        // The link's override needs the operation, which is built after the link, so it reads the
        // operation through this holder that is filled later.
        AtomicReference<WriteOperation<RegisterMessage>> operation = new AtomicReference<>();
        // a phone's link can report the write done after the gimbal's notification of its reply
        RxBleConnection link = new GimbalStandInConnection(new GimbalStandIn(Model.CRANE2)) {
            @Override
            public Single<byte[]> writeCharacteristic(UUID uuid, byte[] bytes) {
                // fromCallable runs at subscription, so onResponse is called before the write's
                // Single emits its bytes.
                return Single.fromCallable(() -> {
                    operation.get().onResponse(reply.toBytes());
                    return bytes;
                });
            }
        };
        operation.set(new WriteOperation.Builder<>(Single.just(link), read)
                .setRetryPolicy(new RetryPolicy(2, TimeUnit.SECONDS, 0)).build());

        // execute is given an empty Runnable; blockingFirst waits for the first answer the
        // operation emits.
        RegisterMessage answer = operation.get().execute(() -> { }).blockingFirst();

        // Only the reply was given value 2, so 2 shows the answer is the reply and not the
        // request.
        assertEquals(2, answer.getValue());
    }
}

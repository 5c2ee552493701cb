package app.net;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import messaging.MessageOptions;

import app.device.message.DeviceMessage;
import app.device.message.FirmwarePacket;
import app.device.message.PayloadMessage;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Sends firmware as numbered packets and resends any that are not acknowledged. Each slice is
 * bounded by retryCounter, so a slice is sent at most 10 times and the 11th attempt throws.
 */
public class FirmwareUploader {
    public static final boolean DEBUG = false;
    /**
     * Bytes per firmware packet.
     */
    public static final int CHUNK_SIZE = 1024;
    public static final int TIMEOUT_MS = 3 * 1000;
    public static final int RETRY_COUNT = 1;

    public final MessageDispatcher connection;
    public final PayloadMessage<FirmwarePacket> responseHolder;
    public final IdSet sentPackets = new IdSet();
    public final IdSet ackPackets = new IdSet();
    public final LimitCounter retryCounter = new LimitCounter(10);
    public int totalPackets = 0;
    public ObservableEmitter<Integer> progressEmitter;
    public int lastProgress;

    public FirmwareUploader(MessageDispatcher fw) {
        connection = fw;
        responseHolder = new PayloadMessage<>();
        responseHolder.setPayload(new FirmwarePacket());
    }

    /**
     * Splits the firmware data into packets keyed by consecutive sequence numbers.
     *
     * @param seq        The sequence number of the first packet.
     * @param packetSize The maximum size of a packet.
     * @param fwData     The firmware package data.
     * @return Map of packet and data.
     */
    @NonNull
    public static Map<Integer, byte[]> splitPackets(int seq, int packetSize, byte[] fwData) {
        // LinkedHashMap keeps packets in sequence order.
        Map<Integer, byte[]> fwPackets = new LinkedHashMap<>();
        ByteBuffer buffer = ByteBuffer.wrap(fwData);
        // Example: 2500 bytes with packetSize 1024 give keys seq, seq+1 and seq+2 holding 1024,
        // 1024 and 452 bytes. Empty data gives an empty map. packetSize must be positive, or the
        // buffer never advances.
        while (buffer.remaining() > 0) {
            int remaining = buffer.remaining();
            int currentSize = Math.min(remaining, packetSize);
            byte[] array = new byte[currentSize];
            buffer.get(array);

            fwPackets.put(seq, array);
            seq++;
        }
        return fwPackets;
    }

    /**
     * Slice continuous whole data to fragment by given amount.
     *
     * @param length      Amount of data to be picked after the start index.
     * @param offset      The start index.
     * @param sourceChunk The continuous data source.
     * @return Map of packets, whose ID is key, and data is value.
     */
    @NonNull
    public static Map<Integer, byte[]> sliceChunk(int offset, int length,
            Map<Integer, byte[]> sourceChunk) {
        Map<Integer, byte[]> newArrays = new HashMap<>();
        int start = offset;
        while (start <= offset + length) {
            byte[] values = sourceChunk.get(start);
            newArrays.put(start, values);
            start++;
        }
        return newArrays;
    }

    /**
     * Packets left from offset, capped at limit and never negative. Example: offset 5, total 4
     * gives 0.
     */
    public static int chunkLength(int offset, int limit, int total) {
        int remaining = total - offset;
        int size = Math.min(remaining, limit);
        return Math.max(size, 0);
    }

    /**
     * Packets are numbered from 1. State from a previous upload is cleared first.
     */
    public void upload(byte[] fwData) throws IOException {
        resetState();

        Map<Integer, byte[]> fwPackets = FirmwareUploader.splitPackets(1, CHUNK_SIZE, fwData);
        totalPackets = fwPackets.size();
        int index = 1;
        while (index <= totalPackets) {
            int chunkSize = FirmwareUploader.chunkLength(index, TIMEOUT_MS, totalPackets);
            // Each slice gets its own retry budget.
            retryCounter.reset();
            sendChunks(FirmwareUploader.sliceChunk(index, chunkSize, fwPackets));
            index = index + 1 + chunkSize;
        }
    }

    public final void resetState() {
        lastProgress = 0;
        totalPackets = 0;
        sentPackets.reset();
        ackPackets.reset();
        retryCounter.reset();
    }

    /**
     * Calls itself with the unacknowledged remainder. Entries are removed from the caller's map.
     */
    public final void sendChunks(Map<Integer, byte[]> chunk) throws IOException {
        //Check max retry amount
        if (retryCounter.tickAndCheck()) {
            throw new IOException("Write firmware package failed.");
        }

        // Only acks gathered in this round are counted.
        ackPackets.reset();
        for (Map.Entry<Integer, byte[]> entry : chunk.entrySet()) {
            sendAndWait(buildPacket(entry.getKey(), entry.getValue()));
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException("Write firmware package interrupted.");
            }
        }

        // wait for the device to acknowledge the packets
        SystemClock.sleep(300L);

        // Freezing the set stops add from changing it while it is iterated, since TreeSet
        // iteration is not safe against concurrent changes.
        ackPackets.setEnabled(true);
        for (Integer ack : ackPackets.getIds()) {
            chunk.remove(ack);
        }

        //packets that are not acknowledged are sent again
        if (!chunk.isEmpty()) {
            sendChunks(chunk);
        }
    }

    /**
     * Returns once the callback fires or 200 ms pass, whichever is first. The outcome is not
     * reported to the caller.
     */
    public final void sendAndWait(DeviceMessage response) {
        CountDownLatch countDown = new CountDownLatch(1);
        connection.send(response, false, new MessageDispatcher.Callback<DeviceMessage>() {
            @Override
            public void onError(Throwable e) {
                countDown.countDown();
            }

            @Override
            public void onSuccess(DeviceMessage response) {
                countDown.countDown();
            }
        });
        try {
            countDown.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void setProgressEmitter(ObservableEmitter<Integer> emitter) {
        progressEmitter = emitter;
    }

    public final void onStart() {
    }

    public final void onChunkSent(int sequence, Map<Integer, byte[]> chunk) {
    }

    public final void onRangeSent(int offset, int length, Map<Integer, byte[]> chunk) {
    }

    public final void onPacketSent(byte[] packet, Map<Integer, byte[]> chunk) {
    }

    @NonNull
    public final PayloadMessage buildPacket(int seq, byte[] data) {
        FirmwarePacket request = new FirmwarePacket();
        // The sequence is stored as a short, so values above 32767 wrap; for example, 32768
        // becomes -32768.
        request.setSequence((short) seq);
        request.setData(data);

        PayloadMessage<FirmwarePacket> requestHolder = new PayloadMessage<>();
        requestHolder.setPayload(request);
        requestHolder.setOptions(MessageOptions.create());
        return requestHolder;
    }

    /**
     * The gimbal's acknowledgement of a packet (a FirmwarePacket body with its sequence): the packet
     * counts as acknowledged in this round and as delivered, and the progress moves on. False for
     * data that is no acknowledgement.
     */
    public boolean handleResponse(byte[] data) {
        if (!responseHolder.parseFrom(data)) {
            return false;
        }
        int sequence = responseHolder.getBody().getSequence();
        ackPackets.add(sequence);
        sentPackets.add(sequence);
        reportProgress(sentPackets.size());
        return true;
    }

    /**
     * Emits a rounded percent, only when it changes; for example, 3 of 8 gives 38. At 100 or more
     * the emitter completes and is dropped. A null or disposed emitter is also dropped.
     */
    public final void reportProgress(int current) {
        ObservableEmitter<Integer> emitter = progressEmitter;
        if (emitter != null && !emitter.isDisposed()) {
            float current1 = current * 1f;
            float packets = totalPackets * 1f;
            // With totalPackets 0, the division gives NaN, which rounds to 0, or infinity, which
            // rounds to Integer.MAX_VALUE and completes.
            int progress = Math.round(current1 / packets * 100);
            if (progress != lastProgress) {
                lastProgress = progress;
                emitter.onNext(Integer.valueOf(progress));
                if (lastProgress >= 100) {
                    emitter.onComplete();
                    setProgressEmitter(null);
                }
            }
        } else {
            setProgressEmitter(null);
        }
    }
}

package com.dorratec.device.firmware;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.internal.TimeoutPolicy;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.device.message.DeviceMessage;
import app.device.message.FirmwarePacket;
import app.net.FirmwareUploader;
import app.net.MessageDispatcher;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import messages.FirmwarePacketMessage;
import messages.UpgradeMessage;

import utils.Sequences;

/**
 * The app's firmware upload (app.net.FirmwareUploader) over the program's own link to the
 * gimbal: each numbered packet goes through the Stabilizer's send path in FirmwarePacketMessage
 * parts, and the gimbal's acknowledgements, read from the link's frames, reach the uploader's
 * handleResponse. The upgrade's commands (UpgradeMessage) go the same way.
 */
public class FirmwareLink implements MessageDispatcher {
    /** A part is written without awaiting a reply, and not written again: the uploader resends what is not acknowledged. */
    public static final TimeoutPolicy PART_POLICY = new TimeoutPolicy(200, TimeUnit.MILLISECONDS, 0);

    public final Stabilizer stabilizer;

    public FirmwareLink(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    /** Sends a packet (a FirmwarePacket body) in parts, one after another. */
    @Override
    public void send(DeviceMessage message, boolean waitReply, Callback<DeviceMessage> callback) {
        FirmwarePacket packet = (FirmwarePacket) message.getBody();
        byte[] data = packet.getData();
        int size = FirmwarePacketMessage.PART_SIZE;
        int parts = Math.max(1, (data.length + size - 1) / size);
        Observable.range(0, parts)
                .concatMap(part -> stabilizer.sendMessage(new FirmwarePacketMessage()
                        .setPacket(packet.getSequence() & 0xFFFF)
                        .setPart(part, parts, Arrays.copyOfRange(data, part * size, Math.min(data.length, (part + 1) * size))),
                        waitReply, PART_POLICY))
                .ignoreElements()
                .subscribe(() -> callback.onSuccess(message), callback::onError);
    }

    /**
     * Sends the firmware with the uploader and gives its progress (percent of the packets
     * acknowledged) as it goes; returns when every packet is acknowledged. Blocks: not on the main
     * thread.
     */
    public void upload(byte[] data, Consumer<Integer> progress) throws IOException {
        FirmwareUploader uploader = new FirmwareUploader(this);
        FirmwarePacketMessage ack = new FirmwarePacketMessage();
        FirmwarePacket body = new FirmwarePacket();
        Disposable acks = stabilizer.getConnection().observeData()
                .filter(frame -> ack.parseFrom(frame) && ack.parts == 0)
                .subscribe(frame -> {
                    body.setSequence((short) ack.packet);
                    uploader.handleResponse(body.getBytes());
                });
        try {
            Observable.<Integer>create(emitter -> {
                uploader.setProgressEmitter(emitter.serialize());
                uploader.upload(data);
                emitter.onComplete();
            }).doOnNext(progress).ignoreElements().blockingAwait();
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            acks.dispose();
        }
    }

    /** Sends one of the upgrade's commands and gives the gimbal's reply. Blocks. */
    public UpgradeMessage command(int code, int mode, int value) {
        UpgradeMessage request = new UpgradeMessage().setCode(code).setMode(mode).setValue(value);
        request.setSequence(Sequences.next());
        return stabilizer.sendMessage(request).blockingFirst();
    }
}

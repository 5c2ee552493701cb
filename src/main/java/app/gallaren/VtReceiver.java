/*
 * Receives a media stream over UDP and routes it to video and audio handling. start sends a replay
 * request toward host and replayPort, then listens on port; each packet is parsed into one reused
 * MediaMessage and passed by media type to a VideoReceiver or AudioReceiver created when the
 * subscription begins. The video side rebuilds frames from parts in five slots, counts lost frames
 * and parts from the header sequence, sends feedback for each accepted message, and hands whole
 * frames or split NAL units to the video sink. The audio side probes ADTS parameters, then
 * forwards payloads, and errors reach the sinks through their error callbacks.
 */
package app.gallaren;

import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.AdtsProbe;
import app.frame.ChunkListener;
import app.frame.ResultListener;
import app.frame.StreamListener;
import app.log.Logger;
import app.message.MediaMessage;
import app.udp.packet.StreamPacket;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Video/audio stream receiver.
 */
public class VtReceiver {
    public static final Pattern HOST_PATTERN = Pattern.compile("((\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\:\\d{1,5})");

    public StreamListener videoSink;
    public ChunkListener audioSink;
    public boolean videoEnabled = true;
    public boolean audioEnabled = true;
    public boolean videoReceived;
    public boolean audioReceived;
    /**
     * Holds both the replay-request and the stream subscriptions so stop can dispose them
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public GallaRenClient client;

    public String host;
    public int port;
    public int replayPort;

    public AudioReceiver audioReceiver;
    public VideoReceiver videoReceiver;

    /**
     * Reused for every feedback message; sendFeedback rewrites its packet count, packet id and
     * offset before each send.
     */
    public final MediaMessage outPacket = new MediaMessage();
    /**
     * Holds the packet count, length and timestamp of the previous message, which VideoReceiver
     * uses as frame id, part index and part total.
     */
    public final MediaMessage prevHeader = new MediaMessage();
    /**
     * Running loss totals, sent in each feedback message as packet id and offset.
     */
    public int lostFrames;
    public int lostPackets;
    public boolean videoStarted;
    /**
     * Static, so shared by every VtReceiver and the nested receivers; it is dereferenced without a
     * null check, so setMimeType must run before any frame is flushed or parsed.
     */
    public static String mimeType;

    public VtReceiver() {
    }

    public void setReceiveAddress(@NonNull String endPoint) {
        if (TextUtils.isEmpty(endPoint)) {
            throw new IllegalArgumentException((String.valueOf("Invalid receive path: ") + endPoint));
        }
        String[] address = parseHostPort(endPoint);
        if (address == null || address.length != 2) {
            throw new IllegalArgumentException((String.valueOf("Invalid receive host ") + endPoint));
        }
        this.host = address[0];
        this.port = Integer.parseInt(address[1]);
    }

    /**
     * Zero and negative ports are rejected; no upper bound is checked.
     */
    public void setReplayPort(int replayPort) {
        if (replayPort <= 0) {
            throw new IllegalArgumentException((String.valueOf("Invalid replay port ") + replayPort));
        }
        this.replayPort = replayPort;
    }

    /**
     * Order matters: the client must exist before sendReplayRequest, which otherwise does nothing,
     * and host and replayPort must already be set. Both subscriptions share one InteractiveClient,
     * since open creates it and openStream reuses it; each start makes a new GallaRenClient.
     */
    public void start() {
        client = new GallaRenClient();
        sendReplayRequest();
        // One MediaMessage is reused for every packet; readHeader clears it first, and because
        // Observable.just emits at once, each message is handled in onNext before the next packet
        // overwrites it.
        final MediaMessage message = new MediaMessage();
        client.openStream(this.port)
                .flatMap((StreamPacket pkt) -> readHeader(message, pkt))
                .subscribe(new Observer<MediaMessage>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.exception(e, "VtRecv error");
                        // Socket-level failures pass their own error code on to the sinks; any
                        // other failure is reported as ERROR_RECEIVE.
                        if (e instanceof UdpInteractiveException) {
                            if (videoReceiver != null) {
                                videoReceiver.reportError("video data receive error on socket", e, ((UdpInteractiveException) e).getErrorCode());
                            }
                            if (audioReceiver != null) {
                                audioReceiver.reportError("audio data receive error on socket", e, ((UdpInteractiveException) e).getErrorCode());
                            }
                        } else {
                            if (videoReceiver != null) {
                                videoReceiver.reportError("video data receive error", e, ErrorCodes.ERROR_RECEIVE);
                            }
                            if (audioReceiver != null) {
                                audioReceiver.reportError("audio data receive error", e, ErrorCodes.ERROR_RECEIVE);
                            }
                        }
                        // Any stream error ends the session, disposing both subscriptions and
                        // dropping the receivers.
                        stop();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        // Receivers are built here, as the stream subscription starts, so they
                        // exist before the first onNext; the enabled flags are read at this point
                        // to decide which to build.
                        ensureReceivers();
                    }

                    @Override
                    public void onNext(@NonNull MediaMessage msg) {
                        switch (msg.getMediaType()) {
                            case VIDEO_RMP:
                                videoReceived = true;

                                // A video message with packet count 0xff marks video as received
                                // but is neither passed on nor counted as the start of video.
                                if (msg.getPacketCount() == 0xff) {
                                    return;
                                }
                                videoStarted = true;
                                if (videoReceiver != null && videoEnabled) {
                                    videoReceiver.onData(msg, message -> acceptFrame(message));
                                }
                                break;
                            case AUDIO_RMP:
                                audioReceived = true;
                                // With video enabled, audio is held back until a video message
                                // with packet count other than 0xff has arrived, so earlier audio
                                // is dropped; with video disabled, audioEnabled alone decides.
                                boolean audioEnabled = VtReceiver.this.audioEnabled;
                                if (videoEnabled) {
                                    audioEnabled = videoStarted && VtReceiver.this.audioEnabled;
                                }
                                if (audioReceiver != null && audioEnabled) {
                                    audioReceiver.onData(msg, null);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // Called by VideoReceiver after it stores a part; feedback is sent only for
                    // accepted messages, and the result tells VideoReceiver whether to flush the
                    // lowest pending frame.
                    private Boolean acceptFrame(MediaMessage message) {
                        boolean isAccept = checkSequence(message);
                        if (isAccept) {
                            sendFeedback(message.getPacketCount());
                        }
                        return isAccept;
                    }

                    @Override
                    public void onComplete() {
                        stop();
                    }
                });
    }

    /**
     * Clearing leaves the CompositeDisposable usable, so start can run again; receivers are
     * rebuilt on the next subscription.
     */
    public void stop() {
        Logger.i("stop-------");
        disposables.clear();
        audioReceiver = null;
        videoReceiver = null;
    }

    /**
     * Accepts a message when its part index plus one equals its part total, so it carries the last
     * part of its frame: index 3 of 4 is accepted. Alongside, it adds losses measured against the
     * previous header.
     */
    public final boolean checkSequence(MediaMessage message) {
        boolean isAccept = (message.getLength2() + 1) == message.getTimestamp();
        // A part of the same frame with a lower index than the last one returns early, touching
        // neither the counters nor prevHeader.
        if ((prevHeader.getPacketCount() == message.getPacketCount() && (prevHeader.getLength2() > message.getLength2()))) {
            return isAccept;
        }
        // Previous values of -1 or 0xffff reset both loss counters instead of counting a gap.
        if (prevHeader.getPacketCount() == -1 || prevHeader.getLength2() == 0xffff || prevHeader.getTimestamp() == 0xffff) {
            lostFrames = 0;
            lostPackets = 0;
        } else if (prevHeader.getPacketCount() < message.getPacketCount()
                && !((message.getPacketCount() - prevHeader.getPacketCount() == 1) && message.getLength2() == 0)) {
            // A jump to a later frame, other than straight to part 0 of the next one, adds the
            // skipped frame ids to lostFrames and, to lostPackets, the parts left in the previous
            // frame plus the new index plus one: frame 10 at index 2 of 5, then frame 12 at index
            // 1, adds 1 lost frame and 2 + 2 lost parts.
            lostFrames = lostFrames + (message.getPacketCount() - ((prevHeader.getPacketCount() + 1)));
            lostPackets = lostPackets + (prevHeader.getTimestamp() - (prevHeader.getLength2() + 1));
            lostPackets = lostPackets + (message.getLength2() + 1);
        } else if (prevHeader.getPacketCount() == message.getPacketCount()) {
            // Within one frame, any step other than +1 adds the gap: index 2 then index 5 adds 2
            // lost parts.
            if ((message.getLength2() - prevHeader.getLength2()) != 1) {
                lostPackets = lostPackets + (message.getLength2()
                        - ((prevHeader.getLength2() + 1)));
            }
        }
        // Reached only on paths that did not return early.
        prevHeader.setPacketCount(message.getPacketCount());
        prevHeader.setLength(message.getLength2());
        prevHeader.setTimestamp(message.getTimestamp());
        return isAccept;
    }

    /**
     * Creates each enabled receiver once and runs its onInit, which for video allocates the frame
     * slots; receivers that already exist are kept.
     */
    public final void ensureReceivers() {
        if (audioReceiver == null && audioEnabled) {
            audioReceiver = new AudioReceiver(audioSink);
            audioReceiver.onInit();
        }
        if (videoReceiver == null && videoEnabled) {
            videoReceiver = new VideoReceiver(videoSink);
            videoReceiver.onInit();
        }
    }

    /**
     * find ignores text around the match, and splitting the match on its single colon yields host
     * and port.
     */
    @Nullable
    public final String[] parseHostPort(@NonNull String text) {
        Matcher m = HOST_PATTERN.matcher(text);
        if (m.find()) {
            return m.group().split(":");
        }
        return null;
    }

    /**
     * Opens the client with host as the stream id and replayPort as the channel, and these become
     * the values stamped on every feedback packet. Incoming packets here are ignored, and failures
     * are reported to both receivers without stopping the session.
     */
    public final void sendReplayRequest() {
        if (client == null) {
            return;
        }
        client.open(host, replayPort)
                .subscribe(new Observer<StreamPacket>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(StreamPacket streamPacket) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.exception(e, "VtRecv replay request error");
                        if (videoReceiver != null) {
                            videoReceiver.reportError("replay request error", e, ErrorCodes.ERROR_RECEIVE);
                        }
                        if (audioReceiver != null) {
                            audioReceiver.reportError("replay request error", e, ErrorCodes.ERROR_RECEIVE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Packs the accepted frame id with the current loss totals into outPacket and sends it through
     * the client opened by sendReplayRequest; with no client nothing is sent.
     */
    public final void sendFeedback(int pc) {
        outPacket.setPacketCount(pc);
        outPacket.setPacketId(lostFrames);
        outPacket.setOffset(lostPackets);
        byte[] bytes = outPacket.toBytes();
        if (client != null) {
            client.sendPacket(bytes);
        }
    }

    /**
     * A packet that fails to parse yields an empty source, so it is skipped without any error.
     */
    public static ObservableSource<MediaMessage> readHeader(MediaMessage message, StreamPacket packet) throws Exception {
        message.clear();
        if (message.parseFrom(packet.getPayload())) {
            return Observable.just(message);
        }
        return Observable.empty();
    }

    public boolean isStreaming() {
        return client != null && client.isOpen();
    }

    public boolean isAudioReceived() {
        return audioReceived;
    }

    public boolean isVideoReceived() {
        return videoReceived;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    /**
     * Reads the NAL unit type after a start code at offset 0: for H.264 the low five bits of the
     * next byte (0x67 gives 7), for HEVC bits one to six (0x40 gives 32). It returns -1 when no
     * start code sits at the start or the mime type is neither, and reads up to five bytes of
     * inputs.
     */
    public static int parseNalType(byte[] inputs) {
        byte nal = -1;
        if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
            if (inputs[0] == 0x00 && inputs[1] == 0x00 && inputs[2] == 0x00 && inputs[3] == 0x01) {
                nal = (byte) (inputs[4] & 0x1F);
            }
            if (inputs[0] == 0x00 && inputs[1] == 0x00 && inputs[2] == 0x01) {
                nal = (byte) (inputs[3] & 0x1F);
            }
        }
        if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC)) {
            if (inputs[0] == 0x00 && inputs[1] == 0x00 && inputs[2] == 0x00 && inputs[3] == 0x01) {
                nal = (byte) ((inputs[4] & 0x7E) >> 1);
            }
            if (inputs[0] == 0x00 && inputs[1] == 0x00 && inputs[2] == 0x01) {
                nal = (byte) ((inputs[3] & 0x7E) >> 1);

            }
        }
        return nal;
    }

    public void setMimeType(String mimeType) {
        VtReceiver.mimeType = mimeType;
    }

    public void setAudioSink(ChunkListener audioSink) {
        this.audioSink = audioSink;
    }

    public void setVideoSink(StreamListener videoSink) {
        this.videoSink = videoSink;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * Hooks here do nothing by default; the listener passed in is used only to report errors, and
     * a null listener leaves errors unreported.
     */
    public abstract static class BaseReceiver {
        public final ResultListener errorCallback;

        public BaseReceiver(ResultListener errorCallback) {
            this.errorCallback = errorCallback;
        }

        public void onInit() {
        }

        public void onData(MediaMessage frame, Function<MediaMessage, Boolean> callback) {
        }

        public void reportError(@Nullable String message, @Nullable Throwable throwable, int code) {
            if (errorCallback != null)
                errorCallback.onError(message, throwable, code);
        }

        public void onStart() {

        }
    }

    /**
     * Keeps up to five frames in progress, each in its own PartAssembler slot tagged by frame id
     * in frameIds, where -1 marks a free slot.
     */
    public static class VideoReceiver extends BaseReceiver {

        private static final int FRAME_BUFFERS = 5;

        public final StreamListener sink;
        public final PartAssembler[] frameBuffers = new PartAssembler[FRAME_BUFFERS];
        public final int[] frameIds = new int[FRAME_BUFFERS];
        public boolean sinkStarted;
        /**
         * Frame id of the last flushed frame whose NAL type was 0, 5 or 7; frames with lower
         * nonnegative ids are dropped.
         */
        public int lastKeyFrame = 0;


        public VideoReceiver(StreamListener videoSink) {
            super(videoSink);
            this.sink = videoSink;
        }

        @Override
        public void onInit() {
            for (int idx = 0; idx < FRAME_BUFFERS; ++idx) {
                frameBuffers[idx] = new PartAssembler();
                frameIds[idx] = -1;
            }
        }

        @Override
        public void onData(MediaMessage frame, Function<MediaMessage, Boolean> callback) {
            // The sink's onStart runs once, before the first frame is handled.
            if (!sinkStarted) {
                if (sink != null) {
                    sink.onStart();
                }
                sinkStarted = true;
            }
            int frameId = frame.getPacketCount();
            // Negative frame ids bypass this check.
            if (frameId >= 0 && frameId < lastKeyFrame) {
                // skip
                return;
            }
            // A frame id already in a slot reuses it; a new id claims the first slot whose
            // assembler holds no bytes.
            int bufferIndex = indexOfFrame(frameId);
            PartAssembler buf = acquireBuffer(bufferIndex, frameId);
            // With every slot busy, the slot of the lowest pending frame id is flushed, logged as
            // a loss if incomplete, and the same message is handled again.
            if (buf == null) {
                flushSlot(frameId, indexOfFrame(minPendingFrame()), true);
                onData(frame, callback);
                return;
            }
            // The part total sticks from the first message of the frame; an out-of-range part
            // index drops the message with no feedback.
            buf.setExpectedCount(frame.getTimestamp());
            if (frame.getPayload().length > 0) {
                byte[] payload = frame.getPayload();
                try {
                    buf.writePart(frame.getLength2(), payload, 0, payload.length);
                } catch (IndexOutOfBoundsException e) {
                    Logger.i("part index out of range, dropped: " + frame.getLength2());
                    return;
                }
            }
            // An accepted message flushes the lowest pending frame, which may be earlier than this
            // one, so frames leave in id order.
            if (callback.apply(frame)) {
                flushSlot(frameId, indexOfFrame(minPendingFrame()), false);
            }
        }


        public final int indexOfFrame(int frameId) {
            for (int i = 0; i < frameIds.length; ++i) {
                if (frameIds[i] == frameId) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns the smallest frame id among occupied slots, or -1 when every slot is free; a -1
         * from slot 0 is replaced by the first occupied id: ids -1, 7, 4 give 7, then 4.
         */
        public final int minPendingFrame() {
            int minId = frameIds[0];
            for (int i = 1; i < frameIds.length; ++i) {
                if (frameIds[i] != -1) {
                    minId = Math.min(minId, frameIds[i]);
                    if (minId == -1) {
                        minId = Math.max(minId, frameIds[i]);
                    }
                }
            }
            return minId;
        }

        @Nullable
        public final PartAssembler acquireBuffer(int index, int frameId) {
            if (index != -1) {
                return frameBuffers[index];
            }
            for (int i = 0; i < frameBuffers.length; ++i) {
                if (frameBuffers[i].getCount() == 0) {
                    frameIds[i] = frameId;
                    return frameBuffers[i];
                }
            }
            return null;
        }

        /**
         * A frame holding part 0 has its NAL type read from its first bytes, and types 0, 5 and 7
         * move lastKeyFrame to this frame's id. Complete frames go to the sink; incomplete ones
         * are only logged. Either way the slot is reset and freed.
         */
        public final void flushSlot(int frameId, int slot, boolean growFrames) {
            if (slot == -1) return;
            PartAssembler buf = frameBuffers[slot];
            int frameType = -1;
            byte[] headerBytes = buf.peekHeader();
            if (headerBytes != null) {
                frameType = parseNalType(headerBytes);
                if (frameType == 0 || frameType == 5 || frameType == 7) {
                    lastKeyFrame = frameIds[slot];
                }
            }
            if (buf.isComplete()) {
                byte[] bytes = buf.toByteArray();
                Logger.i("send to codec  mine type:" + mimeType + "   frameType:" + frameType);
                // H.264 IDR, SPS or PPS frames (types 5, 7, 8) and HEVC IDR or parameter-set
                // frames (19, 20, and 32 to 34 for VPS, SPS, PPS) are split into NAL units;
                // everything else goes to the sink whole.
                if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_AVC)
                        && (frameType == 5 || frameType == 7 || frameType == 8)) {
                    emitH264Nals(bytes, sink);
                } else if (mimeType.equals(MediaFormat.MIMETYPE_VIDEO_HEVC) &&
                        (frameType == 32 || frameType == 33 || frameType == 34 || frameType == 19 ||
                                frameType == 20)) {
                    emitH265Nals(bytes, sink);
                } else {
                    if (sink != null) {
                        sink.onData(bytes);
                    }
                }
            } else if (growFrames) {
                Logger.i((String.valueOf("frame queue full , lost frame !!!  frameType: ") + frameType));
            } else {
                Logger.i((String.valueOf("common , lost frame !!!   frameType: ") + frameType));
            }
            buf.reset();
            frameIds[slot] = -1;
        }

        /**
         * Picks the start code length from the third byte, finds at most three start codes, and
         * cuts the buffer at them, each slice keeping its start code; bytes after the third start
         * code stay in the third slice.
         */
        public final void emitH264Nals(byte[] bytes, StreamListener sink) {
            if (bytes == null || bytes.length <= 2)
                return;

            final int L3 = 3; // 00 00 01
            final int L4 = 4; // 00 00 00 01

            ArrayList<Integer> startCodeIndex = new ArrayList<>(3);
            byte[] nalBytes = null;
            byte[] ppsBytes = null;
            byte[] spsBytes = null;
            // start code length depends on the third byte
            int curState = (bytes[2] == 0x00) ? L4 : L3;

            for (int i = 0; i < (bytes.length - curState); ++i) {
                if (curState == L4) {
                    if (bytes[i] == 0x00
                            && bytes[i + 1] == 0x00
                            && bytes[i + 2] == 0x00
                            && bytes[i + 3] == 0x01) {
                        startCodeIndex.add(i);
                    }
                }
                if (curState == L3) {
                    if (bytes[i] == 0x00
                            && bytes[i + 1] == 0x00
                            && bytes[i + 2] == 0x01) {
                        startCodeIndex.add(i);
                    }
                }
                if (startCodeIndex.size() >= 3) {
                    break;
                }
            }

            Logger.i("264 startCodeIndex: " + Arrays.toString(startCodeIndex.toArray()));
            for (int i = 0; i < startCodeIndex.size(); i++) {
                int startCode = startCodeIndex.get(i);
                int len = (i + 1) < startCodeIndex.size() ? (startCodeIndex.get(i + 1) - startCode)
                        : (bytes.length - startCode);
                nalBytes = new byte[len];
                System.arraycopy(bytes, startCode, nalBytes, 0, len);
                int frameType = parseNalType(nalBytes);
                if (frameType == 7) {
                    spsBytes = nalBytes;
                }
                if (frameType == 8) {
                    ppsBytes = nalBytes;
                }
                // Once both SPS and PPS are known the pair is sent for this and every later slice:
                // for SPS, PPS, IDR, onPacket runs twice and the IDR slice goes to onData.
                if (sink != null && ppsBytes != null && spsBytes != null) {
                    sink.onPacket(spsBytes, ppsBytes, null);
                }
                // Parameter sets reach the sink only through onPacket; other slices go as data.
                if (sink != null && frameType != 7 && frameType != 8) {
                    sink.onData(nalBytes);
                }
            }
        }

        /**
         * Finds up to four start codes; with two or more, everything before the last one found
         * goes out as one header block through onPacket and the rest as data. For VPS, SPS, PPS
         * and a slice starting at offset c, bytes 0 to c go to onPacket and c onward to onData;
         * with fewer than two start codes the whole buffer is data.
         */
        public final void emitH265Nals(byte[] bytes, StreamListener sink) {
            if (bytes == null || bytes.length <= 2) {
                return;
            }
            final int L3 = 3; // 00 00 01
            final int L4 = 4; // 00 00 00 01
            ArrayList<Integer> startCodeIndex = new ArrayList<>(5);
            byte[] naluBytesWithHeader = null;
            // start code length depends on the third byte
            int curState = (bytes[2] == 0x00) ? L4 : L3;
            for (int i = 0; i < (bytes.length - curState); ++i) {
                if (curState == L4) {
                    if (bytes[i] == 0x00
                            && bytes[i + 1] == 0x00
                            && bytes[i + 2] == 0x00
                            && bytes[i + 3] == 0x01) {
                        startCodeIndex.add(i);
                    }
                }
                if (curState == L3) {
                    if (bytes[i] == 0x00
                            && bytes[i + 1] == 0x00
                            && bytes[i + 2] == 0x01) {
                        startCodeIndex.add(i);
                    }
                }
                if (startCodeIndex.size() >= 4) {
                    break;
                }
            }
            Logger.i("265 startCodeIndex: " + Arrays.toString(startCodeIndex.toArray()));
            if (startCodeIndex.size() >= 2) {
                int vpsIndex = startCodeIndex.get(startCodeIndex.size() - 1);
                byte[] vpsBytes = new byte[vpsIndex];
                System.arraycopy(bytes, 0, vpsBytes, 0, vpsIndex);
                if (sink != null) {
                    sink.onPacket(null, null, vpsBytes);
                }
                naluBytesWithHeader = new byte[bytes.length - vpsIndex];
                System.arraycopy(bytes, vpsIndex, naluBytesWithHeader, 0, naluBytesWithHeader.length);
                if (sink != null) {
                    sink.onData(naluBytesWithHeader);
                }
            } else {
                if (sink != null) {
                    sink.onData(bytes);
                }
            }
        }
    }

    /**
     * Forwards audio payloads once ADTS parameters have been probed.
     */
    public static class AudioReceiver extends BaseReceiver {

        public AdtsProbe.AdtsInfo probeState;
        public final ChunkListener audioSink;

        public AudioReceiver(ChunkListener streamListener) {
            super(streamListener);
            this.audioSink = streamListener;
        }

        @Override
        public void onData(MediaMessage params, Function<MediaMessage, Boolean> function) {
            byte[] data = params.getPayload();
            // Until the probe state is complete, each payload is probed and not forwarded; the
            // first successful probe reports sample rate, channel count and config through
            // onChunk, and later payloads go to onData.
            if (!isProbeReady()) {
                if (probeAudio(data)) {
                    if (audioSink != null)
                        audioSink.onChunk(probeState.sampleRate, probeState.channelCount, probeState.config);
                }
            } else {
                if (audioSink != null)
                    audioSink.onData(data);
            }
        }

        /**
         * A fresh AdtsInfo replaces the previous one on each attempt, and each failure reports
         * ERROR_AUDIO_PROBE.
         */
        public final boolean probeAudio(@NonNull byte[] data) {
            probeState = new AdtsProbe.AdtsInfo();
            boolean success = AdtsProbe.probe(probeState, data);
            if (!success) {
                reportError("audio probe error", null, ErrorCodes.ERROR_AUDIO_PROBE);
            }
            return success;
        }

        /**
         * A probe that succeeds but leaves config null or rate or channel count at zero still
         * counts as not ready, so the next payload is probed again.
         */
        public final boolean isProbeReady() {
            return probeState != null
                    && probeState.config != null
                    && probeState.sampleRate != 0
                    && probeState.channelCount != 0;
        }
    }
}

/*
 * Plays a live stream taken from a VtReceiver: audio chunks go to the audio decoder, and video
 * packets go to the video decoder and MediaHub. startPipeline prepares both decoders, then
 * attaches the two listeners and starts the receiver, which calls them from then on. Video
 * decoding starts when the codec config buffers arrive, or after 600 data frames if they never do.
 * Audio output on MediaHub is kept disabled here.
 */
package app.stream2;

import android.media.MediaFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.AudioFormatFactory;
import app.decoder.BufferedDecoder;
import app.frame.ChunkListener;
import app.frame.StreamListener;
import app.hub.MediaHub;
import app.media2.AppLogger;
import app.media2.CodecConfig;
import app.gallaren.VtReceiver;

import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import java.io.IOException;

public class EncodedVideoStream extends BaseVideoStream {

    public final VtReceiver encoder;

    public EncodedVideoStream(int codecId, boolean muted, @NonNull GallaRenProtocol protocol) {
        super(muted, protocol);
        // Falls back to video/avc when codecId has no known MIME type.
        this.mimeType = CodecConfig.getMimeType(codecId);
        if (this.mimeType == null) {
            this.mimeType = "video/avc";
        }
        encoder = new VtReceiver();
        encoder.setMimeType(mimeType);
    }

    @Override
    public void applyAudioFormat(BufferedDecoder decoder) {
        // don't enable audio for encoder
        MediaHub.Instance.get().enableAudio(false);
    }

    /**
     * onChunk builds an AAC format from the chunk's type, rate and csd, then prepares and starts
     * the audio decoder; onData then feeds that decoder.
     */
    public final ChunkListener audioListener = new ChunkListener() {
        @Override
        public void onChunk(int type, int rate, byte[] csd) {
            MediaFormat format = AudioFormatFactory.create("audio/mp4a-latm", type, rate, csd);
            AppLogger.debug("audioformat:%s", format.toString());
            try {
                muxer.setMediaFormat(format).prepare().start();
            } catch (IOException e) {
                // Reported like a codec input failure, which marks the audio as failed.
                muxer.logError("audio decoder prepare failed", e, -10101);
            }
        }

        @Override
        public void onData(@NonNull byte[] data) {
            // Audio data is dropped while muted or after audio has failed.
            if (!muted && !audioFailed) {
                muxer.feedData(data);
            }
        }

        @Override
        public void onError(@Nullable String error, @Nullable Throwable cause, int errCode) {
        }
    };

    /**
     * The started flag makes prepare and start run once; frameCount counts video data packets
     * since construction.
     */
    public volatile boolean videoStarted = false;
    public volatile int frameCount = 0;

    public final void triggerVideoStart() {
        if (!videoStarted) {
            try {
                player.prepare();
            } catch (IOException e) {
                // After a failed prepare, start() still runs and videoStarted is still set, so
                // prepare is not tried again.
                player.logError("video decoder prepare failed", e, -10101);
            }
            player.start();
            videoStarted = true;
        }
    }

    public final StreamListener videoListener = new StreamListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(@Nullable String error, @Nullable Throwable cause, int errCode) {
            // Any video error releases both decoders and MediaHub; code 10402 also sends info
            // 2147481647.
            release();
            if (errCode == 10402) {
                notifyInfo(2147481647, 0);
            }
        }

        @Override
        public void onPacket(byte[] sb, byte[] pps, byte[] vps) {
            // The config goes to MediaHub and to the decoder before triggerVideoStart, so the
            // decoder is prepared with it.
            MediaHub.Instance.get().setCodecConfig(sb, pps, vps);
            player.configureCsd(sb, pps, vps);
            triggerVideoStart();
        }

        @Override
        public void onData(@NonNull byte[] data) {
            frameCount++;
            // Past 600 frames without config, decoding starts anyway; the check repeats on every
            // frame, but triggerVideoStart acts only once.
            if (frameCount > 600) {
                triggerVideoStart();
            }
            if (!muted && !videoFailed) {
                player.feedData(data);
                MediaHub.Instance.get().sendFrame(data);
            }
        }
    };

    public final void startPipeline() {
        prepareVideo();
        prepareAudio();
        // The override here only disables MediaHub audio.
        applyAudioFormat(muxer);
        // 接收视频
        encoder.setAudioSink(audioListener);
        encoder.setVideoSink(videoListener);
        encoder.start();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // start() may do nothing when configWidth or configHeight is 0 or a decoder is running,
        // but notifyCompletion is sent regardless.
        start();
        notifyCompletion();
    }

    @Override
    public void start() throws IllegalStateException {
        // Both config values must be nonzero, so setAudioSessionId and seekTo have to be called
        // first.
        if (!isPlaying() && configWidth != 0 && configHeight != 0) {
            startPipeline();
        }
    }

    @Override
    public boolean isClosed() {
        // Closed whenever the receiver is not streaming, including before the pipeline starts.
        return !encoder.isStreaming();
    }

    @Override
    public void stop() {
        // Stops only the receiver; the decoders keep running until release or reset.
        encoder.stop();
    }

    @Override
    public void setAudioStreamType(int streamtype) {
        // The stream type value is used as the receiver's replay port.
        encoder.setReplayPort(streamtype);
    }

    @Override
    public void setDataSource(String address) throws IOException {

    }

    @Override
    public void setDataSourceUrl(String url) {
        // Sets the address the receiver will receive from when started.
        encoder.setReceiveAddress(url);
    }

}

/*
 * Plays a live network stream received by VideoReceiver. start attaches the audio and video
 * callbacks to the receiver and starts it, and those callbacks then feed the decoders and the
 * shared Pipeline. Video data is dropped until a key frame arrives after each decoder start. When
 * feed returns true, the current decoder is replaced. The Pipeline's audio path stays disabled
 * because configureAudio is overridden.
 */
package player;

import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pipeline.Pipeline;

import app.media2.CodecConfig;
import app.common.Logger;

import app.stream.callback.FrameCallback;
import app.stream.callback.StreamCallback;

import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import java.io.IOException;

import media.FormatFactory;

import video.stream.VideoReceiver;

import decoders.AudioDecoder;

public class StreamPlayer extends BaseStreamPlayer {
    public final StreamCallback videoCallback = new StreamCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onPacket(byte[] sps, byte[] pps, byte[] virtual) {
            // The packet always goes to the Pipeline first. When feed returns true, the current
            // decoder is torn down, and a fresh one is built and fed the same packet.
            Pipeline.Instance.get().writePacket(sps, pps, virtual);
            if (decoder.feed(sps, pps, virtual)) {
                if (decoder != null) {
                    decoder.stop();
                    waitingForKeyFrame = true;
                    started = false;
                    decoder = null;
                    prepareVideo();
                    decoder.feed(sps, pps, virtual);
                }
            }
            // When it starts a new decoder, this also sets waitingForKeyFrame.
            startDecoder();
        }

        @Override
        public void onError(@Nullable String msg, @Nullable Throwable throwable, int errCode) {
            release();
            // Every error releases the player, but only code 10402 is reported upward.
            if (errCode == 10402) {
                reportError(Integer.MAX_VALUE - 2000, 0);
            }
        }

        @Override
        public void onData(@NonNull byte[] data) {
            frameCount++;
            // The 601st and later data calls also try startDecoder, which does nothing once
            // started is true.
            if (frameCount > 600) {
                startDecoder();
            }

            // After each decoder start, non-key frames are dropped until a key frame passes.
            if (waitingForKeyFrame) {
                if (!VideoReceiver.isKeyFrame(data)) {
                    return;
                }
                waitingForKeyFrame = false;
            }

            // Paused or failed video is dropped after the key-frame check, so unpausing resumes
            // without waiting for another key frame.
            if (paused || videoFailed) {
                return;
            }
            decoder.write(data);
            Pipeline.Instance.get().writeVideo(data);
        }
    };

    public final FrameCallback audioCallback = new FrameCallback() {
        @Override
        public void onFrame(int sampleRate, int config, byte[] csd) {

            // Builds an AAC format from the stream's sample rate, config and codec-specific data,
            // then starts the audio decoder. prepareAudio must already have run, which startStream
            // ensures.
            MediaFormat audioFormat = FormatFactory.create(
                    MediaFormat.MIMETYPE_AUDIO_AAC,
                    sampleRate,
                    config,
                    csd);
            Logger.debug("audioformat:%s", audioFormat.toString());
            audioDecoder.configure(audioFormat).prepare().start();
        }

        @Override
        public void onError(@Nullable String msg, @Nullable Throwable throwable, int errCode) {

        }

        @Override
        public void onData(@NonNull byte[] data) {
            if (paused || audioFailed) {
                return;
            }
            audioDecoder.decode(data);
        }
    };

    public final VideoReceiver streamClient;
    /**
     * Set by startDecoder and cleared when the decoder is replaced, so each decoder is prepared
     * and started once.
     */
    public volatile boolean started = false;
    public volatile int frameCount = 0;
    /**
     * True while video data must wait for a key frame. It is set on stream start, on decoder start
     * and on decoder replacement.
     */
    public boolean waitingForKeyFrame;


    public StreamPlayer(int jvcType, boolean paused, @NonNull GallaRenProtocol protocol) {
        super(paused, protocol);
        this.mimeType = CodecConfig.getMimeType(jvcType);

        if (this.mimeType == null) {
            this.mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        }

        streamClient = new VideoReceiver();
        // The static mimeType is shared by every VideoReceiver, so the last player constructed
        // sets it for all of them.
        VideoReceiver.mimeType = this.mimeType;
    }

    @Override
    public void setPath(String path) throws IOException {
    }


    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder sh) {

    }

    @Override
    public void setReplayPort(int port) {
        streamClient.setReplayPort(port);
    }

    @Override
    public boolean isClosed() {
        return !streamClient.isConnected();
    }


    @Override
    public void pause() throws IllegalStateException {

    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void setAddress(String address) {
        streamClient.setReceiveAddress(address);
    }


    @Override
    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    @Override
    public void setVideoSource(int videoSource) {
        this.videoSource = videoSource;
    }

    @Override
    public void start() throws IllegalStateException {
        // Returns early when already playing or when either source is 0, so both sources must be
        // set first.
        if (isPlaying() || videoSource == 0 || audioSource == 0) {
            return;
        }
        startStream();
    }

    public final void startDecoder() {
        if (!started) {
            decoder.prepare();
            decoder.start();
            started = true;
            waitingForKeyFrame = true;
        }
    }

    @Override
    public void stop() {
        // Stops only the receiver; release or reset stops the decoders.
        streamClient.stop();
    }

    @Override
    public void prepare() throws IllegalStateException {
        start();
        onSizeChanged();
    }

    public final void startStream() {
        prepareVideo();
        waitingForKeyFrame = true;
        // The override below ignores this decoder and only disables the Pipeline.
        prepareAudio();
        configureAudio(audioDecoder);
        streamClient.setAudioSink(audioCallback);
        streamClient.setVideoSink(videoCallback);

        streamClient.start();
    }

    @Override
    public void configureAudio(AudioDecoder audioDecoder) {
        // Keeps the Pipeline's audio path off for live streams, whatever the decoder reports.
        Pipeline.Instance.get().setEnabled(false);
    }
}

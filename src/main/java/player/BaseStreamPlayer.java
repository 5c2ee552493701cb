/*
 * Shared base for the stream players: it holds the surface, the sources, the pause flag, the
 * decoders, and the latest video size and position, and it builds the decoders on demand.
 * prepareVideo picks an MJPEG recorder or a generic stream recorder by protocol, and wires a
 * listener that records the size and frame position and flags failures. prepareAudio builds a
 * disabled real-time audio decoder whose decoded frames pass through StreamCallbackAdapter to
 * pushFrame and into the shared Pipeline instance. configureAudio enables that Pipeline and
 * release stops it.
 */
package player;

import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pipeline.Pipeline;

import app.common.Logger;

import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import playback.PlayerBase;

import java.io.IOException;

import media.MediaUtils;
import media.recorder.MediaRecorderListener;

import codec.Recorder;

import decoders.AudioDecoder;
import decoders.MjpegRecorder;
import decoders.StreamRecorder;

public abstract class BaseStreamPlayer extends PlayerBase {
    public final GallaRenProtocol protocol;
    public int videoSource;
    public int audioSource;
    public String mimeType;
    public boolean paused;
    /**
     * The listeners set this and audioFailed on error code -10101 or -10102. Once both flags are
     * set, stopWhenFailed stops the player.
     */
    public boolean videoFailed;

    public boolean audioFailed;
    public long position;
    public int videoHeight, videoWidth;

    /**
     * Video recorder, null until prepareVideo runs. The size and position getters return 0 while
     * it is null.
     */
    public Recorder<? extends Recorder<?, MediaRecorderListener>, MediaRecorderListener> decoder;
    public AudioDecoder audioDecoder;
    public Surface surface;

    public BaseStreamPlayer(boolean paused, @NonNull GallaRenProtocol protocol) {
        super(0);
        this.paused = paused;
        this.protocol = protocol;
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
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void setReplayPort(int port) {
    }

    @Override
    public int getVideoHeight() {
        // Reports 0 without a decoder, even if an earlier decoder left a height behind.
        if (decoder == null) {
            return 0;
        }
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        if (decoder == null) {
            return 0;
        }
        return videoWidth;
    }

    @Override
    public boolean isPlaying() {
        // True if either decoder is active, so a player whose video stopped while its audio still
        // runs counts as playing. The subclasses' start() uses this to skip restarting.
        boolean videoAlive = (this.decoder != null) && this.decoder.isActive();
        boolean audioAlive = (this.audioDecoder != null) && this.audioDecoder.isActive();
        return videoAlive || audioAlive;
    }

    @Override
    public double getPosition() {
        if (decoder == null) {
            return 0.0;
        }
        return position;
    }

    @Override
    public void pause() throws IllegalStateException {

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
    public void release() {
        // Stops both decoders and also the shared Pipeline, which reset leaves running.
        if (decoder != null) {
            decoder.stop();
        }

        if (audioDecoder != null) {
            audioDecoder.stop();
        }

        Pipeline.Instance.get().stop();
    }

    @Override
    public void reset() {
        if (decoder != null) {
            decoder.stop();
        }

        if (audioDecoder != null) {
            audioDecoder.stop();
        }
    }

    /**
     * Calls the subclass stop() only when both video and audio have failed. A single failed track
     * leaves the other one playing.
     */
    public final void stopWhenFailed() {
        if (videoFailed && audioFailed) {
            stop();
        }
    }

    public void prepareAudio() {
        if (audioDecoder == null) {
            // Built once per player. It starts disabled and in real-time mode, and its decoded
            // frames go to StreamCallbackAdapter.
            audioDecoder = (AudioDecoder) new AudioDecoder()
                    .setRealtime(true)
                    .setListener(new MediaRecorderListener() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void stop() {

                        }

                        @Override
                        public void onError(@Nullable String msg, @Nullable Throwable throwable, int errCode) {
                            // Only these two codes mark the track as failed. Every error, these
                            // two included, is still reported below with the same code.
                            if (errCode == -10101 || errCode == -10102) {
                                audioFailed = true;
                                stopWhenFailed();
                            }

                            reportError(Integer.MAX_VALUE - 3000, 0);
                        }

                        @Override
                        public void onFormat(@NonNull MediaFormat format) {
                            // Passes the field, not a parameter, so the Pipeline is configured
                            // from this player's current audio decoder.
                            configureAudio(audioDecoder);
                        }

                        @Override
                        public void onFrame(long position, int type) {

                        }
                    }).setFrameConsumer(new StreamCallbackAdapter())
                    .setEnabled(false);
        }
    }

    public void prepareVideo() {
        if (decoder == null) {
            // MJPEG gets its own recorder and any other protocol gets the generic one. The chain
            // below reads mimeType and surface at this point, so both must be set first.
            if (protocol == GallaRenProtocol.MJPEG) {
                decoder = new MjpegRecorder(0);
            } else {
                decoder = new StreamRecorder(0);
            }

            //noinspection unchecked
            decoder.setMimeType(mimeType).setRealtime(true).setListener(new MediaRecorderListener() {
                @Override
                public void start() {
                    transition(3, 0);
                }

                @Override
                public void stop() {

                }

                @Override
                public void onError(@Nullable String msg, @Nullable Throwable throwable, int errCode) {
                    if (errCode == -10101 || errCode == -10102) {
                        videoFailed = true;
                        stopWhenFailed();
                    }
                    reportError(Integer.MAX_VALUE - 3000, 0);
                }

                @Override
                public void onFormat(@NonNull MediaFormat format) {
                    // Missing keys fall back to 0, which getVideoWidth and getVideoHeight then
                    // report. onSizeChanged is called once both are stored.
                    videoHeight = MediaUtils.getInt(format, MediaFormat.KEY_HEIGHT, 0);
                    videoWidth = MediaUtils.getInt(format, MediaFormat.KEY_WIDTH, 0);
                    onSizeChanged();
                }

                @Override
                public void onFrame(long position, int type) {
                    BaseStreamPlayer.this.position = position;
                }
            }).setSurface(surface, true)
                    .setEnabled(true);
        }
    }

    public void configureAudio(AudioDecoder audioDecoder) {
        int sampleRate = 0;
        int channelCount = 0;
        if (audioDecoder != null) {
            sampleRate = audioDecoder.getSampleRate();
            channelCount = audioDecoder.getChannelCount();
        }

        // Audio is enabled only when both values are known. For example, 48000 Hz with 2 channels
        // enables it, while a null decoder leaves both values at 0 and disables it.
        boolean enabled = sampleRate != 0 && channelCount != 0;
        Pipeline.Instance.get()
                .setEnabled(enabled)
                .setSampleRate(sampleRate)
                .setChannels(channelCount);
        Logger.debug("sampleRate:%s,channels:%s", sampleRate, channelCount);
    }

    public static void pushFrame(byte[] data, long pts, int size) {
        // Only the bytes reach the Pipeline; pts and size are dropped.
        Pipeline.Instance.get().writeFrame(data);
    }
}

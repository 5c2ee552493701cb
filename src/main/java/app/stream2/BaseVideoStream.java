/*
 * Base for stream players that drive one video decoder and one audio decoder and report events
 * through AbstractPlayer's notify methods. prepareVideo and prepareAudio each build their decoder
 * once and wire its listener to the size, playback time and failure flags kept in this object;
 * subclasses then feed the decoders data. Decoded audio and the audio settings go to the shared
 * MediaHub instance. When both audio and video have reported a failure, stop() is called. Several
 * player setters store values in other fields: seekTo and setAudioSessionId set the configured
 * height and width that subclasses check before starting.
 */
package app.stream2;

import android.media.MediaFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.MediaFormatUtils;
import app.codec3.VideoCodec;
import app.decoder.AvcHevcDecoder;
import app.decoder.BufferedDecoder;
import app.decoder.CanvasDecoder;
import app.hub.MediaHub;
import app.media2.AppLogger;
import app.player.AbstractPlayer;

import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import java.io.IOException;

import recorder.listener.RecorderListener;

public abstract class BaseVideoStream extends AbstractPlayer {

    /**
     * Set by subclasses before prepareVideo, which hands it to the video decoder.
     */
    public String mimeType;

    /**
     * Read only when the video decoder is built in prepareVideo, so setSurface must run before
     * that.
     */
    public Surface surface;
    /**
     * Also written by setScreenOnWhilePlaying; EncodedVideoStream checks it before feeding either
     * decoder.
     */
    public boolean muted;
    public int videoWidth;
    public int videoHeight;
    /**
     * Last presentation time in microseconds from the video decoder's onProgress; getPlaybackSpeed
     * returns this value.
     */
    public long playbackTime;

    public BufferedDecoder muxer;
    public VideoCodec<? extends VideoCodec<?, RecorderListener>, RecorderListener> player;
    /**
     * Each flag is set when its decoder logs error -10101 or -10102; once both are true,
     * stopIfFailed stops the stream.
     */
    public boolean audioFailed;
    public boolean videoFailed;

    /**
     * Subclasses start only when both are nonzero; setAudioSessionId writes the width and seekTo
     * writes the height.
     */
    public int configWidth;
    public int configHeight;

    public final GallaRenProtocol protocol;


    /**
     * Codec callback for the audio decoder: only the bytes are forwarded to MediaHub, and pts and
     * type are not passed on.
     */
    public static void writeRaw(byte[] bytes, long pts, int type) {
        MediaHub.Instance.get().sendAudio(bytes);
    }

    public BaseVideoStream(boolean muted, @NonNull GallaRenProtocol protocol) {
        this.muted = muted;
        this.protocol = protocol;
    }

    /**
     * Stops only when both tracks have failed, so a stream that still has one working track keeps
     * playing.
     */
    public final void stopIfFailed() {
        if (audioFailed && videoFailed) {
            stop();
        }
    }

    public void prepareAudio() {
        // The decoder is built once; later calls keep the existing decoder and its listener.
        if (this.muxer == null) {
            this.muxer = new BufferedDecoder();
            this.muxer.setPostToHandler(true);
            this.muxer.setListener(new RecorderListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(long presentationTimeUs, int size) {
                }

                @Override
                public void log(@Nullable final String error, @Nullable Throwable cause, final int errCode) {
                    // Only these two codes mark audio as failed, but every logged error, these
                    // included, still sends info code 2147480647.
                    if (errCode == -10102
                            || errCode == -10101) {
                        audioFailed = true;
                        stopIfFailed();
                    }
                    notifyInfo(2147480647, 0);
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onFormatChanged(@NonNull MediaFormat format) {
                    // Sample rate and channel count are read from the decoder, not from the given
                    // format; subclasses may override applyAudioFormat to do something else.
                    applyAudioFormat(BaseVideoStream.this.muxer);
                }
            });
            this.muxer.setCodecCallback(BaseVideoStream::writeRaw);
            // Audio decoding runs synchronously, while the video decoder below is set to async.
            this.muxer.setAsync(false);
        }
    }

    public void prepareVideo() {
        if (player == null) {
            // MJPEG is drawn by CanvasDecoder; every other protocol uses AvcHevcDecoder.
            if (protocol == GallaRenProtocol.MJPEG) {
                player = new CanvasDecoder();
            } else {
                player = new AvcHevcDecoder();
            }
            player.setMimeType(mimeType);
            player.setPostToHandler(true);
            player.setListener(new RecorderListener() {
                @Override
                public void onStart() {
                    // The decoder starting is reported as the start of rendering.
                    notifyInfo(INFO_RENDERING_START, 0);
                }

                @Override
                public void onProgress(long presentationTimeUs, int size) {
                    playbackTime = presentationTimeUs;
                }

                @Override
                public void onStop() {

                }

                @Override
                public void log(@Nullable final String error, @Nullable Throwable cause, final int errCode) {
                    if (errCode == -10102
                            || errCode == -10101) {
                        videoFailed = true;
                        stopIfFailed();
                    }
                    notifyInfo(2147480647, 0);
                }

                @Override
                public void onFormatChanged(@NonNull MediaFormat format) {
                    videoHeight = MediaFormatUtils.getInt(format, MediaFormat.KEY_HEIGHT, 0);
                    videoWidth = MediaFormatUtils.getInt(format, MediaFormat.KEY_WIDTH, 0);
                    // A video format change updates the size and then signals completion to
                    // listeners.
                    notifyCompletion();
                }
            }).setSurface(surface, true).setAsync(true);
        }
    }

    public void applyAudioFormat(BufferedDecoder decoder) {
        int sampleRate = 0;
        int channelCount = 0;
        if (decoder != null) {
            sampleRate = decoder.getSampleRate();
            channelCount = decoder.getChannelCount();
        }
        // Audio is enabled only when both values are nonzero. For example, 44100 Hz with 2
        // channels enables it, while a null decoder leaves both at 0 and disables it.
        boolean enableAudio = sampleRate != 0 && channelCount != 0;
        MediaHub.Instance.get().enableAudio(enableAudio)
                .setSampleRate(sampleRate)
                .setChannelCount(channelCount);
        AppLogger.debug("sampleRate:%s,channels:%s", sampleRate, channelCount);
    }

    @Override
    public int getVideoHeight() {
        // Reports 0 until the video decoder exists; the height getter follows the same rule.
        if (player == null) {
            return 0;
        }
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        if (player == null) {
            return 0;
        }
        return videoWidth;
    }

    @Override
    public double getPlaybackSpeed() {
        if (player == null) {
            return 0;
        }
        // Returns the last presentation time, in microseconds, rather than a speed.
        return playbackTime;
    }

    @Override
    public void release() {
        if (player != null) {
            player.stop();
        }
        if (muxer != null) {
            muxer.stop();
        }
        // Unlike reset, this also stops the shared MediaHub.
        MediaHub.Instance.get().stop();
    }


    @Override
    public void reset() {
        if (player != null) {
            player.stop();
        }
        if (muxer != null) {
            muxer.stop();
        }
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public boolean isPlaying() {
        // True if either decoder runs, so subclasses' start() does nothing while only the audio
        // decoder is running.
        boolean vrunning = player != null && player.isRunning();
        boolean arunning = muxer != null && muxer.isRunning();
        return vrunning || arunning;
    }

    @Override
    public void pause() throws IllegalStateException {

    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setDataSource(String path) throws IOException {

    }

    @Override
    public void setDisplay(SurfaceHolder get) {

    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        // The flag is stored as muted, so passing true stops EncodedVideoStream from feeding data.
        this.muted = screenOn;
    }

    @Override
    public void seekTo(int msec) {
        // The millisecond value is kept as configHeight, one of the two values start() needs to be
        // nonzero.
        this.configHeight = msec;
    }

    @Override
    public void setAudioSessionId(int sessionId) {
        // The session id is kept as configWidth, the other value start() needs to be nonzero.
        this.configWidth = sessionId;
    }
}

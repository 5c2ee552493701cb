/*
 * Declares the operations a media player backend must offer: setting a source and an output
 * surface, the prepare, start, pause, stop, reset and release lifecycle, seeking, and state
 * queries. It also declares one nested listener interface per playback event. The constants are
 * the state, error and info codes passed as the what and extra arguments of those listeners; where
 * the platform MediaPlayer already defines a value, the code reuses it.
 */
package app.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface Player {

    void setDataSource(String url) throws IOException;

    void setDataSourceUrl(String url);

    void setAudioStreamType(int streamtype);

    void setAudioSessionId(int sessionId);

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    int getVideoWidth();

    int getVideoHeight();

    double getPlaybackSpeed();

    interface OnCompletionListener {
        void onCompletion(Player mp);
    }

    void setOnCompletionListener(OnCompletionListener l);

    interface OnErrorListener {
        /**
         * Returning true marks the error as handled, and AbstractPlayer.notifyError passes this
         * value back to its caller.
         */
        boolean onError(Player mp, int what, int extra);
    }

    void setOnErrorListener(OnErrorListener l);

    interface OnInfoListener {
        /**
         * As with errors, the boolean result tells whether the listener handled the info event.
         */
        boolean onInfo(Player mp, int what, int extra);
    }

    void setOnInfoListener(OnInfoListener listener);

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(Player mp, int percent);
    }

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    interface OnSeekCompleteListener {
        void onSeekComplete(Player mp);
    }

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(Player mp, int width, int height);
    }

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);

    interface OnPreparedListener {
        void onPrepared(Player mp);
    }

    void setOnPreparedListener(OnPreparedListener l);

    void setScreenOnWhilePlaying(boolean onScreen);

    /**
     * The lifecycle calls declare IllegalStateException, which covers calls made in a state that
     * does not allow them.
     */
    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void reset();

    void release();

    void seekTo(int msec);

    boolean isPlaying();

    boolean isClosed();

    int STATE_SEEK = 1;
    int STATE_SERVER_DIED = 100;
    int STATE_NOT_PROGRESSIVE = 200;

    /**
     * ERROR_SYSTEM is a negative code that differs from each of the platform error values reused
     * below it.
     */
    int ERROR_SYSTEM = -10000;
    int ERROR_IO = MediaPlayer.MEDIA_ERROR_IO;
    int ERROR_MALFORMED = MediaPlayer.MEDIA_ERROR_MALFORMED;
    int ERROR_UNSUPPORTED = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
    int ERROR_TIMED_OUT = MediaPlayer.MEDIA_ERROR_TIMED_OUT;

    /**
     * The limit codes count down from Integer.MAX_VALUE so they sit far above the other codes. For
     * example, ERROR_SEEK_LIMIT is 2147483647 - 1000 = 2147482647, and the open, close, probe and
     * decode codes step down by one each from MAX_VALUE - 4000.
     */
    int ERROR_LIMIT_MAX = Integer.MAX_VALUE;
    int ERROR_SEEK_LIMIT = ERROR_LIMIT_MAX - 1000;
    int ERROR_BUFFER_LIMIT = ERROR_LIMIT_MAX - 2000;
    int ERROR_READ_LIMIT = ERROR_LIMIT_MAX - 3000;
    int ERROR_OPEN_LIMIT = ERROR_LIMIT_MAX - 4000;
    int ERROR_OPEN_LIMIT_ALT = ERROR_LIMIT_MAX - 4001;
    int ERROR_CLOSE_LIMIT = ERROR_LIMIT_MAX - 4002;
    int ERROR_PROBE_LIMIT = ERROR_LIMIT_MAX - 4003;
    int ERROR_DECODE_LIMIT = ERROR_LIMIT_MAX - 4004;


    int INFO_UNKNOWN = MediaPlayer.MEDIA_INFO_UNKNOWN;
    int INFO_STARTED = MediaPlayer.MEDIA_INFO_STARTED_AS_NEXT;
    int INFO_RENDERING_START = MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
    /**
     * INFO_PROGRESS_START takes the same value as the platform's track-lagging constant, so the
     * two cannot be told apart by value.
     */
    int INFO_PROGRESS_START = MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING;
    int INFO_BUFFERING_START = MediaPlayer.MEDIA_INFO_BUFFERING_START;
    int INFO_BUFFERING_END = MediaPlayer.MEDIA_INFO_BUFFERING_END;
    int INFO_NETWORK_SPEED = 703;
    int INFO_BAD_INTERLEAVING = MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING;
    int INFO_NOT_SEEKABLE = MediaPlayer.MEDIA_INFO_NOT_SEEKABLE;
    int INFO_METADATA_UPDATE = MediaPlayer.MEDIA_INFO_METADATA_UPDATE;
    int INFO_SUBTITLE_EVENT = 900;

    int INFO_PREPARED_ALT = 901;
    int INFO_STATE_ALT = 902;

    /**
     * The codes from 10001 upward lie above every info value listed before them.
     */
    int INFO_ROTATION = 10001;
    int INFO_AUDIO_LATENCY = 10002;

    int INFO_SAR_CHANGE = 10003;

    int INFO_PTS = 10004;
    int INFO_FRAME_DROP = 10005;
    int INFO_FRAME_SIZE = 10006;
    int INFO_FRAME_TIME = 10007;
    int INFO_FRAME_ROTATE = 10008;
    int INFO_FRAME_SCALE = 10009;

    int INFO_SUBTITLE_TIMING = 10100;


}

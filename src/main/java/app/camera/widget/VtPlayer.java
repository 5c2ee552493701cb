/*
 * Wraps one Player stream and ties it to a RenderView, tracking the actual state in playState and
 * the requested one in targetState. A stream opens only after requestStart has set startRequested
 * and the render view has delivered a holder through onSurfaceSizeChanged. Opening drops any old
 * stream, takes audio focus, builds an EncodedVideoStream for the RAW protocol or a
 * FileVideoStream otherwise, wires the callbacks, binds the surface and calls prepareAsync. The
 * completion callback serves as the prepared signal and starts playback when it sizes the view
 * itself. State exceptions set both states to ERROR and push info type 1 to the frame listener.
 */
package app.camera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.Player;
import app.player.RenderView;
import app.stream2.EncodedVideoStream;
import app.stream2.FileVideoStream;

import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import listeners.FrameListener;
import listeners.SizeChangeListener;

import app.util.Logger;

import render.SelectorView;

public class VtPlayer {

    public static final int STATE_ERROR              = -1;
    public static final int STATE_IDLE               = 0;
    public static final int STATE_PREPARING          = 1;
    public static final int STATE_PREPARED           = 2;
    public static final int STATE_PLAYING            = 3;
    public static final int STATE_PAUSED             = 4;
    /**
     * currentAspectRatioIndex starts at the entry at index 3, which is 3.
     */
    public static final int[] ASPECT_RATIOS = {0, 1, 2, 3, 4, 5};
    public Player mediaPlayer = null;
    public int videoWidth;
    public int videoHeight;
    public int rotation;
    /**
     * Last size given to setRenderSize; stays 0 until then, so earlier size callbacks apply 0 × 0.
     */
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    public int currentAspectRatioIndex = ASPECT_RATIOS[3];
    public Player.OnErrorListener errorListener;
    public FrameListener frameListener;
    public SizeChangeListener sizeChangeListener;
    public Player.OnSeekCompleteListener infoListener;
    public String url;
    public Context appContext;
    public RenderView renderView;
    public RenderView.RenderHolder renderHolder = null;
    public int playState = STATE_IDLE;
    public int targetState  = STATE_IDLE;
    /**
     * Passed into each new stream by createMediaPlayer, so changing it affects only streams opened
     * afterwards.
     */
    public boolean paused = false;
    public Surface surface;
    public boolean renderEnabled = true;
    /**
     * Set by requestStart and not cleared by either release path, so a later surface size change
     * with no stream opens a new one.
     */
    public boolean startRequested;
    public String tag = "VtPlay";
    /**
     * -1 until setTrackIndex; refreshSurface hands it to setAudioStreamType.
     */
    public int trackIndex = -1;
    public int codecType;
    /**
     * Sizes are read from the player, not the arguments, and a zero width or height or a missing
     * render view skips the update; with a size listener the caller resizes, otherwise the stored
     * surface size is reapplied.
     */
    public Player.OnVideoSizeChangedListener videoSizeListener = new Player.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(Player mp, int width, int height) {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                if (renderView != null) {

                    if (sizeChangeListener != null) {
                        sizeChangeListener.onSizeChanged( videoWidth,  videoHeight);
                    }else{
                        renderView.setRenderSize(surfaceWidth,surfaceHeight);
                    }

                }
            }
        }
    };
    /**
     * Registered as the completion listener but used as the prepared signal; playback starts here
     * only when no size listener is set or the video size is still zero, otherwise the size
     * listener receives the size and start is left to the caller.
     */
    public Player.OnCompletionListener preparedCallback = new Player.OnCompletionListener() {
        @Override
        public void onCompletion(Player mp) {
            playState = STATE_PREPARED;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            RenderView renderView = VtPlayer.this.renderView;
            if (renderView != null) {
                if (videoWidth != 0 && videoHeight != 0) {
                    if (sizeChangeListener != null) {
                        sizeChangeListener.onSizeChanged(videoWidth, videoHeight);
                    }else
                    {
                        renderView.setRenderSize(surfaceWidth, surfaceHeight);
                        startPlayback();
                    }

                } else {
                    renderView.setRenderSize(surfaceWidth, surfaceHeight);
                    startPlayback();
                }
            }
        }
    };
    /**
     * Forwards to the outside error listener, which VtManager sets, and always reports the error
     * handled.
     */
    public Player.OnErrorListener errorCallback = new Player.OnErrorListener() {
        @Override
        public boolean onError(Player mp, int framework_err, int impl_err) {
            if(VtPlayer.this.errorListener!=null){
                VtPlayer.this.errorListener.onError(mp,framework_err,impl_err);
            }
            return true;
        }
    };
    /**
     * Sends every info event to the frame listener; this class also calls it with type 1 to report
     * its own state errors.
     */
    public Player.OnInfoListener infoCallback = (source, type, extra) -> dispatchInfo(source, type, extra);
    private boolean dispatchInfo(Player mp, int type, int extra) {
        if(this.frameListener!=null){
            this.frameListener.onFrameInfo( type,  extra);
        }
        return true;
    }
    public RenderView.RenderCallback callback = new RenderView.RenderCallback() {
        @Override
        public void onSurfaceAvailable(@NonNull RenderView.RenderHolder holder) {
            // Callbacks from a view other than the current one are logged and ignored.
            if (holder.getRenderView() != renderView) {
                Logger.error(
                        tag, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }
            // Dropping the holder makes openAndStart refuse to open until the next size change
            // supplies one.
            renderHolder = null;
        }

        @Override
        public void onSurfaceSizeChanged(@NonNull RenderView.RenderHolder holder, int width, int height) {
            if (holder.getRenderView() != renderView) {
                Logger.error(tag, "onSurfaceCreated: unmatched render callback\n");
                return;
            }
            // With a stream open, the holder is rebound to it; otherwise this is where a pending
            // start actually opens one.
            renderHolder = holder;
            if (mediaPlayer != null) {
                refreshSurface();
                bindSurface(mediaPlayer, surface, renderHolder);
                attachPlayer(mediaPlayer, renderHolder);
            } else {
                openAndStart();
            }
        }

        @Override
        public void onSurfaceChangedWithFormat(@NonNull RenderView.RenderHolder holder, int format, int width, int height) {
            if (holder.getRenderView() != renderView) {
                Logger.error(tag, "onSurfaceChanged: unmatched render callback\n");
                return;
            }
        }
    };

    public VtPlayer(Context appContext, int codecType,@NonNull GallaRenProtocol protocol) {
        initialize(appContext,codecType,protocol);
    }

    /**
     * Returns the stream's getPlaybackSpeed value, or 0.0 without a stream; VtManager samples this
     * for its stability check.
     */
    public double getCurrentPosition() {
        if(this.mediaPlayer == null) return  0.0;

        return mediaPlayer.getPlaybackSpeed();
    }

    public final void initialize(Context appContext, int codecType,@NonNull GallaRenProtocol protocol) {
        // Keeps the application context rather than the given one.
        this.appContext = appContext.getApplicationContext();
        this.codecType = codecType;
        this.protocol = protocol;
        videoHeight = videoWidth = 0;
        playState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    public boolean isReleased(){
        // Having no stream counts as released.
        return mediaPlayer == null? true:mediaPlayer.isClosed();

    }


    public final void openAndStart() {
        if (renderHolder == null || !startRequested)
            return;

        // 释放已有的播放器
        releasePlayer(false);

        // Audio focus is requested with no change listener; both release paths abandon it with
        // null.
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }

        try {
            // 创建并设置监听
            mediaPlayer = createMediaPlayer();
            // Listeners are set before prepareAsync so no early callback finds them missing.
            mediaPlayer.setOnCompletionListener(preparedCallback);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnInfoListener(infoCallback);
            mediaPlayer.setOnErrorListener(errorCallback);

            // Data source and track index go on the stream before it prepares.
            refreshSurface();
            bindSurface(mediaPlayer, surface, renderHolder);
            // attach to renderHolder
            attachPlayer(mediaPlayer, renderHolder);

            playState = STATE_PREPARING;
            mediaPlayer.prepareAsync();

        } catch (IllegalArgumentException ex) {
            // Only IllegalArgumentException is caught here; the failure is reported as info type
            // 1.
            playState = STATE_ERROR;
            targetState = STATE_ERROR;
            infoCallback.onInfo( mediaPlayer, 1, 0);
        }
    }

    public void pausePlayer() {
        try {
            // Pauses only an active, playing stream, but targetState becomes PAUSED either way.
            if (isMediaPlayerActive() && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playState = STATE_PAUSED;
            }
            targetState = STATE_PAUSED;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            playState = STATE_ERROR;
            targetState = STATE_ERROR;
            infoCallback.onInfo( mediaPlayer, 1, 0);
        }
    }

    public void setPausedState(){
        paused = true;
        if(mediaPlayer != null){
            // Passes true to setScreenOnWhilePlaying when paused; clearPausedState passes false.
            mediaPlayer.setScreenOnWhilePlaying(true);
        }
    }

    public void requestStart() {
        startRequested = true;
        openAndStart();
    }

    public void detachListeners() {
        if(mediaPlayer == null) return;

        // Clears every listener on the stream while keeping this object's own listener fields.
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnSeekCompleteListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnErrorListener(null);
    }

    /**
     * With clearTarget false, targetState survives, as openAndStart needs before reopening; any
     * exception is swallowed, and if reset throws, the stream stays set and the states stay
     * unchanged.
     */
    public void releasePlayer(boolean clearTarget) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                playState = STATE_IDLE;
                if (clearTarget) {
                    targetState = STATE_IDLE;
                }

                AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.abandonAudioFocus(null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void clearPausedState(){
        paused = false;
        if(mediaPlayer != null){
            mediaPlayer.setScreenOnWhilePlaying(false);
        }
    }

    /**
     * Despite its name this only sets the data source and track index, and does nothing without a
     * stream.
     */
    public final void refreshSurface() {
        if (mediaPlayer == null)
            return;

        mediaPlayer.setDataSourceUrl(url);
        mediaPlayer.setAudioStreamType(trackIndex);
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void setErrorListener(Player.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    public void attachRenderView(SelectorView renderView) {
        if (mediaPlayer != null) {
            // With a stream open, it is attached to the view's surface holder and the size is
            // pushed at once, before setRenderView moves the render callback.
            renderView.getSurfaceHolder().attachPlayer(mediaPlayer);
            if(this.sizeChangeListener!=null){
                this.sizeChangeListener.onSizeChanged(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            }else
            {
                setRenderSize(surfaceWidth, surfaceHeight);
            }

            renderView.setAspectRatio(currentAspectRatioIndex);
        }
        setRenderView(renderView);
    }

    public final void setRenderView(RenderView renderView) {
        // The callback leaves the old view first so its events stop reaching this player; passing
        // null just detaches.
        if (this.renderView != null) {
            this.renderView.removeRenderCallback(callback);
            this.renderView = null;
        }

        if (renderView == null) {
            return;
        }

        this.renderView = renderView;

        renderView.setAspectRatio(currentAspectRatioIndex);
        // The stored surface size is applied only once the video size is known.
        if (videoWidth > 0 && videoHeight > 0) {
            setRenderSize(surfaceWidth, surfaceHeight);
        }

        this.renderView.addRenderCallback(callback);
        this.renderView.setVideoRotation(rotation);
    }

    public void setRenderSize(int width, int height) {
        if (renderView != null) {
            // Without a render view the size is not even stored.
            this.surfaceWidth = width;
            this.surfaceHeight = height;

            renderView.setRenderSize(width, height);
        }
    }

    public void startPlayback() {
        try {
            if (isMediaPlayerActive()) {
                playState = STATE_PLAYING;
                // The render view's width goes to setAudioSessionId and its height to seekTo
                // before start; targetState becomes PLAYING even when no active stream exists.
                mediaPlayer.setAudioSessionId(renderView.getRenderViewWidth());
                mediaPlayer.seekTo(renderView.getRenderViewHeight());
                mediaPlayer.start();
            }
            targetState = STATE_PLAYING;
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            playState = STATE_ERROR;
            targetState = STATE_ERROR;
            infoCallback.onInfo(mediaPlayer, 1, 0);
        }
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                // On success both states go to IDLE; on IllegalStateException the stream stays
                // referenced and the error is reported as info type 1.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                playState = STATE_IDLE;
                targetState = STATE_IDLE;

                AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.abandonAudioFocus(null);
                }
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
                playState = STATE_ERROR;
                targetState = STATE_ERROR;
                infoCallback.onInfo( mediaPlayer, 1, 0);
            }
        }
    }

    public final void bindSurface(Player mp, Surface surface, RenderView.RenderHolder callback) {
        // Needs both a stream and a surface; with no holder the display is cleared, otherwise the
        // surface goes to the holder.
        if (mp == null || surface == null)
            return;

        if (callback == null) {
            mp.setDisplay(null);
        } else {
            callback.setSurface(surface);
        }
    }

    public final Player createMediaPlayer() {
        // RAW streams also receive the codec type; both kinds get the current paused flag and
        // protocol.
        return this.protocol == GallaRenProtocol.RAW
                ? new EncodedVideoStream(codecType,paused,protocol)
                : new FileVideoStream(paused,protocol);
    }

    @Nullable
    public Bitmap captureCurrentBitmap() {
        if(this.renderView!=null){
            return renderView.getCurrentBitmap();
        }

        return null;
    }

    @Nullable
    public Bitmap captureBitmap(int w, int h) {
        if(this.renderView!=null){
           return renderView.captureFrame(w,h);
        }

        return null;
    }

    public int getRenderViewWidth(){
        // Needs a render view; VtManager checks only that a player exists.
        return this.renderView.getRenderViewWidth();
    }

    public int getVideoHeight(){
        return this.videoHeight;
    }

    public int getVideoWidth(){
        return  this.videoWidth;
    }


    public final boolean isMediaPlayerActive() {
        // With states -1 to 4 this leaves PREPARED, PLAYING and PAUSED as active.
        return mediaPlayer != null && playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING;
    }

    public boolean isPlaying() {
        return isMediaPlayerActive() && mediaPlayer.isPlaying();
    }

    public void setInfoListener(Player.OnSeekCompleteListener listener){
        this.infoListener = listener;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDataSource(String url) {
        this.url = url;
    }

    public void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public final void attachPlayer(Player mp, RenderView.RenderHolder callback) {
        if (mp == null) {
            return;
        }
        // A non-null stream requires a non-null holder here.
        callback.attachPlayer(mp);
    }

    public boolean isRenderEnabled() {
        return renderEnabled;
    }

    public int getRenderViewHeight() {
        return renderView.getRenderViewHeight();
    }

    /**
     * Set once by initialize; createMediaPlayer picks the stream type from it.
     */
    public GallaRenProtocol protocol;
}

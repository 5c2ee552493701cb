/*
 * Wraps the platform MediaPlayer in a stack of layered views and keeps a few flags that every call
 * reads: prepared (the player may be queried and driven), playWhenReady (start as soon as
 * preparing ends), stopped (start must load the source again) and the source uri. setVideoURI
 * resets the player and prepares asynchronously, and the prepared callback then starts playback if
 * start() asked for it, so start() works whether it comes before or after the source is ready. The
 * TextureView's surface is handed to the player whenever both exist, whichever appears first.
 * Gestures, buffering, cover and controller visibility are all driven from the player's callbacks
 * and these flags.
 */
package com.dorratec.zyplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's video view (splash video, player screens, works and template previews): a surface
 * that plays one source, an overlay for the screen's own views, a gesture layer, a play button, a
 * buffering mark and a controller layer that a tap shows and hides.
 * <p>
 * It plays through the platform MediaPlayer: media3's ExoPlayer (androidx.media3:media3-exoplayer)
 * is not on the class path yet. The screens see only {@link VideoPlayer}, so the engine can change
 * behind it.
 */
public class ExoVideoView extends FrameLayout implements VideoPlayer, TextureView.SurfaceTextureListener {

    /** Told when the controller layer shows or hides (View.VISIBLE / View.GONE). */
    public interface ControllerVisibilityListener {
        /**
         * Called only when the controller's visibility really changes, never for a repeated value.
         */
        void onVisibilityChange(int visibility);
    }

    private final TextureView textureView;
    private final FrameLayout overlayFrameLayout;
    private final GestureView gestureView;
    private final ImageView playButton;
    private final ProgressBar bufferingView;
    private final FrameLayout controller;
    /** A picture over the video until its first frame shows (setShowCover). */
    private final ImageView coverView;

    /**
     * Null until initPlayer, and again after release; every method checks it before touching the
     * player.
     */
    @Nullable
    private MediaPlayer player;
    @Nullable
    private Surface surface;
    @Nullable
    private Uri uri;
    /**
     * True only between a finished prepare and the next reset, stop or release; MediaPlayer calls
     * such as seekTo, getDuration and pause are made only while it holds.
     */
    private boolean prepared;
    private boolean playWhenReady;
    private boolean loopPlay;
    private boolean stopWhenError;
    private boolean controllerEnabled = true;
    private boolean showControllerByDefault = true;
    private boolean shouldBuffering = true;
    private boolean videoPositionChange = true;
    /**
     * Set by stop(); start() then reloads the source, because a stopped MediaPlayer must be
     * prepared again before it can play.
     */
    private boolean stopped;

    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnPlayWhenReadyListener onPlayWhenReadyListener;
    private ControllerVisibilityListener controllerVisibilityListener;
    private GestureView.GestureListener gestureListener;

    public ExoVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Children are added bottom to top: video, cover, the screens' overlay, gesture layer,
        // buffering mark, play button, then the controller as the topmost layer.
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverView = new ImageView(context);
        coverView.setVisibility(GONE);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayFrameLayout = new FrameLayout(context);
        addView(overlayFrameLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureView = new GestureView(context);
        addView(gestureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bufferingView = new ProgressBar(context);
        bufferingView.setVisibility(GONE);
        addView(bufferingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setVisibility(GONE);
        playButton.setOnClickListener(v -> start());
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controller = new FrameLayout(context);
        controller.setVisibility(GONE);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---- the player

    /** Makes the player if there is none yet; a source set later plays on it. */
    public void initPlayer() {
        // Calling this again keeps the existing player and its listeners.
        if (player != null) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        mp.setOnPreparedListener(p -> {
            // Set before the outside listener runs, so it already sees a usable duration and
            // position and may call pause() to cancel the pending start.
            prepared = true;
            setBuffering(false);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
            // playWhenReady is read after the listener, so whatever the listener set wins.
            if (playWhenReady) {
                p.start();
                playButton.setVisibility(GONE);
            }
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setBuffering(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                setBuffering(false);
            }
            // The first drawn frame both ends buffering and uncovers the video.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                coverView.setVisibility(GONE);
            }
            // The answer tells MediaPlayer whether the info was consumed.
            return onInfoListener != null && onInfoListener.onInfo(this, what, extra);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            setBuffering(false);
            // Returning false makes MediaPlayer go on to call the completion listener, which then
            // shows the play button unless looping.
            boolean handled = onErrorListener != null && onErrorListener.onError(this, what, extra);
            if (stopWhenError) {
                stop();
            }
            return handled;
        });
        mp.setOnCompletionListener(p -> {
            // A looping player never completes visibly, so the play button is shown only for
            // one-shot playback.
            if (!loopPlay) {
                playButton.setVisibility(VISIBLE);
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        });
        mp.setOnSeekCompleteListener(p -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
        mp.setLooping(loopPlay);
        // The surface may already exist if the TextureView was laid out before the player was
        // made.
        if (surface != null) {
            mp.setSurface(surface);
        }
        player = mp;
    }

    /** Makes the player ahead of its source, as initPlayer does. */
    public void prepare() {
        initPlayer();
    }

    // ---- the cover

    public void setCoverScaleType(ImageView.ScaleType scaleType) {
        coverView.setScaleType(scaleType);
    }

    public void setCoverDrawableId(int drawableId) {
        coverView.setImageResource(drawableId);
    }

    /** Shows the cover until the video's first frame is drawn. */
    public void setShowCover(boolean show) {
        coverView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setVideoPath(@Nullable String path) {
        setVideoURI(path == null ? null : Uri.parse(path));
    }

    /** Loads the source and prepares it; it plays once ready if start() was called. */
    public void setVideoURI(@Nullable Uri uri) {
        this.uri = uri;
        initPlayer();
        // reset returns the player to its idle state, which setDataSource needs; loop flag and
        // surface are then set again so the new source keeps them.
        player.reset();
        prepared = false;
        stopped = false;
        player.setLooping(loopPlay);
        if (surface != null) {
            player.setSurface(surface);
        }
        // Each new source starts with the controller in its default state.
        setControllerVisible(showControllerByDefault);
        // A null source leaves the player reset and idle, with nothing to prepare.
        if (uri == null) {
            return;
        }
        try {
            player.setDataSource(getContext(), uri);
            setBuffering(true);
            // Asynchronous: the prepared callback clears buffering and starts playback if
            // playWhenReady is set.
            player.prepareAsync();
        } catch (Exception e) {
            setBuffering(false);
            // A bad path or unreadable source is reported as MEDIA_ERROR_UNKNOWN with extra
            // MEDIA_ERROR_IO; the player is stopped only when no listener handled it and
            // stopWhenError is on.
            boolean handled = onErrorListener != null
                    && onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            if (!handled && stopWhenError) {
                stop();
            }
        }
    }

    @Override
    public void start() {
        // Set first so that a prepare begun or already running below starts playback when it
        // finishes.
        setPlayWhenReady(true);
        // After stopPlayback or stop the source is loaded again; for example stop() then start()
        // resets, prepares, and then plays through the prepared callback.
        if ((player == null || stopped) && uri != null) {
            setVideoURI(uri);
        }
        // When not yet prepared nothing is started here; the prepared callback does it.
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
        }
        playButton.setVisibility(GONE);
    }

    @Override
    public void pause() {
        // Clearing the flag also keeps a prepare still in progress from starting playback.
        setPlayWhenReady(false);
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void pausePlayback() {
        pause();
    }

    /** Plays the source again from its start. */
    public void replay() {
        // Ignored while not prepared; after a stop the reload in start() begins at the start
        // anyway.
        seekTo(0);
        start();
    }

    /** Stops; the source stays set, start() loads it again. */
    public void stop() {
        setPlayWhenReady(false);
        // MediaPlayer.stop is only called on a prepared player; the flags are cleared either way.
        if (player != null && prepared) {
            player.stop();
        }
        prepared = false;
        stopped = true;
        setBuffering(false);
    }

    /** Stops and lets the player go. */
    public void stopPlayback() {
        stop();
        // The source is kept, so a later start() makes a new player and loads it again.
        release(false);
    }

    /** Drops the source; the player stays for the next one. */
    public void reset() {
        setPlayWhenReady(false);
        if (player != null) {
            player.reset();
        }
        prepared = false;
        // With no source left, start() has nothing to reload and does nothing until a new source
        // is set.
        uri = null;
        setBuffering(false);
    }

    public void release() {
        release(true);
    }

    /** Lets the player go; with clearSource the source is forgotten too. */
    public void release(boolean clearSource) {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        // Assigned directly rather than through setPlayWhenReady, so the play-when-ready listener
        // is not told.
        playWhenReady = false;
        if (clearSource) {
            uri = null;
        }
        setBuffering(false);
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isSeekable() {
        // Streams whose length is unknown report no positive duration and so count as not
        // seekable.
        return player != null && prepared && player.getDuration() > 0;
    }

    @Override
    public void seekTo(int positionMs) {
        if (player != null && prepared) {
            player.seekTo(positionMs);
        }
    }

    @Override
    public int getDuration() {
        // Before preparing, and after a stop or release, duration and position read as 0.
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // The listener hears only real changes; repeated start() or pause() calls stay silent.
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            if (onPlayWhenReadyListener != null) {
                onPlayWhenReadyListener.onPlayWhenReadyChanged(playWhenReady);
            }
        }
    }

    public void setLoopPlay(boolean loopPlay) {
        this.loopPlay = loopPlay;
        // Applied at once to a live player; setVideoURI and initPlayer apply it to later ones.
        if (player != null) {
            player.setLooping(loopPlay);
        }
    }

    /** With true, a playback error stops the player. */
    public void setStopWhenError(boolean stopWhenError) {
        this.stopWhenError = stopWhenError;
    }

    // ---- the layers

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }

    public void showPlayButton() {
        playButton.setVisibility(VISIBLE);
    }

    /** With false, no buffering mark shows while the source loads. */
    public void setShouldBuffering(boolean shouldBuffering) {
        this.shouldBuffering = shouldBuffering;
        if (!shouldBuffering) {
            bufferingView.setVisibility(GONE);
        }
    }

    private void setBuffering(boolean buffering) {
        // The mark shows only when buffering is reported and buffering display is allowed.
        bufferingView.setVisibility(buffering && shouldBuffering ? VISIBLE : GONE);
    }

    /** With false, horizontal drags no longer reach the gesture listener (no seeking by drag). */
    public void setVideoPositionChange(boolean videoPositionChange) {
        this.videoPositionChange = videoPositionChange;
    }

    public void setGestureListener(@Nullable GestureView.GestureListener listener) {
        gestureListener = listener;
        // The gesture layer gets this wrapper only once this method has run, so a single tap
        // toggles the controller only after a call, even one with null; the wrapper then forwards
        // each gesture to the listener stored above.
        gestureView.setGestureListener(new GestureView.GestureListener() {
            @Override
            public void onSingleTap(android.view.MotionEvent ev) {
                // The controller is toggled before the outside listener sees the tap.
                toggleController();
                if (gestureListener != null) {
                    gestureListener.onSingleTap(ev);
                }
            }

            @Override
            public void onDoubleTap(android.view.MotionEvent ev) {
                if (gestureListener != null) {
                    gestureListener.onDoubleTap(ev);
                }
            }

            @Override
            public void onDown(android.view.MotionEvent ev) {
                if (gestureListener != null) {
                    gestureListener.onDown(ev);
                }
            }

            @Override
            public void onUp(android.view.MotionEvent ev) {
                if (gestureListener != null) {
                    gestureListener.onUp(ev);
                }
            }

            @Override
            public void onHorizontalScroll(android.view.MotionEvent e1, android.view.MotionEvent e2, float dx, float dy) {
                // Horizontal drags are the only gesture that setVideoPositionChange can block.
                if (videoPositionChange && gestureListener != null) {
                    gestureListener.onHorizontalScroll(e1, e2, dx, dy);
                }
            }

            @Override
            public void onLeftVerticalScroll(android.view.MotionEvent e1, android.view.MotionEvent e2, float dx, float dy) {
                if (gestureListener != null) {
                    gestureListener.onLeftVerticalScroll(e1, e2, dx, dy);
                }
            }

            @Override
            public void onRightVerticalScroll(android.view.MotionEvent e1, android.view.MotionEvent e2, float dx, float dy) {
                if (gestureListener != null) {
                    gestureListener.onRightVerticalScroll(e1, e2, dx, dy);
                }
            }
        });
    }

    /** With false, the controller layer never shows. */
    public void setControllerEnabled(boolean enabled) {
        controllerEnabled = enabled;
        if (!enabled) {
            setControllerVisible(false);
        }
    }

    /** Whether the controller layer shows when a source starts (and now). */
    public void setMediaControllerDefault(boolean show) {
        showControllerByDefault = show;
        setControllerVisible(show);
    }

    public void toggleController() {
        // Shows the controller when it is hidden and hides it when it is visible; if disabled it
        // stays hidden.
        setControllerVisible(controller.getVisibility() != VISIBLE);
    }

    private void setControllerVisible(boolean visible) {
        // controllerEnabled overrides any request, so a disabled controller always ends up GONE.
        int visibility = visible && controllerEnabled ? VISIBLE : GONE;
        if (controller.getVisibility() != visibility) {
            controller.setVisibility(visibility);
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onVisibilityChange(visibility);
            }
        }
    }

    public void setControllerVisibilityListener(@Nullable ControllerVisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    public void setOnPreparedListener(@Nullable OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(@Nullable OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(@Nullable OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(@Nullable OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(@Nullable OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnPlayWhenReadyListener(@Nullable OnPlayWhenReadyListener listener) {
        onPlayWhenReadyListener = listener;
    }

    // ---- the surface

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        // The surface may arrive after the player; whichever comes second links them, here or in
        // initPlayer.
        surface = new Surface(texture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        // The player is detached first so it stops drawing before the surface is released.
        if (player != null) {
            player.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // True lets the TextureView release its SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The source is kept, so start() after the view is attached again builds a new player and
        // loads it.
        release(false);
    }
}

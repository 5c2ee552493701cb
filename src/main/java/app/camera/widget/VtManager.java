/*
 * Drives a single VtPlayer through one shared instance. prepare records stream id and URL, picks
 * the codec type from the video protocol and builds or reconfigures the player; until a player
 * exists, most calls that touch it return early with null, zero or closed answers. Pausing arms a
 * timer that rebuilds playback on the main thread once the pause outlasts pauseTimeoutSec. When
 * the player reports error code 3, the device-error listener is told and a 500 ms loop samples the
 * player's position value, reporting maximum progress to the frame listener once a full window
 * sums to 30 times its last entry.
 */
package app.camera.widget;

import base.BaseSelectorView;
import vt.PlayParams;
import vt.VtController;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.Player;
import app.util.collections.BoundedQueue;

import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;

import listeners.CompletionListener;
import listeners.DeviceErrorListener;
import listeners.FrameListener;
import listeners.SizeChangeListener;

import app.common.Logger;

import render.SelectorView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 负责视频传输模块播放器的构建
 */
public class VtManager implements VtController<SelectorView>  {

    public static final String TAG = "VtManager";
    /**
     * Milliseconds before the first stability sample and between later ones.
     */
    private static final int DELAY_SAMPLE = 500;
    /**
     * Capacity of the sample window; the check only decides once it is full, so the earliest
     * verdict comes after 30 × 500 ms = 15 s of unpaused sampling.
     */
    private static final int MAX_QUEUE_SIZE = 30;
    /**
     * Stays -1 until setStreamId or prepare supplies a track index.
     */
    public int streamId = -1;
    public Surface surface;
    public String url;
    public VtPlayer player;
    /**
     * Set by pause and cleared by resume; the restart timer and the sampling loop both read it.
     */
    public boolean paused;
    /**
     * Seconds; pause multiplies by 1000L so the delay is computed as a long.
     */
    public int pauseTimeoutSec = 30;
    public DeviceErrorListener errorListener;
    public CompletionListener completionListener;
    public FrameListener frameListener;
    /**
     * Replaced by each startStabilityCheck and dropped by release.
     */
    public BoundedQueue<Double> samples;
    public Handler sampleHandler;
    public BaseSelectorView<SelectorView> renderHolder;
    public Handler pauseHandler;
    /**
     * Bound to the main looper, so reportMaxProgress and startPlayback run on the UI thread
     * whichever thread posts them.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Player.OnErrorListener playerErrorHandler = new Player.OnErrorListener() {
        @Override
        public boolean onError(Player player, int what, int extra) {
            // Only code 3 alerts the device-error listener and starts sampling; every code,
            // handled or not, is reported back as handled by returning true.
            if (3 == what) {
                if (errorListener != null) {
                    errorListener.onDeviceError();
                }

                startStabilityCheck();
            }
            return true;
        }
    };

    /**
     * Every caller shares this one object and therefore its player, timers and listeners.
     */
    public static VtManager getInstance() {
        return SingletonHolder.getInstance();
    }


    @Override
    public void setSurface(@NonNull Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setStreamId(int trackIndex) {
        this.streamId = trackIndex;
    }



    @Override
    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public void setPauseTimeoutSec(int sec) {
        this.pauseTimeoutSec = sec;
    }

    @Override
    public void setErrorListener(DeviceErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public int getPauseTimeout() {
        return pauseTimeoutSec;
    }

    @Override
    public void resume() {
        if(isNotPrepared()){
            return;
        }

        // Clears the pause on the player and cancels the restart timer before restarting, so the
        // timer cannot rebuild playback after a resume.
        player.clearPausedState();
        paused = false;
        cancelPauseTimer();

        // start is only called when the player is not already playing.
        if (!isPlaying()) {
            start();
        }
    }

    @Nullable
    @Override
    public Bitmap captureFrame(int width, int height) {
        if(isNotPrepared()){
            return null;
        }
        return player.captureBitmap(width, height);
    }

    @Override
    public void setRenderSize(int width, int height) {
        if(isNotPrepared()){
            return;
        }
        player.setRenderSize(width, height);
    }

    @Nullable
    @Override
    public Bitmap getCurrentBitmap() {
        if(isNotPrepared()){
            return null;
        }
        return player.captureCurrentBitmap();
    }

    @Override
    public int getRenderViewHeight() {
        if(isNotPrepared()){
            return 0;
        }
        return player.getRenderViewHeight();
    }

    @Override
    public int getRenderViewWidth() {
        if(isNotPrepared()){
            return 0;
        }
        return player.getRenderViewWidth();
    }

    @Override
    public int getVideoHeight() {
        if(isNotPrepared()){
            return 0;
        }
        return player.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        if(isNotPrepared()){
            return 0;
        }
        return player.getVideoWidth();
    }

    @Override
    public boolean isClosed() {
        if(isNotPrepared()){
            return true;
        }
        return player.isReleased();
    }


    /**
     * Integer.MAX_VALUE with extra 0 serves as the maximum-progress signal; checkFrameStability
     * checks the listener before posting this.
     */
    private void reportMaxProgress() {
        frameListener.onFrameInfo(Integer.MAX_VALUE, 0);
    }


    @Override
    public void pause() {
        if(isNotPrepared()){
            return;
        }

        player.setPausedState();
        paused = true;

        cancelPauseTimer();
        // A no-argument Handler binds to the calling thread's looper, so pause must run on a
        // thread that has one.
        pauseHandler = new Handler();
        // With the default of 30 s the restart fires after 30000 ms unless resume or another pause
        // cancels it first.
        pauseHandler.postDelayed(
                this::restartIfPaused,
                pauseTimeoutSec * 1000L);
    }

    @Override
    public void release() {
        if(isNotPrepared()){
            return;
        }

        if (player != null) {
            // Listeners are detached before the player is released, so no player callback reaches
            // this manager during teardown.
            player.detachListeners();
            releasePlayer();
        }

        surface = null;
        cancelPauseTimer();
        cancelSampling();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (samples != null) {
            samples.clear();
            samples = null;
        }

        if (renderHolder != null ) {
            renderHolder.removeAllViews();
        }

        setFrameListener(null);
        setSizeChangeListener(null);
        setErrorListener(null);
    }

    @Override
    public void reset() {
        if(isNotPrepared()){
            return;
        }

        // Unlike release, reset keeps the frame and error listeners and the samples; only the size
        // listener is cleared.
        player.pausePlayer();
        releasePlayer();
        cancelPauseTimer();
        cancelSampling();

        setSizeChangeListener(null);

        if (renderHolder != null ) {
            renderHolder.removeAllViews();
        }
    }

    @Override
    public void start() {
        if(isNotPrepared()){
            return;
        }
        player.startPlayback();
    }

    public boolean isPlaying() {
        if(isNotPrepared()){
            return false;
        }

        return player.isPlaying();
    }

    @Override
    public void prepare(BaseSelectorView<SelectorView> renderHolder, @NonNull PlayParams params) {
        this.streamId = params.getStreamId();
        this.url = params.getUrl();
        VideoProtocol videoProtocol = params.getVideoProtocol();
        // 1 selects H.265 decoding, 0 any other codec
        int codecType = VideoProtocol.H265 ==  videoProtocol ? 1 : 0;
        // Updates an existing player; a newly built one gets codecType through initPlayer instead.
        setCodecType(codecType);
        initPlayer(renderHolder,codecType,params.getStreamProtocol());
    }

    @Override
    public void setFrameListener(FrameListener listener) {
        // The listener is stored even without a player, but it only reaches the player when one
        // exists.
        this.frameListener = listener;
        if(isNotPrepared()){
            return;
        }
        player.setFrameListener(listener);
    }

    @Override
    public void setSizeChangeListener(SizeChangeListener listener) {
        // Not stored here, so a size listener set before prepare is lost.
        if(isNotPrepared()){
            return;
        }
        player.setSizeChangeListener(listener);
    }


    /**
     * Also logs a warning on every call made without a player.
     */
    public final boolean isNotPrepared() {
        if(player == null){
            Logger.warn("call prepare() first");
            return true;
        }
        return false;
    }



    /**
     * Assumes a player and a sample window exist. Example: thirty readings of 1.0 sum to 30.0, the
     * entry at the last index times 30 is also 30.0, so progress is reported once and sampling
     * stops.
     */
    public final void checkFrameStability() {
        double milli = player.getCurrentPosition();
        samples.add(milli);

        double sum = 0;
        for (int i = 0; i < samples.size(); i++) {
            sum += samples.get(i);
        }

        // Rounding both sides to three decimals keeps floating error from thirty additions from
        // spoiling the equality test.
        sum = roundToThreeDecimals(sum);
        if (samples.getCapacity() == samples.size()) {
            final double last = samples.get(samples.getCapacity() - 1);
            if (sum == roundToThreeDecimals(last * samples.getCapacity())) {
                if (frameListener != null) {
                    mainHandler.post(this::reportMaxProgress);
                    cancelSampling();
                }
            }
        }
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so 0.1 + 0.2 = 0.30000000000000004
     * rounds HALF_UP to 0.3.
     */
    public final double roundToThreeDecimals(double val) {
        return new BigDecimal(val)
                .setScale(3, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Rebuilds playback: reset releases the current stream, then the render view is reattached and
     * a start requested before the completion listener is told.
     */
    private void startPlayback() {
        reset();

        final SelectorView renderView = getRenderView();

        player.attachRenderView(renderView);
        player.requestStart();

        if (completionListener != null) {
            completionListener.onComplete();
        }
    }

    /**
     * A VtPlayer is built only once; later calls reuse it, so its protocol stays as first given
     * while track, URL and surface are refreshed each time.
     */
    public final void initPlayer(BaseSelectorView<SelectorView>  view,
                            int codecType,@NonNull GallaRenProtocol protocol) {
        if (view == null) {
            Logger.warn("params error,prepare fail!");
            return;
        }

        renderHolder  = view;
        SelectorView renderView = getRenderView();

        if (player == null) {
            player = new VtPlayer(renderView.getContext(), codecType,protocol);
        }
        // Track, URL and surface must be set before requestStart, because opening a stream reads
        // them.
        player.setTrackIndex(streamId);
        player.setDataSource(url);
        player.setSurface(surface);
        player.attachRenderView(renderView);
        player.requestStart();
        player.setErrorListener(playerErrorHandler);
    }

    public final SelectorView getRenderView() {
        return renderHolder.getRenderView();
    }

    /**
     * Runs from the pause timer and hands the rebuild to the main thread, and only if the pause
     * was never lifted.
     */
    private void restartIfPaused() {
        if (paused) {
            mainHandler.post(this::startPlayback);
        }
    }

    public final void startStabilityCheck() {
        if(isNotPrepared()){
            return;
        }

        // Cancelling first keeps a single sampling loop alive at a time.
        cancelSampling();
        samples = new BoundedQueue<>(MAX_QUEUE_SIZE);
        // Bound to the calling thread's looper, like the pause timer.
        sampleHandler = new Handler();
        sampleHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!paused) { // do not check frames stability if stream is paused
                    checkFrameStability();
                }

                // When checkFrameStability reaches a verdict it nulls sampleHandler within this
                // same tick, and this check then ends the loop.
                if (sampleHandler != null) {
                    sampleHandler.postDelayed(this, DELAY_SAMPLE);
                }
            }
        }, DELAY_SAMPLE);
    }

    public final void cancelSampling() {
        if (sampleHandler != null) {
            // Drops every pending post, not only the sampling runnable; nulling the field makes
            // later cancels no-ops.
            sampleHandler.removeCallbacksAndMessages(null);
            sampleHandler = null;
        }
    }

    public final void cancelPauseTimer() {
        if (pauseHandler != null) {
            // Removes the pending restart; nulling lets the next pause install a fresh handler.
            pauseHandler.removeCallbacksAndMessages(null);
            pauseHandler = null;
        }
    }

    public final void releasePlayer() {
        // stopPlayback nulls the stream when it succeeds, leaving releasePlayer(true) nothing to
        // do; if stop throws, the stream is still set and releasePlayer resets and releases it.
        player.stopPlayback();
        player.releasePlayer(true);
    }

    public static class SingletonHolder {
        /**
         * The static instance keeps its surface, views and handlers for the life of the process.
         */
        @SuppressLint("StaticFieldLeak")
        public final static VtManager INSTANCE = new VtManager();

        public static VtManager getInstance(){
            return INSTANCE;
        }
    }

    /**
     * Does nothing without a player; prepare relies on initPlayer's constructor argument in that
     * case.
     */
    public void setCodecType(int codecType){
        if(player!=null){
            player.setCodecType(codecType);
        }
    }
}

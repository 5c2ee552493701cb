/*
 * Runs a video stream into a selector view and tracks its connection state. openInternal marks the
 * controller connecting, arms a 20-second timeout and asks the listener to open the link. On
 * success, startStream attaches a filter surface when there is one, prepares the player and starts
 * it once a positive size arrives. The first rendered frame cancels the timeout and marks it open.
 * Player errors, the timeout and close2 all end in the closed state and notify the listener.
 * applyScale fits the video into the view size captured at first layout. setPlayer must run before
 * any call that uses the player.
 */
package com.dorratec.videotransmission;

import base.BaseSelectorView;
import render.SelectorView;
import vt.PlayParams;
import vt.VtController;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.Surface;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import android.media.MediaPlayer;

import listeners.SizeChangeListener;

import com.dorratec.exfilter.FilterManager;
import com.dorratec.exfilter.module.ImageReaderType;

import app.common.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import scope.ScopeRenderer;

import app.video.ValueCallback2;

import annotation.Exposed;

/*
 * 图传播放以及 图传状态管控
 */
public class VideoTransmissionController <E extends SelectorView> {

    /**
     * State codes stored in state. The field stays 0 until setPlayer sets STATE_INIT.
     */
    public static final int STATE_INIT = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_RELEASED = 4;
    public static final int STATE_CLOSED = 5;
    public static final int STATE_OPEN = 6;


    public static final String TAG = "VtFilterManager";

    /**
     * Most methods use this without a null check, so setPlayer must come before them.
     */
    public VtController<E> player;
    public VideoTransmissionScale scale;
    public BaseSelectorView<E> view;

    public VideoTransmissionCallback listener;
    public FilterManager filterManager;
    public Size previewSize;

    /**
     * Handle for the pending timeout timer, or null when none is armed or after cancelTimeout.
     */
    public Disposable timeoutDisposable;

    /**
     * View size, captured once by updateFrameSize; while both are 0, applyScale does nothing.
     */
    public int frameWidth;
    public  int frameHeight;

    public int state;
    // 关闭图传
    public static boolean sDisableStream;

    public VideoTransmissionController(BaseSelectorView<E> view) {
        this(view, null, null);
    }

    public VideoTransmissionController(BaseSelectorView<E> view, FilterManager filterManager) {
        this(view, null, filterManager);
    }

    public VideoTransmissionController(BaseSelectorView<E> view, VideoTransmissionScale scale) {
        this(view, scale, null);
    }


    public VideoTransmissionController(BaseSelectorView<E> view, VideoTransmissionScale scale, FilterManager filterManager) {
        this.filterManager = filterManager;
        this.view = view;
        // frameWidth is still 0 here, so applyScale returns before it reaches the player, which
        // setPlayer has not set yet.
        setScale(scale == null ? VideoTransmissionScale.SCALE_ORIGINAL : scale);
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes this listener run only on the first layout pass.
                VideoTransmissionController.this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateFrameSize();
            }
        });
    }

    /*
     * 调用 openAsync 连接
     * */
    public void open3(PlayParams config) {
        // quite is false, so a failed open closes and reports a timeout at once instead of waiting
        // for the timer.
        openInternal(config, false);
    }

    // 是否正在连接
    public boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    public boolean isRunning() {
        return state == STATE_OPEN;
    }

    public boolean isActive() {
        return state == STATE_CONNECTING || state == STATE_OPEN;
    }

    /**
     * Runs when the player reports MEDIA_INFO_VIDEO_RENDERING_START. It stops the timeout before
     * setting STATE_OPEN so the timer cannot also fail the stream. It then sizes the filter to the
     * video.
     */
    private void onFirstFrame() {
        Logger.debug("首屏界面出现了");
        cancelTimeout();
        state = STATE_OPEN;
        updateFrameSize();
        if (filterManager != null) {
            filterManager.setRenderSize(getVideoWidth(), getVideoHeight());
        }
        if (listener != null) {
            listener.open();
        }
    }

    public final void updateFrameSize() {
        // Size is taken only while both fields are 0. If layout gave a 0×0 view, a later call,
        // such as the one on the first frame, tries again.
        if (this.frameWidth == 0 && this.frameHeight == 0) {
            this.frameWidth = view.getWidth();
            this.frameHeight = view.getHeight();
            applyScale();
        }
    }


    public Bitmap getCurrentBitmap() {
        return player.getCurrentBitmap();
    }

    /*
     * 视频原始分辨率的高
     */
    public int getVideoHeight() {
        return player.getVideoHeight();
    }


    /*
     * View的高度
     */
    public int getRenderViewHeight() {
        return player.getRenderViewHeight();
    }

    /*
     * render的宽度
     */
    public int getRenderViewWidth() {
        return player.getRenderViewWidth();
    }

    /*
     * 视频原始分辨率的宽
     */
    public int getVideoWidth() {
        return player.getVideoWidth();
    }


    /*
     * 获取当前缩放比例
     */
    public VideoTransmissionScale getScale() {
        return scale;
    }

    private void onPlayerError(final int frameworkErr, final int implErr) {
        Logger.error("图传出错了, frameworkErr: %s, implErr: %s", frameworkErr, implErr);
        // Read before failOpen changes state, so an error during connecting goes to onConnectError
        // and one after the first frame goes to onRunError.
        boolean isConnecting = isConnecting();

        if (listener != null) {
            if (isConnecting) {
                listener.onConnectError(frameworkErr, implErr);
            } else {
                listener.onRunError(frameworkErr, implErr);
            }
        }
        failOpen();
    }

    private void attachSurface() {
        final Surface surface = filterManager.attachTextureView(
                view.getRenderView(),
                view.getRenderView().getSurfaceCallback());
        player.setSurface(surface);
    }


    public void startImageReader(@Exposed ImageReaderType type, int skipInterval) {
        if (filterManager != null) {
            filterManager.openOscilloscope(getVideoWidth(), getVideoHeight(),
                    true, type, skipInterval);
        }
    }

    /**
     * The player pauses before the filter, and resume follows the same order.
     */
    public void pause() {
        player.pause();
        if (this.filterManager != null) {
            this.filterManager.onPause();
        }
    }

    /**
     * The surface is attached before prepare. When sDisableStream is set, it returns after
     * attaching, so no frame arrives and the timeout timer fails the open after 20 s.
     */
    public final void startStream(PlayParams config) {
        if (filterManager != null) {
            final Surface surface = filterManager.attachTextureView(
                    view.getRenderView(),
                    view.getRenderView().getSurfaceCallback()
            );

            player.setSurface(surface);
        }
        if (sDisableStream) {
            return;
        }
        player.prepare(view, config);
        player.setSizeChangeListener(new SizeChangeListener() {
            @Override
            public void onSizeChanged(int width, int height) {
                Logger.debug("图传准备好了");
                // Size reports with a zero or negative side are ignored, so playback starts only
                // once the stream has real dimensions.
                if (height > 0 && width > 0) {
                    applyScale();
                    startPlayer();
                    Logger.debug("图传开始了");
                }
            }
        });
    }

    /**
     * Resets only the player output, then reopens through the full connect path with a new timer.
     */
    public void restart(PlayParams config) {
        resetPlayer();
        open3(config);
    }

    /**
     * Closes first while connecting or open. After the filter manager is nulled, every filter call
     * guarded by a null check does nothing.
     */
    public void release() {
        if (isActive()) {
            close2();
        }
        player.release();
        if (filterManager != null) {
            filterManager.onDestroy();
            filterManager = null;
        }
        state = STATE_RELEASED;
    }

    /**
     * 仅reset底层视频输出
     */
    public void resetPlayer() {
        Logger.debug("图传 reset");
        player.reset();
        Logger.debug("图传 reset end");
    }

    public void resume() {
        player.resume();
        if (filterManager != null) {
            filterManager.onResume();
        }
    }

    public void setFrameListener(ScopeRenderer frameLister) {
        if (filterManager != null) {
            filterManager.setRecordController(frameLister);
        }
    }

    public void onSizeChanged(Size previewSize) {
        setPreviewSize(previewSize);
        // The new size is stored in any state but only applied while running. Before that, the
        // size listener in startStream applies it.
        if (isRunning()) {
            applyScale();
        }
    }


    public void setZoom(int zoom) {
        // The player's only such setting: how long (s) a paused stream is kept before it is rebuilt.
        player.setPauseTimeoutSec(zoom);
    }

    public void setPreviewSize(Size size) {
        this.previewSize = size;
    }

    public final void notifyVideoSize(int width, int height) {
        // The player gets the fitted size before the listener hears of it.
        player.setRenderSize(width, height);
        if (listener != null) {
            listener.onVideoSizeChanged(width, height);
        }
    }

    public final void failOpen() {
        cancelTimeout();
        // STATE_ERROR lasts only until close2 sets STATE_CLOSED, so callers afterwards see closed.
        state = STATE_ERROR;
        close2();
    }

    /**
     * Unlike close2, this neither resets the player nor calls closeAsync.
     */
    public final void markClosed() {
        state = STATE_CLOSED;
        if (listener != null) {
            listener.close();
        }
    }

    public final void startTimeoutTimer() {
        Logger.debug("开启计时任务");
        // The timer fires once after 20 s. The result goes to the main thread, so onComplete runs
        // there and touches state on that thread.
        Observable.timer(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reports a timeout, then fails the open, which also closes.
                        Logger.error("开启超时");
                        if (listener != null) {
                            listener.timeout();
                        }
                        failOpen();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the handle lets cancelTimeout stop the timer before it
                        // completes.
                        timeoutDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {

                    }
                });
    }

    public final void startPlayer() {
        player.start();
    }


    public void applyScale() {
        // Fits the source into the view. Example: a 1080×1920 view and 1920×1080 video give
        // videoRatio 1.78 > frameRatio 0.5625.
        if (this.frameWidth > 0 && this.frameHeight > 0) {
            double width = (double) getVideoWidth();
            double height = (double) getVideoHeight();
            // The preview size replaces the video size only when both of its sides are at least
            // 320.
            if (this.previewSize != null && this.previewSize.getWidth() >= 320 && this.previewSize.getHeight() >= 320) {
                // vt预览尺寸
                width = (double) this.previewSize.getWidth();
                height = (double) this.previewSize.getHeight();
            }

            // A zero video size, as before the stream reports one, leaves the render size
            // unchanged.
            if (!(width <= 0D) && !(height <= 0D)) {
                double videoRatio = width / height;
                double frameRatio = (double) frameWidth / (double) frameHeight;
                double dstWidth;
                double dstHeight;
                switch (scale) {
                    case SCALE_ORIGINAL:
                        // 原图原始比例，小于长宽则等比拉伸
                        if (videoRatio > frameRatio) {
                            dstWidth = (double) this.frameWidth;
                            dstHeight = height * (double) this.frameWidth / width;
                        } else {
                            dstHeight = (double) this.frameHeight;
                            dstWidth = width * (double) this.frameHeight / height;
                        }
                        break;
                    default:
                        // 优先屏幕，非原图那么进行全屏投影
                        if (videoRatio > frameRatio) {
                            dstHeight = (double) frameHeight;
                            dstWidth = width * (double) this.frameHeight / height;
                        } else {
                            dstWidth = (double) this.frameWidth;
                            dstHeight = height * (double) this.frameWidth / width;
                        }
                        break;
                }
                // The cast truncates the fractional part.
                this.notifyVideoSize((int) dstWidth, (int) dstHeight);
                Logger.debug("translateSize, width:" + dstWidth + " height" + dstHeight);
            }
        }
    }


    public void close2() {
        // The timer is cancelled first so it cannot fire failOpen on an already closed stream.
        cancelTimeout();
        this.resetPlayer();
        this.state = STATE_CLOSED;
        if (this.listener != null) {
            // closeAsync results are ignored; close is called right after without waiting for
            // them.
            this.listener.closeAsync(
                    success -> {
                    },
                    error -> {
                    }
            );
        }

        if (this.listener != null) {
            this.listener.close();
        }

    }


    public void openInternal(PlayParams config, boolean quite) {
        state = STATE_CONNECTING;
        // Cancelling before arming keeps only one timer live when open is called again.
        cancelTimeout();
        startTimeoutTimer();
        if (listener != null) {
            listener.onConnecting();
        }

        // Without a listener, nothing opens the link, and only the timer ends the attempt.
        if (listener != null) {
            listener.openAsync(
                    success -> onUdpOpenSuccess(config, success),
                    error -> onUdpOpenFailed(quite, error)
            );
        }
    }

    private void onUdpOpenSuccess(PlayParams config, Boolean success) {
        // open 成功
        Logger.debug("开启udp成功");
        startStream(config);
    }

    private void onUdpOpenFailed(boolean quite, Throwable error) {
        Logger.error("开启udp失败, errWaitTimeout:%s", quite);
        // With quite set, state stays connecting and the running timer reports the timeout later.
        if (quite) {
            return;
        }

        cancelTimeout();
        // Marks closed before timeout is reported, so the listener sees the closed state.
        this.markClosed();
        VideoTransmissionCallback localListener = this.listener;
        if (localListener != null) {
            localListener.timeout();
        }
    }

    public final void cancelTimeout() {
        Logger.debug("取消超时任务-------------");
        if (this.timeoutDisposable != null && !this.timeoutDisposable.isDisposed()) {
            this.timeoutDisposable.dispose();
            this.timeoutDisposable = null;
            Logger.debug("取消超时任务成功-------------");
        }
    }

    public void setScale(VideoTransmissionScale scale) {
        // Re-fits at once. Before the first layout this has no effect until frame size is known.
        this.scale = scale;
        applyScale();
    }

    public Bitmap captureFrame(int width, int height) {
        return player.captureFrame(width, height);
    }

    public void mute() {
        if (filterManager != null) {
            filterManager.closeReader(true);
        }
    }

    /**
     * Wires the first-frame and error callbacks, then sets STATE_INIT. Call this once before
     * opening.
     */
    public void setPlayer(VtController<E> player) {
        this.player = player;
        player.setFrameListener((type, extra) -> {
            if (type == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                onFirstFrame();
            }
        });
        // The player reports a broken stream (its error 3) without the codes.
        this.player.setErrorListener(() -> onPlayerError(3, 0));
        // This player asks for no surface: startStream attaches one before each prepare.
        this.state = STATE_INIT;
    }

    public void setListener(VideoTransmissionCallback listener) {
        this.listener = listener;
    }

    /**
     * Link control and state events. openAsync and closeAsync report through the two callbacks,
     * and the rest are fire-and-forget notifications.
     */
    public interface VideoTransmissionCallback {

        void openAsync(
                @Nullable ValueCallback2<Boolean> result,
                @Nullable ValueCallback2<Throwable> error
        );

        void closeAsync(
                @Nullable ValueCallback2<Boolean> result,
                @Nullable ValueCallback2<Throwable> error
        );

        void onConnecting();

        void onConnectError(final int frameworkErr, final int implErr);

        void onRunError(final int frameworkErr, final int implErr);

        void open();

        void timeout();

        void close();

        void onVideoSizeChanged(int width, int height);


    }
}

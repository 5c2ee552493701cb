/*
 * Drives the camera screen. It copies saved preview settings into the CameraView, picks shutter
 * icons, turns a target rectangle into encoded pan, tilt and zoom values, saves JPEG bytes, and
 * runs the zoom and storage tickers. Live pushing first calls prepareRecord, which binds the
 * view's DisplayRender, live record state and PCM source and creates the Pusher once.
 * startRecording then configures and starts the pusher, either at once for a given URL or after
 * the platform reports onStreamReady. stopRecording and release undo this wiring, and
 * RecordCallback writes pusher stats into the public rate fields that the elapsed timer shows.
 */
package com.dorratec.zyplay.app.camera;

import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import appcontext.AppContextHolder;
import app.live.LivePrefs;
import app.live2.LivePlatform2;
import app.live2.PlatformFactory;
import app.device.rx.StackTracePrinter;
import util.DeviceData;
import app.muxer.Logger;
import app.parameter.CameraParamObservable;
import app.camera.data.SettingsPreferences;
import filters.FilterConfig;
import com.dorratec.common.util.MediaScanner;
import config.StorageInfo;

import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.android.CameraView;
import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.live.data.api.entity.LiveInfo;
import com.dorratec.renderengine.business.display.DisplayRender;
import com.dorratec.zyplay.R;

import app.audio.record.LiveAudioBuffer;
import app.audio.record.LiveRecordState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import liveconfig.LiveConfig;
import live.pusher.DefaultPusher;
import live.pusher.Pusher;

public class CameraPresenter implements CameraContract.Presenter {

    public static final String TAG = "CameraPresenter";

    public CameraContract.View2 view;

    /**
     * recordStatus, pcmSource and renderer are set only by prepareRecord; startRecording and
     * stopRecording use them without null checks, so prepareRecord must succeed first.
     */
    public LiveRecordState recordStatus;
    public LiveAudioBuffer pcmSource;
    /**
     * Created lazily in prepareRecord and then reused for every later session; stopLive uses null
     * here to mean no session was ever prepared.
     */
    public Pusher streamer;
    public DisplayRender renderer;
    /**
     * Non-null only while a platform-created session exists; stopRecording deletes it and clears
     * the field.
     */
    public LivePlatform2 liveClient;

    public Disposable sessionDisposable;
    public Disposable storageTimer;
    /**
     * Handle of the running zoom ticker; kept so stopZoom and release can cancel it.
     */
    public Disposable zoomDisposable;

    public List<Integer> filterValues;

    public CameraPresenter(@NonNull CameraContract.View2 view) {
        this.view = Objects.requireNonNull(view);
    }

    @Override
    public void syncPreviewOptions(CameraView cameraView) {
        // Each preview option is set from the value stored in the shared settings singleton, so
        // the view matches the last saved choices.
        SettingsPreferences settings = SettingsPreferences.Holder.INSTANCE;
        cameraView.getPreviewFlash().set(settings.getProFlashMode());
        cameraView.getPreviewWbMode().set(settings.getProWbMode());
        cameraView.getMaskGrid().set(settings.getGridType());
        cameraView.getSpecialtyHdr().set(settings.getProHdrMode());
        cameraView.getRecordStabilize().set(settings.getStabilize());
    }

    @Override
    public void stopLive() {
        // A pusher exists only after prepareRecord, which also binds renderer, recordStatus and
        // pcmSource, so stopRecording is safe to reach past this check.
        if (streamer == null) {
            return;
        }
        streamer.stop();
        stopRecording();
    }

    @Override
    public void onLandscapeChanged(boolean left, boolean hasWideCam) {
    }

    @Override
    public void onRotationChanged(int rotation) {
        view.setRotation(rotation);
        applyRotation(rotation);
    }

    @Override
    public boolean isLiveSupported() {
        // The device state is read only when a device is connected, because && stops at the first
        // false.
        return DeviceManager.isConnected()
                && DeviceManager.Holder.INSTANCE.getDeviceState().isLiveEnabled();
    }

    @Override
    public void stopZoom() {
        if (zoomDisposable != null) {
            zoomDisposable.dispose();
            zoomDisposable = null;
        }
    }

    @Override
    public void startLive(String type, @Nullable String url, @Nullable String title) {
        // Fails when the view has no CameraView or render yet, and then nothing is started.
        if (!prepareRecord()) {
            return;
        }

        // A given URL is pushed to directly. An empty string passes this branch, but
        // startRecording returns early and onLiveStarted is skipped. liveClient is cleared so
        // stopRecording will not delete an earlier platform session.
        if (url != null) {
            startRecording(url);
            if (!TextUtils.isEmpty(url)) {
                view.onLiveStarted();
            }
            liveClient = null;
            return;
        }

        // If the factory returns null, the method returns quietly even though prepareRecord has
        // already bound the renderer and sources.
        liveClient = PlatformFactory.getPlatform(type);
        if (liveClient == null) {
            return;
        }

        // The stream is created with the current record resolution, e.g. 1920x1080.
        Size recordSize = view.getCameraView().getRecordSize().get().size;
        LiveConfig cfg = new LiveConfig(0);
        cfg.title = title;
        cfg.width = recordSize.getWidth();
        cfg.height = recordSize.getHeight();
        // The stored auth for this platform type is used, with an empty AuthData as the fallback
        // when none is saved.
        AccountManager.AuthData auth = LivePrefs.getInstance().getAuthData(type, new AccountManager.AuthData());
        liveClient.create(auth.access_token, "", "", cfg, new LivePlatform2.PlatformCallback() {
            @Override
            public void onContent(LiveInfo.KwaiContent content) {

            }

            @Override
            public void onError(int code) {
                stopElapsedTimer();
                view.onLiveError(code);
            }

            @Override
            public void onStreamReady(String url, String subscriberUrl) {
                // The view is told first, and then pushing starts to the URL the platform
                // supplied.
                view.onLiveStarted();
                startRecording(url);
            }
        });
    }

    @Override
    public void startZoom(boolean zoomIn) {
        // Cancels any earlier ticker so that only one zoom direction runs at a time.
        stopZoom();
        // Steps the preview zoom once every 30 ms on the main thread until stopZoom disposes it;
        // holding for 300 ms gives about 10 steps.
        Observable.interval(30, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved here so that stopZoom can cancel the interval started just above.
                        zoomDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        if (zoomIn) {
                            view.getCameraView().getPreviewZoom().zoomIn();
                        } else {
                            view.getCameraView().getPreviewZoom().zoomOut();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    @DrawableRes
    public int getCaptureIconRes(int appMode, int mode, int videoMode) {
        // Mode 1 picks a photo icon from picMode and then its sub-mode. For example, picMode 0
        // with singleShotMode 2 gives the 5s timer icon, and any combination that matches nothing
        // falls back to the single-shot icon.
        if (mode == 1) {
            SettingsPreferences settings = SettingsPreferences.Holder.INSTANCE;
            int picMode = settings.getPicMode();
            if (picMode == 0) {
                int photoMode = settings.getSingleShotMode();
                if (photoMode == 0) {
                    return R.drawable.selector_camera_capture_photo_single;
                } else if (photoMode == 1) {
                    return R.drawable.selector_camera_capture_photo_single_2s;
                } else if (photoMode == 2) {
                    return R.drawable.selector_camera_capture_photo_single_5s;
                } else if (photoMode == 3) {
                    return R.drawable.selector_camera_capture_photo_single_10s;
                } else if (photoMode == 4) {
                    return R.drawable.selector_camera_capture_photo_single_hdr;
                }
            } else if (picMode == 1) {
                int panMode = settings.getPanoramicMode();
                if (panMode == 0) {
                    return R.drawable.selector_camera_capture_pano_180;
                } else if (panMode == 1) {
                    return R.drawable.selector_camera_capture_pano_330;
                } else if (panMode == 2) {
                    return R.drawable.selector_camera_capture_pano_3x3;
                }
            } else if (picMode == 2) {
                int longMode = settings.getLongExposureMode();
                if (longMode == 0) {
                    return R.drawable.selector_camera_capture_photo_longexp_ghost;
                } else if (longMode == 1) {
                    return R.drawable.selector_camera_capture_photo_longexp_startail;
                }
            }

            return R.drawable.selector_camera_capture_photo_single_shot;
        }
        // Other modes pick by videoMode: 2 is normal, 6 and 7 are delay variants, and 5 is slow
        // only when appMode is 0, otherwise normal. Any other value gets the photo single-shot
        // icon.
        switch (videoMode) {
            case 2:
                return R.drawable.selector_camera_capture_video_normal;

            case 6:
                return R.drawable.selector_camera_capture_video_delay;
            case 7:
                return R.drawable.selector_camera_capture_video_delay_move;

            case 5:
                if (appMode == 0) {
                    return R.drawable.selector_camera_capture_video_slow;
                }
                return R.drawable.selector_camera_capture_video_normal;
        }
        return R.drawable.selector_camera_capture_photo_single_shot;
    }


    /** pan, tilt, zoom */
    @Override
    public int[] computeFocusParams(RectF raw, Boolean[] states, RectF win, boolean front) {
        // Zero means the target is centred; toPanValue encodes zero as 0x0800.
        int pan = 0;
        int tilt = 0;
        int zoom = 0;

        float winCx = win.centerX();
        float winCy = win.centerY();
        float cx = raw.centerX();
        float cy = raw.centerY();

        // An empty rectangle leaves all three values at zero, so the result is {0x800, 0x800,
        // 0x800}.
        if (!DeviceData.isEmpty(raw)) {
            // The horizontal offset is divided by the window centre x and capped at 1, with a 30
            // px dead zone. For win 0..1920 (centre 960) and cx 1440: diff 480, rate 0.5, pan 640.
            float diff = cx - winCx;
            float rate = Math.abs(diff) / winCx;
            rate = Math.min(1.0F, rate);
            if (diff > 30) {
                pan = (int) (1280 * rate);
            } else if (winCx - cx > 30) {
                pan = -(int) (1280 * rate);
            }

            // The sign is reversed relative to pan: a target above the centre (smaller y) gives a
            // positive tilt, up to 1536.
            diff = winCy - cy;
            rate = Math.abs(diff) / winCy;
            rate = Math.min(1.0F, rate);
            if (diff > 30) {
                tilt = (int) (1536 * rate);
            } else if (diff < -30) {
                tilt = -(int) (1536 * rate);
            }

            // The front camera inverts both axes. states[0] and states[1] each invert one axis
            // again, so states needs two non-null entries or unboxing throws.
            if (front) {
                pan = -pan;
                tilt = -tilt;
            }
            if (states[0]) {
                pan = -pan;
            }
            if (states[1]) {
                tilt = -tilt;
            }
        }

        // zoom is never changed here, so its encoded value is always 0x0800.
        final int panValue = toPanValue(pan);
        final int tiltValue = toPanValue(tilt);
        final int zoomValue = toPanValue(zoom);

        return new int[]{ panValue, tiltValue, zoomValue };
    }

    @Override
    public void saveImage(byte[] data) {
        // The write runs on the io scheduler. The result is a media Uri on success, or an
        // IOException that ends up as a logged warning on the main thread.
        Observable.just(data).flatMap(new Function<byte[], ObservableSource<Uri>>() {

            @Override
            public ObservableSource<Uri> apply(@NonNull byte[] param) {
                String fileName = BitRateCalculator.createFileName("PIC", "jpeg");
                Uri uri = FileUtil.createMediaUri(fileName);
                if (FileUtils2.saveBytes(AppContextHolder.getInstance().getContext(), param, uri)) {
                    MediaScanner.getInstance().scanFile(AppContextHolder.getInstance().getContext(), uri);
                    return Observable.just(uri);
                }
                return Observable.error(new IOException("Save image failed"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Uri>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Uri uri) {
                        // The saved file is scanned a second time by its real path once back on
                        // the main thread.
                        String realpath = FileUtils2.getRealPath(uri);
                        MediaScanUtil.scanPath(AppContextHolder.getInstance().getContext(), realpath);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.warn("Save image failed");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getFilterValue(int position) {
        // Returns 0 while no values are loaded; a position outside the list throws from List.get.
        if (filterValues != null) {
            return filterValues.get(position);
        }
        return 0;
    }

    @Override
    public boolean isStreamReady() {
        // Follows the same pattern as isLiveSupported, but checks the stream flag instead of the
        // live flag.
        return DeviceManager.isConnected()
                && DeviceManager.Holder.INSTANCE.getDeviceState().isStreamEnabled();
    }

    @Override
    public void startStorageTimer(CameraView cameraView) {
        // stopStorageTimer does not use its CameraView argument, so null is passed.
        stopStorageTimer(null);
        // Ticks at once and then every second on the main thread, showing elapsed time and free
        // space. For example, 5120 MB of free space shows as "5.0GB".
        storageTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) {
                        String timeStr = TimeUtil.formatDuration(seconds);
                        long mb = StorageInfo.getFreeSpaceMb();
                        float gb = mb / 1024f;
                        String free = String.format(Locale.getDefault(), "%.1fGB", gb);
                        view.showStorage(timeStr, free);
                    }
                }, new StackTracePrinter(0));
    }

    @Override
    public void stopStorageTimer(CameraView cameraView) {
        if (storageTimer != null) {
            storageTimer.dispose();
            storageTimer = null;
        }
    }

    /**
     * Set to defaults by startRecording and overwritten by RecordCallback.onStats; the elapsed
     * timer reads them on every tick. dataRate is only ever given 0 in this code.
     */
    public int frameRate;
    public int videoBitrate;
    public int audioSampleRate;      // 采样率
    public int dataRate;

    public CommonUtilHelper.TimeoutHandle elapsedTimer;

    public final void stopElapsedTimer() {
        // A handle that is already disposed stays in the field; startElapsedTimer replaces it
        // because its guard also checks isDisposed.
        if (elapsedTimer != null && !elapsedTimer.isDisposed()) {
            elapsedTimer.dispose();
            elapsedTimer = null;
        }
    }

    public final void startElapsedTimer() {
        // Keeps a second timer from starting when RecordCallback reports success more than once.
        if (elapsedTimer != null && !elapsedTimer.isDisposed()) {
            return;
        }
        // Starts at once and repeats every 1000 ms, passing the tick count as the elapsed value
        // together with the current rate fields.
        elapsedTimer = CommonUtilHelper.startInterval(0, 1000, new CommonUtilHelper.TickCallback() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onTick(Long tick) {
                view.updateRecordInfo(tick, frameRate, videoBitrate, audioSampleRate, dataRate);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final boolean prepareRecord() {
        CameraView cameraView = view.getCameraView();
        if (cameraView == null) {
            return false;
        }
        DisplayRender displayRender = cameraView.getDisplayRender();
        if (displayRender == null) {
            return false;
        }
        // One pusher is kept for the presenter's lifetime, so repeated sessions reuse it.
        if (streamer == null) {
            streamer = new DefaultPusher(cameraView.getContext());
        }
        renderer = displayRender;
        // The renderer is told whether the pusher uses hardware encoding before any frames are
        // routed to it.
        renderer.setHardwareEncoder(streamer.isHardwareEncoder());
        recordStatus = cameraView.getLiveRecord();
        pcmSource = cameraView.getLivePcm();
        return true;
    }

    /**
     * Encodes a signed offset around 0x800 (2048): zero gives 2048, a positive value v gives v +
     * 2048, and a negative value gives its magnitude. So 640 becomes 2688, and -640 becomes 640.
     */
    public final int toPanValue(float value) {
        if (value == 0) {
            return 0x0800;
        } else {
            return (int) (value > 0 ? value + 0x800 : Math.abs(value));
        }
    }

    @Override
    public void applyFilters(CameraView cameraView) {
        view.setFilters(FilterConfig.getFilterIds());
    }

    public final void applyRotation(int rotation) {
        // Maps each rotation code to a start and end angle: 0 gives 0 to -90, 2 gives 0 to 90, 1
        // gives 90 to 180, and anything else gives 90 to 0.
        if (rotation == 0) {
            view.animateRotation(0, -90);
        } else if (rotation == 2) {
            view.animateRotation(0, 90);
        } else if (rotation == 1) {
            view.animateRotation(90, 180);
        } else {
            view.animateRotation(90, 0);
        }
    }

    public final void stopRecording() {
        // Reverses startRecording's wiring. It needs prepareRecord to have bound renderer,
        // recordStatus and pcmSource, or these calls throw.
        renderer.setFrameListener(null);
        renderer.setLiveEnabled(false);
        // State 2 marks recording stopped; startRecording sets 1 when pushing begins.
        recordStatus.set(2);
        pcmSource.removeCallback(pcmCallback);
        if (liveClient != null) {
            liveClient.delete();
            liveClient = null;
        }
        stopElapsedTimer();
    }

    public final void startRecording(String url) {
        // Nothing is configured for a null or empty URL, so the live state is left untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Size recordSize = view.getCameraView().getRecordSize().get().size;
        int width = recordSize.getWidth();
        int height = recordSize.getHeight();
        frameRate = 30;
        // Estimated bitrate = width*height*fps*0.08/1000. For 1920x1080 at 30 fps:
        // 62208000*0.08/1000 = 4976.64, which rounds to 4977.
        videoBitrate = Math.round(width * height * frameRate * 0.08F / 1000);
        audioSampleRate = 44100;

        renderer.setPushState(streamer.getState());
        renderer.setLiveEnabled(true);
        streamer.setVideoParams(width, height, frameRate, videoBitrate, 2, audioSampleRate, 2, 96000);
        // RecordCallback later replaces these defaults with measured stats and starts the elapsed
        // timer when the pusher reports success.
        streamer.setListener(new RecordCallback(this));
        pcmSource.addCallback(pcmCallback);
        recordStatus.set(1);
        // The URL is given last, after the parameters, listener and PCM callback are in place.
        streamer.setUrl(url);
        // Each render frame callback forwards its seven values straight to the pusher's
        // setAudioParams.
        renderer.setFrameListener((internal, src, temp, guide, noiseFloor, bandwidth, guideFrequency) -> {
            streamer.setAudioParams(internal, src, temp, guide, noiseFloor, bandwidth, guideFrequency);
        });
    }

    /**
     * Kept as one final instance so that stopRecording can remove the same listener that
     * startRecording added.
     */
    public final CameraParamObservable.ParamListener<byte[]> pcmCallback = new CameraParamObservable.ParamListener<byte[]>() {
        @Override
        public void onValue(byte[] value, int step) {
            streamer.pushFrame(value);
        }
    };

    @Override
    public void onVideoSaved(String recordOutputFilePath) {
        // A null or empty path is ignored, so nothing is scanned.
        if (TextUtils.isEmpty(recordOutputFilePath)) {
            return;
        }
        MediaScanUtil.scanPath(AppContextHolder.getInstance().getContext(), recordOutputFilePath);
    }

    @Override
    public void release() {
        // release also clears the storage timer and the zoom ticker, leaving no repeating
        // subscriptions running.
        if (sessionDisposable != null) {
            sessionDisposable.dispose();
            sessionDisposable = null;
        }
        if (storageTimer != null) {
            storageTimer.dispose();
            storageTimer = null;
        }
        stopZoom();
        if (streamer != null) {
            // The listener is cleared before stopLive, so RecordCallback gets no further events
            // from this pusher during teardown.
            streamer.setListener(null);
            stopLive();
        }
    }

    @Override
    public void start() {
        // Registers this presenter with the view, which is the order the contract expects after
        // construction.
        view.setPresenter(this);
    }
}

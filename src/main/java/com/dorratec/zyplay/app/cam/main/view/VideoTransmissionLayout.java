/*
 * Hosts the live video-transmission preview. It inflates its layout, fetches four activity-scoped
 * view models and turns their live data into stream opening, closing, reconnection, recording and
 * on-screen overlays. Opening starts from a prepare-open state in openTransmission, which passes
 * the surface container, stream parameters built from the camera's media state and two callback
 * functions to fpvUseCase. It also registers a frame listener whose bitmaps and framebuffers come
 * back through the view model to the histogram texture. A close state stops the stream, records a
 * failure time once per opened session and tries a reconnect, which only proceeds while the camera
 * is ready and the view model reports being inside its fail window. Recording follows a parallel
 * save-state machine that writes to either a content URI descriptor or a file path, and the
 * descriptor stays open until the close state or the next save.
 */
package com.dorratec.zyplay.app.cam.main.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.video.ValueCallback2;

import com.dorratec.common.util.MediaScanUtil;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.device.DeviceManager;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.exfilter.widght.PictureAuxiliaryView;
import com.dorratec.protocol.message.bl.ccs.VideoParams;
import com.dorratec.videotransmission.VtfManager;
import com.dorratec.videotransmission.param.FpvEvent;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.videotransmission.param.PictureScaleParams;
import com.dorratec.videotransmission.param.TransmissionSettings;
import com.dorratec.vt.videotransmissioninterface.VideoProtocol;
import com.dorratec.vt.videotransmissioninterface.GallaRenProtocol;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.cam.widget.CamDragLayout;
import com.dorratec.zyplay.app.cam.widget.TouchFocusView;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.zy.gpunodeslib.ZYDiyTextureView;
import com.zy.gpunodeslib.ZYFramebuffer;

import app.databinding.LayoutBinding;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;

import transmission.TransmissionPairFunction;
import transmission.TransmissionStateSupplier;
import transmission.TransmissionResetSupplier;
import transmission.TransmissionStatusFunction;

import app.viewmodel.util.ViewAlphaUtil;

import tracking.TrackerViewModel;

import app.common.Logger;

import vtparams.VtParams;

import scope.ScopeProcessor;

import appcontext.AppContextHolder;


public class VideoTransmissionLayout extends FrameLayout {

    public static final int MODE_NORMAL = 0;
    /**
     * repullType only chooses which loading view showLoading reveals. The video-type repull event
     * sets MODE_REPULL_VIDEO_TYPE, while openTransmission and the ordinary repull event reset it
     * to MODE_NORMAL.
     */
    public static final int MODE_REPULL_VIDEO_TYPE = 1;
    /**
     * Returned by getCameraFocus, which startTracking hands to the tracker as its focus supplier.
     */
    public static final float DEFAULT_FOCUS = 1.0F;
    public int repullType = MODE_NORMAL;

    public VideoTransmissionViewModel viewModel;
    public CameraStateViewModel streamViewModel;
    public WifiConnectionViewModel settingsViewModel;
    public TrackerViewModel toolViewModel;

    public CamDragLayout dragLayout;
    public PictureAuxiliaryView auxiliaryView;
    public TouchFocusView touchFocusView;
    public TrackView trackView;
    public FrameLayout surfaceContainer;
    public ZYDiyTextureView textureView;
    public ImageView histogramView;
    public RadioGroup tabGroup;

    /**
     * Set by startSaveFpv and read at SAVE_FPV_STATE_CLOSE to media-scan the finished file. It is
     * left as an empty string when no save URI exists on SDK R or later, or when the URI yields no
     * path.
     */
    public String savePath;

    /**
     * Descriptor opened for a content-URI recording. closeSavePfd closes it at
     * SAVE_FPV_STATE_CLOSE and again before each new save, and then nulls it.
     */
    private ParcelFileDescriptor savePfd;

    /**
     * Last storage value at which free space was checked. A new check runs only once the reported
     * value has grown by at least 30000000 since then.
     */
    public long lastStorageCheck = 0;

    public LayoutBinding binding;

    /**
     * The call order matters: bindViews must run first, because the two observe methods and
     * setupViews dereference the view models and views it assigns. The context must be both a
     * FragmentActivity and a LifecycleOwner, or the casts below throw.
     */
    public VideoTransmissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutBinding.inflate(LayoutInflater.from(context), this, true);
        bindViews(binding);
        observeStreamEvents();
        observeAllLiveData();
        setupViews();
    }

    public final void setupViews() {

        textureView.setAlpha(0.75f);

        // A valid selection starts tracking on the mapped rectangle. An invalid one shows a toast
        // and stops transmission.
        trackView.setOnAreaSelectedListener(new TrackView.AreaSelectedListener() {
            @Override
            public void onAreaSelected(RectF area, RectF mappedRect) {
                startTracking(mappedRect);
            }

            @Override
            public void onAreaInvalid() {
                ToastUtil.show(trackView, R.string.hint_track_lock_target_failed);
                stopTrackingTarget();
            }

            public void onSelectCanceled() {
            }
        });

        // Each tap on the focus overlay is converted by focusAtPoint into a device focus point.
        touchFocusView.setOnTouchListener((TouchFocusView.FocusTouchListener) (x, y) -> focusAtPoint(this, x, y));

        // Inflating with tabGroup as root attaches one radio tab per image reader type, so the tab
        // index matches the index that indexOfType returns in updateHistogramType.
        for (int i = 0; i < viewModel.getImageReaderTypes().length; i++) {
            inflate(getContext(), R.layout.item_tab_rb, tabGroup);
        }
    }

    public final void bindViews(LayoutBinding view) {
        dragLayout = view.dragLayout;
        auxiliaryView = view.auxiliaryView;
        touchFocusView = view.touchFocusView;
        trackView = view.trackView;
        surfaceContainer = view.surfaceContainer;
        textureView = view.textureView;
        histogramView = view.histogramView;
        tabGroup = view.tabGroup;

        // A provider built from the activity returns the same view model instances to every view
        // in that activity, so state is shared with the rest of the screen.
        FragmentActivity activity = ((FragmentActivity) getContext());
        ViewModelProvider provider = new ViewModelProvider(activity);
        settingsViewModel = provider.get(WifiConnectionViewModel.class);
        toolViewModel = provider.get(TrackerViewModel.class);
        viewModel = provider.get(VideoTransmissionViewModel.class);
        streamViewModel = provider.get(CameraStateViewModel.class);

        view.switchButton.setOnClickListener(v -> viewModel.switchImageReaderType());
    }

    public final void observeStreamEvents() {
        streamViewModel.mediaState.getVideoParamsLiveData().observe(((LifecycleOwner) getContext()), videoParams -> {
            Logger.debug("videoParams: %s", videoParams);
        });
        // Both repull events reopen the stream with parameters rebuilt from the current media
        // state. They differ only in repullType, which decides whether the ordinary or the
        // video-type loading view appears.
        streamViewModel.camEvents.observe(((LifecycleOwner) getContext()), event -> {
            if (event == null)
                return;
            switch (event) {
                case WIFI_EVENT_REPULL_STREAM:
                    Logger.debug("WIFI_EVENT_REPULL_STREAM");
                    repullType = MODE_NORMAL;
                    viewModel.fpvUseCase.openStream(getVTParams());
                    break;
                case WIFI_EVENT_REPULL_STREAM_BECAUSE_VIDEO_TYPE:
                    Logger.debug("WIFI_EVENT_REPULL_STREAM_BECAUSE_VIDEO_TYPE");
                    repullType = MODE_REPULL_VIDEO_TYPE;
                    viewModel.fpvUseCase.openStream(getVTParams());
                    break;
                default:
                    break;
            }
        });
    }

    public final void observeAllLiveData() {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();
        // region 视频传输
        viewModel.fpvUseCase.getStateLiveData().observe(lifecycleOwner, new Observer<VideoTransmissionState>() {

            // Lives as long as this observer. It makes recordFailTime run once for each
            // open-to-close transition, not on every close.
            public boolean wasOpened = false;

            @Override
            public void onChanged(VideoTransmissionState videoTransmissionState) {
                Logger.debug("getVTStateLiveData: %s", videoTransmissionState);
                switch (videoTransmissionState) {
                    case VT_STATE_PREPARE_OPEN:
                        setVisibility(VISIBLE);
                        openTransmission();
                        break;
                    case VT_STATE_OPEN:
                        hideLoading();
                        setVisibility(VISIBLE);
                        auxiliaryView.setVisibility(VISIBLE);
                        setControlsVisible(true);
                        // The image reader type is pushed again once the stream is open, so the
                        // scope mode chosen earlier applies to the new session.
                        viewModel.fpvUseCase.setImageReaderType(viewModel.getImageReaderType());
                        wasOpened = true;
                        break;
                    case VT_STATE_PREPARE_CLOSE:
                        viewModel.fpvUseCase.prepareStop();
                        break;
                    case VT_STATE_CLOSE:
                        hideLoading();
                        setVisibility(INVISIBLE);
                        auxiliaryView.setVisibility(INVISIBLE);
                        // The stream is stopped and the drag layout's children reset before the
                        // reconnect attempt, so a reopened session starts from default control
                        // positions.
                        viewModel.fpvUseCase.stopStream();
                        dragLayout.resetChildPosition();
                        setControlsVisible(false);
                        if (wasOpened) {
                            wasOpened = false;
                            viewModel.recordFailTime();
                        }
                        // reconnectStream does nothing unless the camera is ready and the view
                        // model is inside its fail window.
                        reconnectStream();
                        break;
                }
            }
        });

        streamViewModel.cameraState.getCameraReadyLive().observe(lifecycleOwner, b -> {
            if (b != null && b) {
                // The user is switched to the current Wi-Fi SSID before reconnecting, so the view
                // model holds that user's state when the stream reopens.
                String ssid = settingsViewModel.connectUseCase.getSsid();
                viewModel.changeUser(ssid);
                reconnectStream();
            }
        });

        viewModel.getFpvEvents().observe(lifecycleOwner, fpvEvent -> onFpvEvent(this, fpvEvent));

        viewModel.getSaveFpvState().observe(lifecycleOwner, saveFpvState -> {
            Logger.debug("getSaveFpvEventLiveData: %s", saveFpvState);
            switch (saveFpvState) {
                case SAVE_FPV_STATE_PREPARE_OPEN:
                    startSaveFpv();
                    break;
                case SAVE_FPV_STATE_OPEN:
                    ToastUtil.show(getContext().getString(R.string.cam_tip_open_save_fpv));
                    break;
                case SAVE_FPV_STATE_PREPARE_CLOSE:
                    viewModel.fpvUseCase.stopSaving();
                    break;
                case SAVE_FPV_STATE_CLOSE:
                    // savePath is empty when recording went only to a descriptor, or when no path
                    // was resolved, so in those cases no media scan is requested.
                    if (!TextUtils.isEmpty(savePath)) {
                        MediaScanUtil.scanFile(AppContextHolder.getInstance().getAppContext(), savePath);
                    }
                    closeSavePfd();
                    ToastUtil.show(getContext().getString(R.string.cam_tip_close_save_fpv));
                    break;
                case SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY:
                    ToastUtil.show(getContext().getString(R.string.cam_tip_save_fpv_low_memory));
                    break;
                case SAVE_FPV_STATE_CLOSE_CASE_EMPTY_PATH:
                    ToastUtil.show(getContext().getString(R.string.save_failed));
                    break;
                default:
                    break;
            }
        });

        viewModel.fpvUseCase.getStorageLiveData().observe(lifecycleOwner, newValue -> {
            // This throttles free-space checks. For example, with lastStorageCheck at 0, a value
            // of 29999999 is skipped, while 30000000 runs a check and becomes the new baseline.
            if (newValue != null && newValue - lastStorageCheck >= 30000000L) {
                lastStorageCheck = newValue;
                if (!hasEnoughStorage()) {
                    Logger.error("checkStorage enough!!!");
                    // The low-memory state is set before saving stops. That path shows its own
                    // toast and never reaches SAVE_FPV_STATE_CLOSE, which is why startSaveFpv
                    // closes any leftover descriptor.
                    viewModel.fpvUseCase.setSaveFpvState(SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY, true);
                    viewModel.fpvUseCase.stopSaving();
                }
            }
        });

        viewModel.getTransmitting().observe(lifecycleOwner, b -> {
            if (b) {
                trackView.setVisibility(VISIBLE);
            } else {
                // The selection is cleared before the track view is hidden, so no stale rectangle
                // reappears when transmission resumes.
                trackView.invalidateSelection();
                trackView.setVisibility(GONE);
            }
        });

        viewModel.getStopSignal().observe(lifecycleOwner, b -> {
            // Only a false signal cancels tracking; a true one is ignored.
            if (b) {
                return;
            }
            clearHints();
        });
        // endregion

        // region 外部辅助
        viewModel.transmissionController.getModeLiveData().observe(lifecycleOwner, mode -> {
            auxiliaryView.applyAuxiliaryLineMode(mode);
        });
        viewModel.transmissionController.getTouchFocusLiveData().observe(lifecycleOwner, mode -> {
            // Only TOUCH_OFF hides the focus overlay; every other mode shows it.
            touchFocusView.setVisibility(mode == TouchFocusMode.TOUCH_OFF ? GONE : VISIBLE);
        });
        viewModel.transmissionController.getBoxLiveData().observe(lifecycleOwner, box -> {
            auxiliaryView.applySafetyBox(box);
        });
        viewModel.transmissionController.getFrameLiveData().observe(lifecycleOwner, frame -> {
            auxiliaryView.applyGuideFrame(frame);
        });
        viewModel.transmissionController.getToggleLiveData().observe(lifecycleOwner, VideoTransmissionLayout::ignoreBoolean);
        viewModel.transmissionController.getParamLiveData().observe(lifecycleOwner, VideoTransmissionLayout::ignoreParam);
        viewModel.transmissionController.getMirrorLiveData().observe(lifecycleOwner, VideoTransmissionLayout::ignoreMirrorMode);
        viewModel.transmissionController.getConfigLiveData().observe(lifecycleOwner, VideoTransmissionLayout::ignoreSettingsState);
        // endregion

        // region 曝光/波形
        viewModel.transmissionController.getTypeLiveData().observe(lifecycleOwner, this::updateHistogramType);
        // The vector oscilloscope is drawn through the four-argument overload, and every other
        // reader type through the default call.
        viewModel.getFrameBuffer().observe(lifecycleOwner, txe -> {
            ImageReaderType imageReaderType = viewModel.transmissionController.getReaderType();
            if (imageReaderType == ImageReaderType.VECTER_OSCILLOSCOPE) {
                textureView.displayFramebuffer(txe, false, 1, 0);
            } else {
                textureView.displayFramebuffer(txe);
            }
        });
        // endregion
    }

    public void hideTrackView() {
        trackView.setVisibility(GONE);
    }

    /**
     * The pair's first element receives success and its second receives failure. The method
     * returns a null Void so it can serve as a Function body.
     */
    public static Void registerStopCallback(VideoTransmissionLayout layout, Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>> callback) {
        DeviceManager.DeviceHolder.getInstance().addStopCallback(new StopCallback(layout, callback.first, callback.second));
        return null;
    }

    /**
     * Returns false for any layout argument.
     */
    public static boolean alwaysFalse(VideoTransmissionLayout layout) {
        return false;
    }

    /**
     * Returns false for any layout argument.
     */
    public static boolean alwaysFalseCheck(VideoTransmissionLayout layout) {
        return false;
    }

    public final boolean isTrackDisabled() {
        return false;
    }

    public final boolean isOverlayDisabled() {
        return false;
    }

    // No-op observers for values this view does not display.
    public static void ignoreBoolean(Boolean b) {
    }

    public static void ignoreParam(TransmissionSettings settings) {
    }

    public static void ignoreMirrorMode(Mirror mode) {
    }

    public static void ignoreSettingsState(PictureScaleParams state) {
    }

    public static void ignoreMirror(Mirror mirror) {

    }

    public static void ignoreStateParam(PictureScaleParams boxParam) {

    }

    public static void ignoreSettingsChange(TransmissionSettings settings) {

    }


    /**
     * A null type is ignored. Otherwise the texture is cleared to transparent before the
     * background changes, so no frame from the previous scope stays on screen.
     */
    public final void updateHistogramType(ImageReaderType type) {
        if (type == null) return;
        textureView.clearWithColor(Color.TRANSPARENT);
        switch (type) {
            // Both oscilloscope and histogram types use the same cross-histogram background. Only
            // the vector oscilloscope uses the oscilloscope image.
            case OSCILLOSCOPE:
            case RGB_OSCILLOSCOPE:
                histogramView.setBackgroundResource(R.drawable.pic_xj_crosshistogram);
                break;
            case HISTOGRAM:
            case RGB_HISTOGRAM:
                histogramView.setBackgroundResource(R.drawable.pic_xj_crosshistogram);
                break;
            case VECTER_OSCILLOSCOPE:
                histogramView.setBackgroundResource(R.drawable.pic_xj_oscilloscope);
                break;
        }
        // The checked tab follows the view model's current reader type, not the type argument. A
        // child that is not a RadioButton is left alone.
        View childAt = tabGroup.getChildAt(viewModel.indexOfType(viewModel.getImageReaderType()));
        if (childAt instanceof RadioButton) {
            ((RadioButton) childAt).setChecked(true);
        }
        viewModel.fpvUseCase.setImageReaderType(type);
        dragLayout.requestLayout();
    }

    // Maps the touched view point to the video resolution and sends it to the device as focus point.
    public static void focusAtPoint(VideoTransmissionLayout layout, float x, float y) {
        Pair<Float, Float> xy = CameraUtils.mapScreenToResolution(x, y, layout.getVTFManager().getVideoWidth(), layout.getVTFManager().getVideoHeight(), layout.getVTFManager().getViewWidth(), layout.getVTFManager().getViewHeight());
        // A single focus is requested only in TOUCH_PHOTO mode; any other mode sends focusOnce as
        // false.
        boolean focusOnce = layout.viewModel.transmissionController.getTouchFocusLiveData().getValue() == TouchFocusMode.TOUCH_PHOTO;
        // Mapped coordinates are truncated toward zero, for example 123.7 becomes 123. No
        // completion callback is passed.
        DeviceManager.DeviceHolder.getInstance().setFocusPoint(((int) ((float) xy.first)), ((int) ((float) xy.second)), focusOnce, null);
    }

    /**
     * The pair's first element receives success and its second receives failure. The method
     * returns a null Void so it can serve as a Function body.
     */
    public static Void registerStartCallback(VideoTransmissionLayout layout, Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>> callback) {
        DeviceManager.DeviceHolder.getInstance().addStartCallback(new StartCallback(layout, callback.first, callback.second));
        return null;
    }

    /**
     * Passed to openFpv as its first function argument, bound to this layout.
     */
    public final Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, Void> createErrorCallback() {
        return new TransmissionPairFunction(this);
    }

    /**
     * Passed to openFpv as its second function argument, bound to this layout.
     */
    public final Function<Pair<ValueCallback2<Boolean>, ValueCallback2<Throwable>>, Void> createStateCallback() {
        return new TransmissionStatusFunction(this);
    }

    public static void hideLoadingFromLayout(VideoTransmissionLayout layout) {
        layout.hideLoading();
    }

    public final void setControlsVisible(boolean visible) {
        dragLayout.setVisibility(ViewAlphaUtil.toVisibility(visible, Boolean.TRUE));
    }

    public static void setControlsVisibleFromLayout(VideoTransmissionLayout layout, boolean visible) {
        layout.setControlsVisible(visible);
    }

    public static void onTrackTargetSelected(VideoTransmissionLayout layout, RectF rect) {
        layout.startTracking(rect);
    }

    public static void resetTracking(VideoTransmissionLayout layout) {
        layout.stopTrackingTarget();
    }

    public static void reconnectFromLayout(VideoTransmissionLayout layout) {
        layout.reconnectStream();
    }

    public void startSaveFpv() {
        Logger.debug("startSaveFpv");
        // The storage check runs before any URI or file is created, so a low-space request leaves
        // nothing behind.
        if (!hasEnoughStorage()) {
            viewModel.fpvUseCase.setSaveFpvState(SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY, true);
            return;
        }
        Uri vtSaveUri = getVtSaveUri();
        // With no save URI on SDK R or later, savePath stays empty. The save can then only fail
        // into the empty-path state, because the descriptor branch below also needs a URI.
        savePath = vtSaveUri == null ? "" : FileUtils2.getPathFromUri(vtSaveUri);
        if (vtSaveUri == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Before SDK R, a missing URI falls back to a timestamped MP4 in the Album directory.
            savePath = FileUtil.getDir("Album").getAbsolutePath() + File.separator + "FPV_" + System.currentTimeMillis() + ".mp4";
        }

        // A low-memory stop never reaches SAVE_FPV_STATE_CLOSE, so its descriptor is closed here.
        closeSavePfd();
        FileDescriptor fd = null;
        // A descriptor is only tried on SDK O or later with a URI. If opening it fails, fd stays
        // null and the code falls back to savePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && vtSaveUri != null) {
            try {
                savePfd = getContext().getContentResolver().openFileDescriptor(vtSaveUri, "rw");
                fd = savePfd.getFileDescriptor();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The save fails only when there is neither a path nor a descriptor.
        if (TextUtils.isEmpty(savePath) && fd == null) {
            viewModel.fpvUseCase.setSaveFpvState(SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_EMPTY_PATH, true);
            return;
        }
        // The descriptor is preferred whenever it opened, even if savePath is also set.
        if (fd != null) {
            viewModel.fpvUseCase.saveToDescriptor(fd, getVideoProtocol());
        } else {
            viewModel.fpvUseCase.saveToPath(savePath, getVideoProtocol());
        }
    }

    public final boolean hasEnoughStorage() {
        // The threshold is 500 * 1024 * 1024 = 524,288,000, compared with FileUtil.getFreeSpace().
        return FileUtil.getFreeSpace() >= 500L * 1024 * 1024;
    }

    /**
     * Each call builds a new name from the current millisecond time. A null result means no save
     * URI could be made.
     */
    private Uri getVtSaveUri() {
        String name = "FPV_" + System.currentTimeMillis() + ".mp4";
        Uri uri = FileUtil.createSaveUri(name);
        return uri;
    }

    /**
     * Nulling the field after closing makes repeated calls harmless; a failed close is only
     * printed.
     */
    private void closeSavePfd() {
        if (savePfd != null) {
            try {
                savePfd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            savePfd = null;
        }
    }

    private float getCameraFocus() {
        return DEFAULT_FOCUS;
    }

    public boolean isUdpPath() {
        // Compares the media state's stream URL against the prefix "udp", case-sensitively.
        return getVTPath().startsWith("udp");
    }

    /**
     * Both conditions must hold: the camera-ready value must be true (null counts as not ready)
     * and the view model must be inside its fail window.
     */
    public final void reconnectStream() {
        Boolean b = streamViewModel.cameraState.getCameraReadyLive().getValue();
        if (b != null && b) {
            if (viewModel.isWithinFailWindow()) {
                Logger.debug("重连图传");
                viewModel.fpvUseCase.reconnect();
            }
        }
    }

    public final void openTransmission() {
        repullType = MODE_NORMAL;
        VtParams vtParams = getVTParams();
        Logger.debug("打开图传的参数: %s", vtParams);
        // The surface container becomes the video surface's parent. The final true and null are
        // passed through to openFpv unchanged.
        viewModel.fpvUseCase.openFpv(surfaceContainer, vtParams, createErrorCallback(), createStateCallback(), null, true);
        // Every scope bitmap type goes through one path, postFrameBitmap. Framebuffers go to
        // postFrameBuffer, which feeds the getFrameBuffer observer that draws on textureView.
        viewModel.fpvUseCase.addFrameListener(new ScopeProcessor(null, null, null, -1) {
            @Override
            public void onHistogramBitmap(Bitmap bitmap) {
                dispatchBitmap(bitmap);
            }

            @Override
            public void onOscilloscopeBitmap(Bitmap bitmap) {
                dispatchBitmap(bitmap);
            }

            @Override
            public void onRgbOscilloscopeBitmap(Bitmap bitmap) {
                dispatchBitmap(bitmap);
            }

            @Override
            public void onRgbHistogramBitmap(Bitmap bitmap) {
                dispatchBitmap(bitmap);
            }

            @Override
            public void onVectorScopeBitmap(Bitmap bitmap) {
                dispatchBitmap(bitmap);
            }

            @Override
            public void onFramebuffer(ZYFramebuffer framebuffer) {
                viewModel.postFrameBuffer(framebuffer);
            }

            public final void dispatchBitmap(Bitmap bitmap) {
                viewModel.postFrameBitmap(bitmap);
            }
        });
    }

    public final void showLoading() {
        // The loading view shown depends on why the stream is opening, while hideLoading below
        // hides both regardless.
        if (repullType == MODE_REPULL_VIDEO_TYPE) {
            binding.repullLoading.rootView.setVisibility(VISIBLE);
        } else {
            binding.loadingView.setVisibility(VISIBLE);
        }
    }

    public final void hideLoading() {
        binding.loadingView.setVisibility(GONE);
        binding.repullLoading.rootView.setVisibility(GONE);
    }

    public final void startTracking(RectF area) {
        // The tracker receives live inputs rather than values: frames through getFrame, focus
        // through getCameraFocus, two state suppliers bound to this layout, and callbacks for
        // rectangle updates and target loss.
        toolViewModel.startTracking(area, this::getFrame, this::getCameraFocus, new TransmissionStateSupplier(this), new TransmissionResetSupplier(this), this::updateTrackRect, this::onTrackLost);
    }

    public static void openTransmissionFromLayout(VideoTransmissionLayout layout) {
        layout.openTransmission();
    }

    public static void onFpvEvent(VideoTransmissionLayout layout, FpvEvent fpvEvent) {
        Logger.debug("getFpvEventLiveEvent: %s", fpvEvent);
        switch (fpvEvent) {
            case LOADING:
                layout.showLoading();
                break;
            case RUN_ERR:
                ToastUtil.show(ResourceUtil.getString(layout.getContext(), R.string.cam_vt_close));
                break;
            case TIMEOUT:
            case OPEN_ERR:
                // Open failures and timeouts show a toast only outside the fail window, the same
                // window in which reconnectStream keeps retrying.
                if (!layout.viewModel.isWithinFailWindow())
                    ToastUtil.show(ResourceUtil.getString(layout.getContext(), R.string.cam_vt_open_fail));
                break;
        }
    }

    public static VideoTransmissionViewModel viewModelOf(VideoTransmissionLayout layout) {
        return layout.viewModel;
    }

    /**
     * Returns null when the manager has no current frame. Otherwise the frame is scaled to the
     * size toolViewModel.downscaleSize picks from its width and height.
     */
    private Bitmap getFrame() {
        Bitmap bitmap = getVTFManager().getBitmap();
        if (bitmap == null) {
            return null;
        }
        Size size = toolViewModel.downscaleSize(bitmap.getWidth(), bitmap.getHeight());
        bitmap = BitmapUtil.scale(bitmap, size.getWidth(), size.getHeight());
        return bitmap;
    }

    private VtfManager getVTFManager() {
        return viewModel.fpvUseCase.getVtfManager();
    }

    public final void updateTrackRect(RectF rect) {
        trackView.setSelectionRect(rect);
    }

    /**
     * A lost target shows a toast and then stops transmission, the same path as an invalid
     * selection.
     */
    public final void onTrackLost(Void unused) {
        ToastUtil.show(ResourceUtil.getString(getContext(), R.string.track_obj_lost));
        stopTrackingTarget();
    }

    public final void clearHints() {
        toolViewModel.cancelTracking();
    }

    public final void stopTrackingTarget() {
        viewModel.stopTransmitting();
    }

    private int getRecvPort() {
        VideoParams videoParams = streamViewModel.mediaState.getVideoParamsLiveData().getValue();
        // Falls back to port 7000 until video parameters have been received.
        if (videoParams == null) return 7000;
        return videoParams.getPort();
    }

    private VtParams getVTParams() {
        VideoProtocol videoProtocol = getVideoProtocol();
        String vtPath = getVTPath();
        int recvPort = getRecvPort();
        // The receive port is passed to the constructor and also written to the port field.
        VtParams vtParams = new VtParams(recvPort);
        vtParams.streamProtocol = getGallaRenProtocol();
        vtParams.videoProtocol = videoProtocol;
        vtParams.path = vtPath;
        vtParams.port = recvPort;
        return vtParams;
    }

    public static void ignoreFlag(Boolean flag) {
    }

    public VideoProtocol getVideoProtocol() {
        // H264 and H264_PRI both map to H264; every other protocol maps to H265.
        switch (streamViewModel.mediaState.getProtocol()) {
            case H264:
            case H264_PRI:
                return VideoProtocol.H264;
            default:
                return VideoProtocol.H265;
        }
    }

    private String getVTPath() {
        return streamViewModel.mediaState.getStreamUrl();
    }

    private GallaRenProtocol getGallaRenProtocol() {
        // A primary protocol always uses RAW. Otherwise the stream protocol comes from
        // CameraUtils.
        if (isRawProtocol()) {
            return GallaRenProtocol.RAW;
        }
        return CameraUtils.getStreamProtocol();
    }

    public final boolean isRawProtocol() {
        return streamViewModel.mediaState.isPrimaryProtocol();
    }

    public static void logVideoParams(VideoParams videoParams) {
        Logger.debug("videoParams: %s", videoParams);
    }

    /**
     * Exposes fpvUseCase so the host can attach it to a lifecycle.
     */
    public LifecycleObserver getLifecycleObserver() {
        return viewModel.fpvUseCase;
    }
}

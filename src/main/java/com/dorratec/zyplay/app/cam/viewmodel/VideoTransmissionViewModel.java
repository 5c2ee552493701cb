/*
 * Holds video transmission state: whether it is open, a loading flag, LUT files, the saved image
 * reader type, an auto-retry window, frames posted for display and the tracking flag. The
 * constructor derives vtOpen, saveState and fpvEvents from FpvUseCase and touchFocusEnabled from
 * the shared PeakFocusController. It also registers with EventCenter, so disconnect and role
 * events disconnect or stop transmission. LUT and reader changes go through that controller, and
 * many later methods are second names for earlier ones.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.editor.template.SingleLiveEvent;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.videotransmission.FpvUseCase;
import com.dorratec.videotransmission.param.DownloadRequest;
import com.dorratec.videotransmission.param.FpvEvent;
import com.dorratec.videotransmission.param.LutParam;
import com.dorratec.videotransmission.param.LutState;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.zy.gpunodeslib.ZYFramebuffer;

import appcontext.AppContext;
import camera.LiveDataCompat;
import camera.LutFileUtils;
import debug.DebugLogger;
import eventbus.EventCenter;
import focus.PeakFocusController;
import app.livedata2.LiveDataTransforms;
import livedata.LiveDataUtils;
import kotlin.jvm.functions.Function1;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class VideoTransmissionViewModel extends ViewModel implements Observer {

    /**
     * The retry window is open only while autoRetryEnabled and userOpen are true and the stamp is
     * positive and at most RETRY_WINDOW_MS (300000) old; -1 means no stamp.
     */
    public boolean autoRetryEnabled = true;
    public static final long RETRY_WINDOW_MS = 5 * 60 * 1000L; // 5 minutes
    public long lastFailTime = -1L;
    public String user;
    public boolean userOpen;

    public void markStarting() {
        setFpvStarting(true);
    }

    /**
     * openState is cleared before loading; its setValue needs the main thread.
     */
    public void stopFpv() {
        openState.setValue(false);
        setFpvStarting(false);
    }

    /**
     * Opening stamps the current time, so the retry window starts now. Closing writes -1, which
     * the positive check in isWithinRetryWindow rejects.
     */
    public void setUserOpen(String user, boolean open) {
        DebugLogger.debug("setUserOpen, %s", open);
        this.user = user;
        this.userOpen = open;
        if (open) {
            updateLastFailTime();
        } else {
            lastFailTime = -1L;
        }
    }

    public static final String PREF_NAME = "cam";
    public static final String KEY_IMAGE_READER_TYPE = "ImageReaderType";

    /**
     * transmissionController and settingUseCase refer to this same instance, so a change made
     * through one name shows through the others.
     */
    public final PeakFocusController fpvController = new PeakFocusController();
    public final PeakFocusController transmissionController = fpvController;
    public final PeakFocusController settingUseCase = fpvController;

    public final LiveData<Boolean> vtOpen;

    public final LiveData<Boolean> touchFocusEnabled;

    /**
     * On stop the use case runs its own release, the controller is released and reset, and stopFpv
     * then clears openState and loading.
     */
    public final FpvUseCase fpvUseCase = new FpvUseCase() {
        @Override
        public void onStop() {
            release();
            fpvController.release();
            fpvController.reset();
            stopFpv();
        }
    };

    public final LiveData<SaveFpvState> saveState;

    public final LiveData<FpvEvent> fpvEvents;

    /**
     * Starts at false, so isLoadingValue does not throw unless null is stored later.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public final SingleLiveEvent<Boolean> openState = new SingleLiveEvent<>();

    // LUT管理
    @Nullable
    public LutParam renameLut(@NonNull LutParam lutParam, @NonNull String newName) {
        // On success, the renamed param goes to the controller in a new LutState built with true.
        // On failure null returns and the controller is left as it was.
        LutParam renamedLut = LutFileUtils.renameLutParam(lutParam, newName);
        if (renamedLut != null) {
            fpvController.setLutState(new LutState(true, renamedLut));
        }
        return renamedLut;
    }

    /** Renames a LUT file kept on the phone; null when the rename fails. */
    @Nullable
    public DownloadRequest renameLut(@NonNull DownloadRequest lutParam, @NonNull String newName) {
        // Rebuilds a LutParam from the request's name and path. Returning it as a DownloadRequest
        // compiles because LutParam is a DownloadRequest.
        return renameLut(new LutParam(lutParam.getName(), lutParam.getPath()), newName);
    }

    public boolean removeLut(@NonNull DownloadRequest lutParam) {
        return deleteLut(new LutParam(lutParam.getName(), lutParam.getPath()));
    }

    public boolean deleteLut(@NonNull LutParam lutParam) {
        // The controller's LUT is cleared and reapplied when it was enabled with an equal param,
        // whether or not the deletion succeeded; the deletion result is returned.
        boolean isDeleted = LutFileUtils.deleteLutFile(lutParam);
        if (fpvController.getLutState().isEnabled() && lutParam.equals(fpvController.getLutState().getLutParam())) {
            fpvController.getLutState().setLutParam(null);
            fpvController.applyLut();
        }
        return isDeleted;
    }

    // 图像读取器类型管理
    /**
     * 获取保存的图像读取器类型
     */
    public ImageReaderType getSavedImageReaderType() {
        // Reads the private cam preferences; with nothing saved, the HISTOGRAM code is used.
        SharedPreferences preferences = AppContext.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        int providerCode = preferences.getInt(KEY_IMAGE_READER_TYPE, getDefaultImageReaderCode());
        return ImageReaderType.getValue(providerCode);
    }

    public final int getDefaultImageReaderCode() {
        return ImageReaderType.HISTOGRAM.getCode();
    }

    /**
     * 保存图像读取器类型
     */
    public void saveImageReaderType(ImageReaderType type) {
        SharedPreferences preferences = AppContext.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Null is stored as the HISTOGRAM code; apply writes asynchronously.
        editor.putInt(KEY_IMAGE_READER_TYPE, type == null ? getDefaultImageReaderCode() : type.getCode());
        editor.apply();
    }

    /**
     * 获取所有可用的图像读取器类型
     */
    public ImageReaderType[] getImageReaderTypes() {
        return ImageReaderType.values();
    }

    /**
     * 根据类型查找索引
     */
    public int indexOfImageReaderType(ImageReaderType type) {
        ImageReaderType[] types = getImageReaderTypes();
        for (int i = 0; i < types.length; i++) {
            // Matched by identity, so null or an unknown type gives -1.
            if (types[i] == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 切换图像读取器类型
     */
    public void switchImageReaderType() {
        ImageReaderType[] types = getImageReaderTypes();
        int currentIndex = indexOfImageReaderType(getSavedImageReaderType());
        // With three types, index 2 moves to (2 + 1) % 3 = 0. An unknown saved type gives -1 and
        // moves to index 0. With a single type, 0 maps to 0 and nothing changes.
        int nextIndex = (currentIndex + 1) % types.length;
        if (currentIndex != nextIndex) {
            ImageReaderType newType = types[nextIndex];
            saveImageReaderType(newType);
            fpvController.setImageReaderType(newType);
        }
    }

    public VideoTransmissionViewModel() {
        EventCenter.getInstance().addObserver(this);

        saveState = LiveDataCompat.retainLiveData(fpvUseCase.saveFpvState());

        fpvEvents = LiveDataTransforms.map(fpvUseCase.fpvEvents(), new FpvEventMapper());

        ImageReaderType savedReaderType = getSavedImageReaderType();
        // Applies the stored reader choice to the controller when the model is built.
        if (savedReaderType != null) {
            fpvController.setImageReaderType(savedReaderType);
        }

        // True only for VT_STATE_OPEN; distinctUntilChanged drops repeats, so observers hear only
        // real open or close changes.
        vtOpen = Transformations.distinctUntilChanged(
                Transformations.map(
                        fpvUseCase.videoTransmissionState(),
                        (Function1<VideoTransmissionState, Boolean>) state -> state == VideoTransmissionState.VT_STATE_OPEN
                )
        );

        // True for every touch focus mode except TOUCH_OFF, also filtered for repeats.
        touchFocusEnabled = Transformations.distinctUntilChanged(
                Transformations.map(
                        fpvController.getTouchFocusMode(),
                        (Function1<TouchFocusMode, Boolean>) mode -> mode != TouchFocusMode.TOUCH_OFF
                )
        );
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removes this model from EventCenter so no event reaches it once cleared.
        EventCenter.getInstance().deleteObserver(this);
    }

    public SingleLiveEvent<Boolean> getOpenStateSource() {
        return openState;
    }

    public LiveData<SaveFpvState> getSaveFpvState() {
        return saveState;
    }

    public LiveData<FpvEvent> getFpvEvents() {
        return fpvEvents;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setFpvStarting(boolean starting) {
        LiveDataUtils.setValue(loading, starting);
    }

    public boolean isLoadingValue() {
        Boolean value = loading.getValue();
        // Throws NullPointerException if loading holds null.
        Objects.requireNonNull(value);
        return value;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Losing wifi or USB transmission disconnects the use case. Becoming a subordinate host or
        // a viewer calls stopFpv, which uses setValue and so needs the main thread.
        if (arg instanceof CamEvent) {
            CamEvent event = (CamEvent) arg;
            switch (event) {
                case EVENT_WIFI_DISCONNECT:
                case EVENT_USB_VT_DISCONNECT:
                    fpvUseCase.disconnect();
                    break;
                case EVENT_DEVICE_SUBORDINATE_HOST:
                case EVENT_DEVICE_VIEWER:
                    stopFpv();
                    break;
                default:
                    break;
            }
        }
    }

    // Retry logic helpers
    public void updateLastFailTime() {
        lastFailTime = System.currentTimeMillis();
        DebugLogger.debug("updateLastFailTime, %s", lastFailTime);
    }

    public boolean isWithinRetryWindow() {
        // Example: a stamp at 1000000 with now at 1250000 gives 250000, inside the 300000 window;
        // at 1300001 it is outside.
        return autoRetryEnabled
                && userOpen
                && lastFailTime > 0
                && (System.currentTimeMillis() - lastFailTime) <= RETRY_WINDOW_MS;
    }

    // Preview bitmap state
    public SingleLiveEvent<Bitmap> previewBitmap = new SingleLiveEvent<>();
    public LiveData<Bitmap> getPreviewBitmap() { return previewBitmap; }

    // GL framebuffer state
    public SingleLiveEvent<ZYFramebuffer> renderFramebuffer = new SingleLiveEvent<>();
    public LiveData<ZYFramebuffer> getFramebuffer() { return renderFramebuffer; }

    public void resendLut() {
        // Sets the controller's current LutState again so the same LUT is applied once more.
        fpvController.setLutState(fpvController.getLutState());
    }

    public void setUser(String user) {
        // TextUtils.equals treats two nulls as equal. A different user is recorded with userOpen
        // false and lastFailTime -1.
        if (!TextUtils.equals(this.user, user)) {
            setUserOpen(user, false);
        }
    }

    public void postPreview(Bitmap bitmap) {
        // postValue may be called from any thread; if several posts land before the main thread
        // runs, only the last is delivered.
        previewBitmap.postValue(bitmap);
    }

    public void postFramebuffer(ZYFramebuffer buffer) {
        // Same delivery rule as postPreview.
        renderFramebuffer.postValue(buffer);
    }

    // region The camera screen's names for the members above, and target tracking
    /**
     * Whether target tracking ("transmitting" the gimbal's moves to follow a framed subject) is on:
     * the track view shows while it is true.
     */
    public final MutableLiveData<Boolean> transmitting = new MutableLiveData<>(false);

    public LiveData<Boolean> getTransmitting() {
        return transmitting;
    }

    public boolean isTransmitting() {
        return Boolean.TRUE.equals(transmitting.getValue());
    }

    public void startTransmitting() {
        transmitting.setValue(true);
    }

    public void stopTransmitting() {
        transmitting.setValue(false);
    }

    /** Tracking's on/off as the transmission view's tracker reads it: false stops the tracker. */
    public LiveData<Boolean> getStopSignal() {
        return transmitting;
    }

    /**
     * Reads the controller's type rather than preferences, and saveImageReaderType on its own does
     * not change it.
     */
    public ImageReaderType getImageReaderType() {
        return fpvController.getReaderType();
    }

    /**
     * From here down, each method forwards to a member above and behaves the same.
     */
    public int indexOfType(ImageReaderType type) {
        return indexOfImageReaderType(type);
    }

    public void recordFailTime() {
        updateLastFailTime();
    }

    public boolean isWithinFailWindow() {
        return isWithinRetryWindow();
    }

    public void changeUser(String user) {
        setUser(user);
    }

    public LiveData<ZYFramebuffer> getFrameBuffer() {
        return getFramebuffer();
    }

    public void postFrameBuffer(ZYFramebuffer buffer) {
        postFramebuffer(buffer);
    }

    public void postFrameBitmap(Bitmap bitmap) {
        postPreview(bitmap);
    }
    // endregion
}

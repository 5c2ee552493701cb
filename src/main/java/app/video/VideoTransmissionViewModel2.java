/*
 * Keeps the on-screen state of a video transmission session in public MutableLiveData fields, with
 * read-only LiveData getters and getters that return the current value or throw on null. Setters
 * and toggles skip unchanged values, push the matching filter change through FilterHelper, then
 * store the new value so observers fire. Starting peak focus, monochrome, recording, exposure,
 * zoom or tracking first calls stopAllFeatures, so starting one of these six ends the others. Many
 * changes end in updateActiveFlag, which recomputes histogramFlag. Setting the transmission state
 * to VT_STATE_CLOSE runs resetAll, which asks the save-FPV state machine to close and clears every
 * setting.
 */
package app.video;

import android.graphics.RectF;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.videotransmission.VideoTransmissionScale;
import com.dorratec.videotransmission.param.IntPair;
import com.dorratec.videotransmission.param.LensState;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.MonochromeModel;
import com.dorratec.videotransmission.param.NamedValue;
import com.dorratec.videotransmission.param.PeakFocusModel;
import com.dorratec.videotransmission.param.PeakFocusState;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.PictureScaleState;
import com.dorratec.videotransmission.param.SaveFpvState;
import com.dorratec.videotransmission.param.ToggleTarget;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.videotransmission.param.ZoomState;

import annotations.Exposed;
import filter.FilterHelper;

import java.util.Objects;

/**
 * Several fields hold objects (LensState, ZoomState, PeakFocusState, PictureScaleState,
 * ToggleTarget) that methods change in place and then set again; LiveData.setValue notifies active
 * observers even when the same instance is set, so a caller keeping one of these references sees
 * it change.
 */
public class VideoTransmissionViewModel2 extends ViewModel {

    // 核心状态
    public MutableLiveData<VideoTransmissionState> videoTransmissionState = new MutableLiveData<>(VideoTransmissionState.VT_STATE_CLOSE);
    /**
     * Change this through setSaveFpvState so its transition checks apply; the public field itself
     * accepts any value.
     */
    public MutableLiveData<SaveFpvState> saveFpvState = new MutableLiveData<>(SaveFpvState.SAVE_FPV_STATE_CLOSE);

    // 显示相关
    public MutableLiveData<VideoTransmissionScale> videoTransmissionScale = new MutableLiveData<>(VideoTransmissionScale.SCALE_EXPAND);
    public MutableLiveData<TouchFocusMode> touchFocusMode = new MutableLiveData<>(TouchFocusMode.TOUCH_OFF);
    public MutableLiveData<AuxiliaryLineMode> auxiliaryLineMode = new MutableLiveData<>(AuxiliaryLineMode.GRID_NONE);
    public MutableLiveData<SafetyBox> safetyBox = new MutableLiveData<>(SafetyBox.PERCENT_100);
    public MutableLiveData<GuideFrame> guideFrame = new MutableLiveData<>(GuideFrame.GUIDE_NONE);
    /**
     * startTracking replaces this target with a new enabled one; stopTracking disables the
     * existing object in place.
     */
    public MutableLiveData<ToggleTarget> trackingState = new MutableLiveData<>(new ToggleTarget());

    // 滤镜和可视化工具（按钮开关）
    public MutableLiveData<Boolean> recordingFlag = new MutableLiveData<>(false);
    /**
     * Drives FilterHelper.enableZebra, clearZebra and setThresholds; the stored value survives a
     * stop, so the next startZoom reuses the last level.
     */
    public MutableLiveData<LensState> zoomState = new MutableLiveData<>(new LensState());
    public MutableLiveData<Mirror> mirrorDirection = new MutableLiveData<>(Mirror.DIRECTION_NONE);
    /**
     * Starts true, but it is not one of the inputs of updateActiveFlag, and resetAllSettings
     * leaves it false.
     */
    public MutableLiveData<Boolean> flagEnabled = new MutableLiveData<>(true);
    public MutableLiveData<PictureScaleState> pictureScaleState = new MutableLiveData<>(new PictureScaleState());
    public MutableLiveData<MonochromeModel> monochromeModel = new MutableLiveData<>(MonochromeModel.NONE);
    /**
     * Drives FilterHelper.enableHighlightClipping and setThresholdsSafe; as with zoomState, its
     * value is kept while disabled.
     */
    public MutableLiveData<ZoomState> exposureState = new MutableLiveData<>(new ZoomState());
    /**
     * Model and level are kept while disabled, and startPeakFocus passes both to
     * FilterHelper.enableFocusPeaking.
     */
    public MutableLiveData<PeakFocusState> peakFocusState = new MutableLiveData<>(new PeakFocusState());

    /**
     * Defaults to 1920 by 1080; setResolution compares with equals, so an equal IntPair causes no
     * update.
     */
    public MutableLiveData<IntPair> resolution = new MutableLiveData<>(new IntPair(1920, 1080));
    // true while any overlay or filter is active
    public MutableLiveData<Boolean> histogramFlag = new MutableLiveData<>(false);
    /**
     * Within this class only cycleImageReaderType changes this value.
     */
    public MutableLiveData<ImageReaderType> imageReaderType = new MutableLiveData<>(ImageReaderType.HISTOGRAM);


    // ========== LiveData 获取方法 ==========
    public LiveData<VideoTransmissionState> getVideoTransmissionStateLiveData() {
        // Each of these getters returns the field itself, typed as read-only LiveData for
        // observers.
        return videoTransmissionState;
    }

    public LiveData<SaveFpvState> getSaveFpvStateLiveData() {
        return saveFpvState;
    }

    public LiveData<VideoTransmissionScale> getVideoTransmissionScaleLiveData() {
        return videoTransmissionScale;
    }

    public LiveData<TouchFocusMode> getTouchFocusModeLiveData() {
        return touchFocusMode;
    }

    public LiveData<ZoomState> getExposureStateLiveData() {
        return exposureState;
    }

    public LiveData<IntPair> getResolutionLiveData() {
        return resolution;
    }

    public LiveData<AuxiliaryLineMode> getAuxiliaryLineModeLiveData() {
        return auxiliaryLineMode;
    }

    public LiveData<SafetyBox> getSafetyBoxLiveData() {
        return safetyBox;
    }

    public LiveData<GuideFrame> getGuideFrameLiveData() {
        return guideFrame;
    }

    public LiveData<ToggleTarget> getTrackingStateLiveData() {
        return trackingState;
    }

    public LiveData<Mirror> getMirrorDirectionLiveData() {
        return mirrorDirection;
    }

    public LiveData<Boolean> getFlagEnabledLiveData() {
        return flagEnabled;
    }

    public LiveData<PictureScaleState> getPictureScaleStateLiveData() {
        return pictureScaleState;
    }

    public LiveData<Boolean> getRecordingFlagLiveData() {
        return recordingFlag;
    }

    public LiveData<LensState> getZoomStateLiveData() {
        return zoomState;
    }

    public LiveData<MonochromeModel> getMonochromeModelLiveData() {
        return monochromeModel;
    }

    public LiveData<PeakFocusState> getPeakFocusStateLiveData() {
        return peakFocusState;
    }

    public LiveData<Boolean> getHistogramFlagLiveData() {
        return histogramFlag;
    }

    public LiveData<ImageReaderType> getImageReaderTypeLiveData() {
        return imageReaderType;
    }


    // ========== 当前值获取方法（@NonNull） ==========
    @NonNull
    public VideoTransmissionState getVideoTransmissionState() {
        // Every field starts non-null; this getter and each like it below throw
        // NullPointerException once a null has been stored in the field.
        VideoTransmissionState value = getVideoTransmissionStateLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public SaveFpvState getSaveFpvState() {
        SaveFpvState value = getSaveFpvStateLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public VideoTransmissionScale getVideoTransmissionScale() {
        VideoTransmissionScale value = getVideoTransmissionScaleLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public TouchFocusMode getTouchFocusMode() {
        TouchFocusMode value = getTouchFocusModeLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public ZoomState getExposureState() {
        ZoomState value = getExposureStateLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public IntPair getResolution() {
        IntPair value = getResolutionLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public AuxiliaryLineMode getAuxiliaryLineMode() {
        AuxiliaryLineMode value = getAuxiliaryLineModeLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public SafetyBox getSafetyBox() {
        SafetyBox value = getSafetyBoxLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public GuideFrame getGuideFrame() {
        GuideFrame value = getGuideFrameLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public ToggleTarget getTrackingState() {
        ToggleTarget value = getTrackingStateLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public Mirror getMirrorDirection() {
        Mirror value = getMirrorDirectionLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @Deprecated
    @NonNull
    public Boolean getFlagEnabled() {
        // Deprecated, yet isFlagEnabled still reads through it and unboxes the result.
        Boolean value = getFlagEnabledLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public PictureScaleState getPictureScaleState() {
        PictureScaleState value = getPictureScaleStateLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public Boolean getRecordingFlag() {
        Boolean value = getRecordingFlagLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public LensState getZoomState() {
        LensState value = getZoomStateLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public MonochromeModel getMonochromeModel() {
        MonochromeModel value = getMonochromeModelLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public PeakFocusState getPeakFocusState() {
        PeakFocusState value = getPeakFocusStateLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @NonNull
    public Boolean getHistogramFlag() {
        Boolean value = getHistogramFlagLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    @Exposed
    public ImageReaderType getImageReaderType() {
        ImageReaderType value = getImageReaderTypeLiveData().getValue();
        Objects.requireNonNull(value);
        return value;
    }


    // ========== 状态查询方法 ==========
    public boolean isVideoTransmissionOpen() {
        // Only VT_STATE_OPEN counts; the prepare and close states all return false.
        return getVideoTransmissionState() == VideoTransmissionState.VT_STATE_OPEN;
    }

    public boolean isFlagEnabled() {
        return getFlagEnabled();
    }

    public boolean isAuxiliaryLineEnabled() {
        // Each overlay query here treats its idle value (GRID_NONE, PERCENT_100, GUIDE_NONE,
        // DIRECTION_NONE, NONE) as off and anything else as on; together with the enabled flags
        // they are the inputs of updateActiveFlag.
        return getAuxiliaryLineMode() != AuxiliaryLineMode.GRID_NONE;
    }

    public boolean isZoomOn() {
        return getZoomState().isEnabled();
    }

    public boolean isSafetyBoxActive() {
        return getSafetyBox() != SafetyBox.PERCENT_100;
    }

    public boolean isGuideFrameActive() {
        return getGuideFrame() != GuideFrame.GUIDE_NONE;
    }

    public boolean isTrackingOn() {
        return getTrackingState().isEnabled();
    }

    public boolean isRecording() {
        return getRecordingFlag();
    }

    public boolean isExposureOn() {
        return getExposureState().isEnabled();
    }

    public boolean isMirrorActive() {
        return getMirrorDirection() != Mirror.DIRECTION_NONE;
    }

    public boolean isMonochromeActive() {
        return getMonochromeModel() != MonochromeModel.NONE;
    }

    public boolean isPeakFocusOn() {
        return getPeakFocusState().isEnabled();
    }

    public boolean isHistogramFlag() {
        return getHistogramFlag();
    }

    public boolean isPictureScaleChanged() {
        // Only the scale is checked; a crop rect moved by setCropRect while at SCALE_X1 does not
        // count as a change.
        return getPictureScaleState().getScale() != PictureScale.SCALE_X1;
    }


    // ========== 设置方法（Setter） ==========
    public void setResolution(IntPair intPair) {
        if (!getResolution().equals(intPair)) {
            resolution.setValue(intPair);
        }
    }

    /**
     * Goes through startRecording or stopRecording rather than writing the field, so turning
     * recording on also stops the other exclusive features and enables the false-colour threshold
     * filter.
     */
    public void setRecordingFlag(Boolean r) {
        if (getRecordingFlag() == r) {
            return;
        }
        if (r) {
            startRecording();
        } else {
            stopRecording();
        }
        updateActiveFlag();
    }

    /**
     * Normally written by updateActiveFlag; a value set here directly is replaced at the next
     * recompute.
     */
    public void setHistogramFlag(Boolean b) {
        if (getHistogramFlag() == b) {
            return;
        }
        histogramFlag.setValue(b);
    }

    public void setGuideFrame(GuideFrame guideFrame1) {
        if (getGuideFrame() == guideFrame1) {
            return;
        }
        // The guide frame, flag, auxiliary line, mirror and safety box setters all store first and
        // then call updateActiveFlag, which reads the value just stored.
        guideFrame.setValue(guideFrame1);
        updateActiveFlag();
    }

    public void setFlagEnabled(Boolean b) {
        if (getFlagEnabled() == b) {
            return;
        }
        flagEnabled.setValue(b);
        updateActiveFlag();
    }

    public void setAuxiliaryLineMode(AuxiliaryLineMode auxiliaryLineMode1) {
        if (getAuxiliaryLineMode() == auxiliaryLineMode1) {
            return;
        }
        auxiliaryLineMode.setValue(auxiliaryLineMode1);
        updateActiveFlag();
    }

    /**
     * Ignored while exposure is off, so a value sent then is dropped rather than kept for later;
     * FilterHelper is updated first, then the object is changed in place and set again to notify
     * observers.
     */
    public void setExposure(float value) {
        ZoomState exposureState = getExposureState();
        if (!exposureState.isEnabled()) {
            return;
        }
        if (exposureState.getValue() == value) {
            return;
        }
        FilterHelper.setThresholdsSafe(value);
        exposureState.setValue(value);
        this.exposureState.setValue(exposureState);
    }

    /**
     * Same gating as setExposure: a level sent while peak focus is off is discarded, not
     * remembered.
     */
    public void setPeakFocusLevel(float value) {
        PeakFocusState peakFocusState = getPeakFocusState();
        if (!isPeakFocusOn()) {
            return;
        }
        if (peakFocusState.getLevel() == value) {
            return;
        }
        FilterHelper.setEdgeStrength(value);
        peakFocusState.setLevel(value);
        this.peakFocusState.setValue(peakFocusState);
    }

    /**
     * Stores only the value: unlike startMonochrome it does not call FilterHelper, stop other
     * features or recompute histogramFlag.
     */
    public void setMonochromeModel(MonochromeModel model) {
        if (getMonochromeModel() == model) {
            return;
        }
        monochromeModel.setValue(model);
    }

    /**
     * Sends the model's colour to FilterHelper.setEdgeColor; like the level setter it does nothing
     * while peak focus is off.
     */
    public void setPeakFocusModel(PeakFocusModel model) {
        PeakFocusState peakFocusState = getPeakFocusState();
        if (!isPeakFocusOn()) {
            return;
        }
        if (peakFocusState.getModel() == model) {
            return;
        }
        FilterHelper.setEdgeColor(model.getColor());
        peakFocusState.setModel(model);
        this.peakFocusState.setValue(peakFocusState);
    }

    public void setTouchFocusMode(TouchFocusMode mode) {
        if (getTouchFocusMode() == mode) {
            return;
        }
        touchFocusMode.setValue(mode);
    }

    public void setVideoTransmissionScale(VideoTransmissionScale scale) {
        if (getVideoTransmissionScale() == scale) {
            return;
        }
        videoTransmissionScale.setValue(scale);
    }

    /**
     * There is no equality guard: every VT_STATE_CLOSE runs resetAll, even when already closed,
     * and it runs after the new state is published.
     */
    public void setVideoTransmissionState(VideoTransmissionState state) {
        videoTransmissionState.setValue(state);
        if (state == VideoTransmissionState.VT_STATE_CLOSE) {
            resetAll();
        }
    }

    /**
     * Rules below: OPEN is reached only from PREPARE_OPEN, PREPARE_OPEN is refused while OPEN,
     * PREPARE_CLOSE is refused from either closed state, and CLOSE and CLOSE_CASE_LOW_MEMORY never
     * replace each other. Refused requests return silently. Example: from SAVE_FPV_STATE_CLOSE a
     * request for SAVE_FPV_STATE_OPEN is dropped, while PREPARE_OPEN followed by OPEN goes
     * through.
     */
    public void setSaveFpvState(SaveFpvState state) {
        SaveFpvState oldState = getSaveFpvState();

        // 相同状态不重复设置
        if (oldState == state) {
            return;
        }

        // 状态转换合法性检查
        switch (state) {
            case SAVE_FPV_STATE_PREPARE_OPEN:
                if (oldState == SaveFpvState.SAVE_FPV_STATE_OPEN) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_OPEN:
                if (oldState != SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_PREPARE_CLOSE:
                if (oldState == SaveFpvState.SAVE_FPV_STATE_CLOSE ||
                        oldState == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY) {
                    return;
                }
                break;
            // Refused only after a low-memory close, so that reason is not overwritten by a plain
            // close.
            case SAVE_FPV_STATE_CLOSE:
                if (oldState == SaveFpvState.SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY) {
                    return;
                }
                break;
            case SAVE_FPV_STATE_CLOSE_CASE_LOW_MEMORY:
                if (oldState == SaveFpvState.SAVE_FPV_STATE_CLOSE) {
                    return;
                }
                break;
        }

        saveFpvState.setValue(state);
    }

    /**
     * Stores only the scale; FilterHelper is not told and the crop rect is not recomputed, unlike
     * cyclePictureScale.
     */
    public void setPictureScale(PictureScale pictureScale) {
        PictureScaleState pictureScaleState = getPictureScaleState();
        if (pictureScaleState.getScale() == pictureScale) {
            return;
        }
        pictureScaleState.setScale(pictureScale);
        this.pictureScaleState.setValue(pictureScaleState);
    }

    /**
     * No guard: each call pushes the rect to FilterHelper.setScaleRect and stores that same RectF
     * object in the state.
     */
    public void setCropRect(RectF filterParam) {
        PictureScaleState pictureScaleState = getPictureScaleState();
        FilterHelper.setScaleRect(filterParam);
        pictureScaleState.setRect(filterParam);
        this.pictureScaleState.setValue(pictureScaleState);
    }

    public void setMirrorDirection(Mirror mirror) {
        if (getMirrorDirection() == mirror) {
            return;
        }
        mirrorDirection.setValue(mirror);
        updateActiveFlag();
    }

    public void setSafetyBox(SafetyBox safetyBox1) {
        if (getSafetyBox() == safetyBox1) {
            return;
        }
        safetyBox.setValue(safetyBox1);
        updateActiveFlag();
    }

    /**
     * Uses FilterHelper.setThresholds where setExposure uses setThresholdsSafe; ignored while zoom
     * is off.
     */
    public void setZoom(float value) {
        LensState zoomState1 = getZoomState();
        if (!zoomState1.isEnabled()) {
            return;
        }
        if (zoomState1.getValue() == value) {
            return;
        }
        FilterHelper.setThresholds(value);
        zoomState1.setValue(value);
        zoomState.setValue(zoomState1);
    }


    // ========== 切换方法（Toggle） ==========
    public void cycleGuideFrame() {
        // GuideFrame.next decides the order, and setGuideFrame then recomputes histogramFlag.
        setGuideFrame(GuideFrame.next(getGuideFrame()));
    }

    public void togglePeakFocus() {
        if (isPeakFocusOn()) {
            stopPeakFocus();
        } else {
            startPeakFocus();
        }
        updateActiveFlag();
    }

    /**
     * The new state starts from the old state's RectF object, and computeCropRect rewrites that
     * shared rect around its centre before FilterHelper receives it. No recompute here;
     * togglePictureScale does it.
     */
    public void cyclePictureScale() {
        PictureScaleState pictureScaleState = getPictureScaleState();
        PictureScaleState value = new PictureScaleState();
        value.scale = PictureScale.next(pictureScaleState.getScale());
        value.rect = pictureScaleState.getRect();
        value = computeCropRect(pictureScaleState, value);
        FilterHelper.setScaleRect(value.getRect());
        this.pictureScaleState.setValue(value);
    }

    public void togglePictureScale() {
        // At SCALE_X4 the toggle returns to the default state rather than asking
        // PictureScale.next.
        if (getPictureScaleState().getScale() == PictureScale.SCALE_X4) {
            resetPictureScale();
        } else {
            cyclePictureScale();
        }
        updateActiveFlag();
    }

    public void cycleSafetyBox() {
        setSafetyBox(SafetyBox.next(getSafetyBox()));
    }

    public void toggleZoom() {
        if (getZoomState().isEnabled()) {
            stopZoom();
        } else {
            startZoom();
        }
        updateActiveFlag();
    }

    public void toggleExposure() {
        if (getExposureState().isEnabled()) {
            stopExposure();
        } else {
            startExposure();
        }
        updateActiveFlag();
    }

    public void cycleMonochromeModel() {
        MonochromeModel value = MonochromeModel.next(getMonochromeModel());
        // The next model decides the action: NONE stops monochrome, while any colour starts it,
        // which also stops the other exclusive features.
        switch (value) {
            case NONE:
                stopMonochrome();
                break;
            case RED:
            case BLUE:
            case GRAY:
            case GREEN:
                startMonochrome(value);
                break;
        }
        updateActiveFlag();
    }

    public void cycleMirror() {
        Mirror value = Mirror.next(getMirrorDirection());
        // FilterHelper is updated before the stored direction; the rotation arguments are passed
        // as given, and setMirrorDirection then recomputes histogramFlag.
        switch (value) {
            case DIRECTION_NONE:
                FilterHelper.resetRotation();
                break;
            case DIRECTION_UP_DOWN:
                FilterHelper.setRotation(3);
                break;
            case DIRECTION_LEFT_RIGHT:
                FilterHelper.setRotation(4);
                break;
            case DIRECTION_UP_DOWN_LEFT_RIGHT:
                FilterHelper.setRotation(7);
                break;
        }
        setMirrorDirection(value);
    }

    public void cycleImageReaderType() {
        int imageReaderType1 = getImageReaderType().getCode();
        // Wraps after VECTER_OSCILLOSCOPE: its code plus one, modulo that same sum, gives 0, and
        // ImageReaderType.getValue turns the new code back into a type.
        imageReaderType1 = (imageReaderType1 + 1) % (ImageReaderType.VECTER_OSCILLOSCOPE.getCode() + 1);
        imageReaderType.setValue(ImageReaderType.getValue(imageReaderType1));
    }


    // ========== 启动/停止方法（Start/Stop） ==========
    public void startRecording() {
        // No already-on guard: stopAllFeatures ends an earlier recording too, so calling this
        // while recording clears the threshold filter and enables it again.
        stopAllFeatures();
        FilterHelper.enableFalseColorThresh();
        recordingFlag.setValue(true);
    }

    public void stopRecording() {
        // stopAllFeatures calls this every time, so the guard keeps idle calls from touching
        // FilterHelper.
        if (getRecordingFlag()) {
            FilterHelper.clearFalseColorThresh();
            recordingFlag.setValue(false);
        }
    }

    public void startPeakFocus() {
        // Read before stopAllFeatures; its stopPeakFocus returns early because peak focus is off
        // at that point, so this same object is then updated.
        PeakFocusState peakFocusState = getPeakFocusState();
        if (isPeakFocusOn()) {
            return;
        }
        stopAllFeatures();
        FilterHelper.enableFocusPeaking(
                peakFocusState.getModel().getColor(),
                peakFocusState.getLevel()
        );
        peakFocusState.setEnabled(true);
        this.peakFocusState.setValue(peakFocusState);
    }

    public void stopPeakFocus() {
        PeakFocusState peakFocusState = getPeakFocusState();
        if (!isPeakFocusOn()) {
            return;
        }
        FilterHelper.clearFocusPeaking();
        peakFocusState.setEnabled(false);
        this.peakFocusState.setValue(peakFocusState);
    }

    public void startMonochrome(MonochromeModel model) {
        // Refuses NONE and the current model; switching from one colour to another goes through
        // stopAllFeatures, which clears the old colour before the new one is set.
        if (model == MonochromeModel.NONE) {
            return;
        }
        if (getMonochromeModel() == model) {
            return;
        }
        stopAllFeatures();
        FilterHelper.setSingleColor(model.getColor());
        monochromeModel.setValue(model);
    }

    public void stopMonochrome() {
        if (!isMonochromeActive()) {
            return;
        }
        FilterHelper.clearSingleAndChannelColor();
        monochromeModel.setValue(MonochromeModel.NONE);
    }

    public void startExposure() {
        // No already-on guard: stopAllFeatures first turns exposure off, then it is turned on
        // again with the stored value.
        stopAllFeatures();
        ZoomState exposureState = getExposureState();
        FilterHelper.enableHighlightClipping(exposureState.getValue());
        exposureState.setEnabled(true);
        this.exposureState.setValue(exposureState);
    }

    public void stopExposure() {
        ZoomState exposureState = getExposureState();
        if (exposureState.isEnabled()) {
            FilterHelper.clearHighlightClipping();
            exposureState.setEnabled(false);
            this.exposureState.setValue(exposureState);
        }
    }

    public void startZoom() {
        // Same pattern as startExposure, using the zebra filter and the LensState value.
        stopAllFeatures();
        LensState zoomState1 = getZoomState();
        FilterHelper.enableZebra(zoomState1.getValue());
        zoomState1.setEnabled(true);
        zoomState.setValue(zoomState1);
    }

    public void stopZoom() {
        LensState zoomState1 = getZoomState();
        if (zoomState1.isEnabled()) {
            FilterHelper.clearZebra();
            zoomState1.setEnabled(false);
            zoomState.setValue(zoomState1);
        }
    }

    public void startTracking(NamedValue namedValue) {
        // A null value is ignored; otherwise the target is replaced rather than changed in place,
        // and histogramFlag is recomputed here because the other stop methods in stopAllFeatures
        // do not recompute it.
        if (namedValue == null) {
            return;
        }
        stopAllFeatures();
        FilterHelper.setLut(namedValue.getValue());
        trackingState.setValue(new ToggleTarget(true, namedValue));
        updateActiveFlag();
    }

    public void stopTracking() {
        // The NamedValue stays inside the target, so the last selection is still readable while
        // tracking is off.
        if (!isTrackingOn()) {
            return;
        }
        FilterHelper.removeLut();
        ToggleTarget toggleTarget = getTrackingState();
        toggleTarget.setEnabled(false);
        trackingState.setValue(toggleTarget);
        updateActiveFlag();
    }


    // ========== 其他操作方法 ==========
    public void resetAllSettings() {
        // Mirror and scale go first, then the exclusive features, then the overlays; each step
        // skips when already idle, and the final updateActiveFlag covers the steps that do not
        // recompute by themselves.
        stopMirror();
        resetPictureScale();
        stopRecording();
        stopExposure();
        stopZoom();
        stopMonochrome();
        stopPeakFocus();
        stopTracking();
        setFlagEnabled(false);
        setGuideFrame(GuideFrame.GUIDE_NONE);
        setSafetyBox(SafetyBox.PERCENT_100);
        setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
        updateActiveFlag();
    }

    public void resetTouchFocus() {
        // The guard makes repeat calls during resetAll do nothing.
        if (getTouchFocusMode() == TouchFocusMode.TOUCH_OFF) {
            return;
        }
        setTouchFocusMode(TouchFocusMode.TOUCH_OFF);
    }

    /**
     * Covers only the six exclusive features; mirror, picture scale, guide frame, safety box,
     * auxiliary lines and flagEnabled stay as they are.
     */
    public void stopAllFeatures() {
        stopPeakFocus();
        stopMonochrome();
        stopRecording();
        stopExposure();
        stopZoom();
        stopTracking();
    }

    public void stopMirror() {
        Mirror mirror = getMirrorDirection();
        if (mirror == Mirror.DIRECTION_NONE) {
            return;
        }
        FilterHelper.resetRotation();
        // Writes the field directly rather than via setMirrorDirection, so histogramFlag is not
        // recomputed here; resetAllSettings recomputes at its end.
        mirrorDirection.setValue(Mirror.DIRECTION_NONE);
    }

    public void resetPictureScale() {
        // Returns early at SCALE_X1 even if setCropRect moved the rect there; otherwise the state
        // becomes a new default object.
        if (getPictureScaleState().getScale() == PictureScale.SCALE_X1) {
            return;
        }
        FilterHelper.resetScaleRect();
        pictureScaleState.setValue(new PictureScaleState());
    }

    // Scales the crop rect around its centre by the ratio of the old and new scale codes.
    public PictureScaleState computeCropRect(PictureScaleState pictureScaleState, PictureScaleState value) {
        // The cast makes the division float. Example: old code 1 and new code 2 give scale 0.5;
        // for rect (0,0,100,100), w=h=100, so left=0+100*0.5/2=25, top=25, right=75, bottom=75. w
        // and h are read before any write, so the result holds even when both states share one
        // RectF, as cyclePictureScale passes them.
        float scale = (float) pictureScaleState.getScale().getCode() / value.getScale().getCode();
        RectF r1 = pictureScaleState.getRect();
        RectF r2 = value.getRect();
        float w = r1.right - r1.left;
        float h = r1.bottom - r1.top;
        r2.left = r1.left + w * (1 - scale) / 2.0f;
        r2.top = r1.top + h * (1 - scale) / 2.0f;
        r2.right = r2.left + w * scale;
        r2.bottom = r2.top + h * scale;
        return value;
    }

    public void updateActiveFlag() {
        // flagEnabled, touch focus, resolution, reader type and the two transmission states are
        // not inputs; writing through setHistogramFlag notifies observers only when the result
        // changes.
        if (isAuxiliaryLineEnabled() || isSafetyBoxActive() || isGuideFrameActive() ||
                isRecording() || isZoomOn() || isExposureOn() || isMirrorActive() ||
                isPictureScaleChanged() || isMonochromeActive() || isPeakFocusOn() || isTrackingOn()) {
            setHistogramFlag(true);
        } else {
            setHistogramFlag(false);
        }
    }

    @CallSuper
    public void resetAll() {
        // The save-FPV close request comes first and is ignored if already closed; overrides must
        // call this because of @CallSuper.
        requestSaveFpvClose();
        resetTouchFocus();
        resetAllSettings();
    }

    public void prepareOpen() {
        // Only from VT_STATE_CLOSE; within this class only setVideoTransmissionState can set
        // VT_STATE_OPEN.
        if (getVideoTransmissionState() == VideoTransmissionState.VT_STATE_CLOSE) {
            setVideoTransmissionState(VideoTransmissionState.VT_STATE_PREPARE_OPEN);
        }
    }

    public void prepareClose() {
        // VT_STATE_PREPARE_CLOSE is not VT_STATE_CLOSE, so resetAll does not run here.
        if (getVideoTransmissionState() == VideoTransmissionState.VT_STATE_PREPARE_OPEN ||
                getVideoTransmissionState() == VideoTransmissionState.VT_STATE_OPEN) {
            setVideoTransmissionState(VideoTransmissionState.VT_STATE_PREPARE_CLOSE);
        }
    }

    public void prepareSaveFpvOpen() {
        // Goes through setSaveFpvState's rules, so it is ignored while already OPEN or
        // PREPARE_OPEN.
        setSaveFpvState(SaveFpvState.SAVE_FPV_STATE_PREPARE_OPEN);
    }

    public void requestSaveFpvClose() {
        // Refused when save-FPV is already CLOSE or CLOSE_CASE_LOW_MEMORY, which makes resetAll's
        // call harmless after a close.
        setSaveFpvState(SaveFpvState.SAVE_FPV_STATE_PREPARE_CLOSE);
    }
}

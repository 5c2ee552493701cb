/*
 * Holds each picture aid as a MutableLiveData that starts with a default value, so readers get a
 * value even before any dialog has run. The cycling methods step through an enum's declaration
 * order with next(), and the toggles and setters build a new value from the current one. The two
 * thresholds are also copied into one combined settings value, and reset() returns most aids to
 * their defaults. MutableLiveData.setValue throws when called off the main thread, so every setter
 * and toggle here must run on it.
 */
package focus;

import android.graphics.RectF;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.videotransmission.param.DownloadRequest;
import com.dorratec.videotransmission.param.LutCheckResult;
import com.dorratec.videotransmission.param.LutState;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.MonochromeModel;
import com.dorratec.videotransmission.param.PeakFocusModel;
import com.dorratec.videotransmission.param.PeakFocusParam;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.PictureScaleParams;
import com.dorratec.videotransmission.param.ToggleTarget;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.TransmissionSettings;

import java.io.File;

/**
 * The picture aids of the Wi-Fi camera's video transmission: auxiliary lines, safety box, guide
 * frame, mirror, zoom, false colour, zebra and highlight, monochrome, focus peaking, LUT, touch focus
 * mode and the scope type. Each aid is a LiveData that the transmission view and the function bar
 * observe; the setters are called from the camera screen's dialogs, on the main thread.
 */
public class PeakFocusController {
    /**
     * The starting value of both thresholds and of both halves of the combined settings value.
     */
    public static final float DEFAULT_THRESHOLD = 0.8f;
    /**
     * Focus peaking starts off at this level, with the red colour model.
     */
    public static final float DEFAULT_PEAK_LEVEL = 0.8f;

    /**
     * The toggles, cycles and setters read these values without a null check, so each LiveData
     * used that way must keep holding a non-null value.
     */
    private final MutableLiveData<AuxiliaryLineMode> auxiliaryLineMode = new MutableLiveData<>(AuxiliaryLineMode.GRID_NONE);
    private final MutableLiveData<SafetyBox> safetyBox = new MutableLiveData<>(SafetyBox.PERCENT_100);
    private final MutableLiveData<GuideFrame> guideFrame = new MutableLiveData<>(GuideFrame.GUIDE_NONE);
    private final MutableLiveData<Boolean> colorEnabled = new MutableLiveData<>(false);
    /**
     * Zebra and highlight start as a default ToggleTarget; their toggles flip only the enabled
     * flag and carry the target over unchanged.
     */
    private final MutableLiveData<ToggleTarget> zebra = new MutableLiveData<>(new ToggleTarget());
    private final MutableLiveData<ToggleTarget> highlight = new MutableLiveData<>(new ToggleTarget());
    private final MutableLiveData<Mirror> mirror = new MutableLiveData<>(Mirror.DIRECTION_NONE);
    private final MutableLiveData<PictureScaleParams> pictureScale = new MutableLiveData<>(fullPicture());
    private final MutableLiveData<MonochromeModel> monochrome = new MutableLiveData<>(MonochromeModel.NONE);
    private final MutableLiveData<PeakFocusParam> peakFocus = new MutableLiveData<>(new PeakFocusParam(false, DEFAULT_PEAK_LEVEL, PeakFocusModel.RED));
    /**
     * The LUT starts disabled with no file; closeLut and sendLut later replace this state as a
     * whole.
     */
    private final MutableLiveData<LutState> lut = new MutableLiveData<>(new LutState(false, null));
    /**
     * Has no initial value, so its observers get nothing until the first sendLut call.
     */
    private final MutableLiveData<LutCheckResult> lutCheckEvent = new MutableLiveData<>();
    private final MutableLiveData<Float> primaryThreshold = new MutableLiveData<>(DEFAULT_THRESHOLD);
    private final MutableLiveData<Float> secondaryThreshold = new MutableLiveData<>(DEFAULT_THRESHOLD);
    /**
     * Kept in step with primaryThreshold and secondaryThreshold by their setters, so one observer
     * can get both numbers in a single object.
     */
    private final MutableLiveData<TransmissionSettings> settings = new MutableLiveData<>(new TransmissionSettings(DEFAULT_THRESHOLD, DEFAULT_THRESHOLD));
    private final MutableLiveData<TouchFocusMode> touchFocusMode = new MutableLiveData<>(TouchFocusMode.TOUCH_FOCUS);
    private final MutableLiveData<ImageReaderType> readerType = new MutableLiveData<>(ImageReaderType.HISTOGRAM);

    /**
     * The whole picture at 1x: a rectangle spanning fractions 0 to 1 on both axes.
     */
    private static PictureScaleParams fullPicture() {
        return new PictureScaleParams(PictureScale.SCALE_X1, new RectF(0f, 0f, 1f, 1f));
    }

    /**
     * Wraps from the last constant back to the first; with four constants, ordinal 3 gives (3 + 1)
     * % 4 = 0.
     */
    private static <T extends Enum<T>> T next(T value, T[] values) {
        return values[(value.ordinal() + 1) % values.length];
    }

    // region auxiliary lines, safety box, guide frame
    public LiveData<AuxiliaryLineMode> getModeLiveData() {
        return auxiliaryLineMode;
    }

    /**
     * Returns the same LiveData as getModeLiveData, so observers of either name see the same
     * changes.
     */
    public LiveData<AuxiliaryLineMode> getAuxiliaryLineModeData() {
        return auxiliaryLineMode;
    }

    public AuxiliaryLineMode getAuxiliaryLineMode() {
        return auxiliaryLineMode.getValue();
    }

    public void setAuxiliaryLineMode(AuxiliaryLineMode mode) {
        auxiliaryLineMode.setValue(mode);
    }

    public LiveData<SafetyBox> getBoxLiveData() {
        return safetyBox;
    }

    public LiveData<SafetyBox> getSafetyBoxData() {
        return safetyBox;
    }

    /** 100 % (off), 90 %, 85 %, 80 %, then off again. */
    public void switchSafetyBox() {
        safetyBox.setValue(next(safetyBox.getValue(), SafetyBox.values()));
    }

    public LiveData<GuideFrame> getFrameLiveData() {
        return guideFrame;
    }

    public LiveData<GuideFrame> getGuideFrameData() {
        return guideFrame;
    }

    /** None, 16:9, 4:3, 1.82:1, 9:16, then none again. */
    public void switchGuideFrame() {
        guideFrame.setValue(next(guideFrame.getValue(), GuideFrame.values()));
    }
    // endregion

    // region false colour, zebra, highlight, monochrome
    public LiveData<Boolean> getToggleLiveData() {
        return colorEnabled;
    }

    public LiveData<Boolean> getColorEnabledData() {
        return colorEnabled;
    }

    public void toggleColor() {
        // Boolean.TRUE.equals treats a null value as false, so a toggle from null turns false
        // colour on.
        colorEnabled.setValue(!Boolean.TRUE.equals(colorEnabled.getValue()));
    }

    public LiveData<ToggleTarget> getZebraData() {
        return zebra;
    }

    public ToggleTarget getZebra() {
        return zebra.getValue();
    }

    public void toggleZebra() {
        ToggleTarget old = zebra.getValue();
        // Only the enabled flag changes; the target is copied from the old value.
        zebra.setValue(new ToggleTarget(!old.isEnabled(), old.getTarget()));
    }

    public LiveData<ToggleTarget> getHighlightData() {
        return highlight;
    }

    public ToggleTarget getHighlight() {
        return highlight.getValue();
    }

    public void toggleHighlight() {
        ToggleTarget old = highlight.getValue();
        highlight.setValue(new ToggleTarget(!old.isEnabled(), old.getTarget()));
    }

    public LiveData<MonochromeModel> getMonochromeData() {
        return monochrome;
    }

    public boolean isMonochromeEnabled() {
        // Every model except NONE counts as enabled.
        return monochrome.getValue() != MonochromeModel.NONE;
    }

    /** Off, red, green, blue, grey, then off again. */
    public void toggleMonochrome() {
        monochrome.setValue(next(monochrome.getValue(), MonochromeModel.values()));
    }

    public LiveData<Float> getPrimaryThreshold() {
        return primaryThreshold;
    }

    public LiveData<Float> getSecondaryThreshold() {
        return secondaryThreshold;
    }

    public void setPrimaryThreshold(float threshold) {
        // The single threshold is stored first; then the combined value is rebuilt from it and the
        // other threshold's current value.
        primaryThreshold.setValue(threshold);
        settings.setValue(new TransmissionSettings(threshold, secondaryThreshold.getValue()));
    }

    public void setSecondaryThreshold(float threshold) {
        secondaryThreshold.setValue(threshold);
        // Mirrors setPrimaryThreshold: the primary value is taken as it stands and only the
        // secondary one changes.
        settings.setValue(new TransmissionSettings(primaryThreshold.getValue(), threshold));
    }

    public LiveData<TransmissionSettings> getParamLiveData() {
        return settings;
    }
    // endregion

    // region mirror and zoom
    public LiveData<Mirror> getMirrorLiveData() {
        return mirror;
    }

    public LiveData<Mirror> getMirrorData() {
        return mirror;
    }

    public Mirror getMirror() {
        return mirror.getValue();
    }

    /** None, up-down, left-right, both, then none again. */
    public void toggleMirror() {
        mirror.setValue(next(mirror.getValue(), Mirror.values()));
    }

    public LiveData<PictureScaleParams> getConfigLiveData() {
        return pictureScale;
    }

    public LiveData<PictureScaleParams> getPictureScaleData() {
        return pictureScale;
    }

    public PictureScaleParams getPictureScale() {
        return pictureScale.getValue();
    }

    public PictureScaleParams getRegion() {
        return pictureScale.getValue();
    }

    /**
     * 1x, 2x, 3x, 4x, then 1x again. The shown part keeps its centre and shrinks by the ratio of
     * the scales (1x to 2x turns 0..1 into 0.25..0.75); back at 1x the whole picture shows.
     */
    public void switchPictureScale() {
        PictureScaleParams old = pictureScale.getValue();
        PictureScale scale = next(old.getScale(), PictureScale.values());
        // Returning to 1x throws away the old rectangle and shows the full picture again, whatever
        // part was shown before.
        if (scale == PictureScale.SCALE_X1) {
            pictureScale.setValue(fullPicture());
            return;
        }
        // The old scale's code divided by the new one. At a ratio of 2/3, a rectangle 0.25..0.75
        // (width 0.5) becomes width 0.333 around centre 0.5, so 0.333..0.667.
        float ratio = old.getScale().getCode() / (float) scale.getCode();
        RectF rect = old.getRect();
        float width = rect.width() * ratio;
        float height = rect.height() * ratio;
        // The corner is kept between 0 and 1 minus the size, so the rectangle shifts rather than
        // shrinks. For example, centre 0.9 with width 0.5 gives left 0.65, clamped to 0.5, so the
        // range is 0.5..1.0.
        float left = clamp(rect.centerX() - width / 2, 1f - width);
        float top = clamp(rect.centerY() - height / 2, 1f - height);
        pictureScale.setValue(new PictureScaleParams(scale, new RectF(left, top, left + width, top + height)));
    }

    /**
     * Applies the upper bound first and then the lower one, so when max is below 0 the result is
     * 0.
     */
    private static float clamp(float value, float max) {
        return Math.max(0f, Math.min(value, max));
    }

    /** Moves the shown part of the picture (fractions 0..1); the scale stays. */
    public void setRegion(RectF rect) {
        // The rectangle is stored as given, without the clamping that switchPictureScale applies.
        pictureScale.setValue(new PictureScaleParams(pictureScale.getValue().getScale(), rect));
    }
    // endregion

    // region focus peaking
    public LiveData<PeakFocusParam> getPeakFocusData() {
        return peakFocus;
    }

    public PeakFocusParam getPeakFocusParam() {
        return peakFocus.getValue();
    }

    public boolean isPeakFocusEnabled() {
        return peakFocus.getValue().isEnabled();
    }

    /**
     * The same check as isPeakFocusEnabled.
     */
    public boolean isPeakFocusOpened() {
        return isPeakFocusEnabled();
    }

    public void setPeakFocus(boolean enabled) {
        PeakFocusParam old = peakFocus.getValue();
        // Each peak-focus setter copies the two fields it does not change from the current value.
        peakFocus.setValue(new PeakFocusParam(enabled, old.getLevel(), old.getModel()));
    }

    public void setPeakFocusLevel(float level) {
        PeakFocusParam old = peakFocus.getValue();
        peakFocus.setValue(new PeakFocusParam(old.isEnabled(), level, old.getModel()));
    }

    public void setPeakFocusColor(PeakFocusModel model) {
        PeakFocusParam old = peakFocus.getValue();
        peakFocus.setValue(new PeakFocusParam(old.isEnabled(), old.getLevel(), model));
    }
    // endregion

    // region LUT
    public LiveData<LutState> getLutData() {
        return lut;
    }

    public LutState getLutState() {
        return lut.getValue();
    }

    public void setLutState(LutState state) {
        lut.setValue(state);
    }

    /** Publishes the current LUT state again, after its LUT changed in place. */
    public void applyLut() {
        // Setting the same object again still reaches every active observer, because LiveData
        // dispatches on each setValue call.
        lut.setValue(lut.getValue());
    }

    public boolean isLutEnabled() {
        return lut.getValue().isEnabled();
    }

    public void closeLut() {
        // Only the enabled flag is cleared; the chosen LUT stays in the state.
        lut.setValue(new LutState(false, lut.getValue().getLut()));
    }

    public LiveData<LutCheckResult> getLutCheckEvent() {
        return lutCheckEvent;
    }

    /**
     * Applies a LUT file kept on the phone. A LUT whose file is missing is not applied, and the
     * check event reports the failure.
     */
    public void sendLut(DownloadRequest param) {
        // Counts as loaded only when there is a request, its path is not empty, and the path names
        // a regular file; a directory or a missing file fails.
        boolean loaded = param != null && !TextUtils.isEmpty(param.getPath()) && new File(param.getPath()).isFile();
        if (loaded) {
            // The state changes only on success; after a failure the previous LUT state, enabled
            // or not, stays as it was.
            lut.setValue(new LutState(true, param));
        }
        // Fires on success and on failure alike, carrying the request (possibly null) and the
        // result.
        lutCheckEvent.setValue(new LutCheckResult(param, loaded));
    }
    // endregion

    // region touch focus and scope
    public LiveData<TouchFocusMode> getTouchFocusMode() {
        return touchFocusMode;
    }

    public LiveData<TouchFocusMode> getTouchFocusLiveData() {
        return touchFocusMode;
    }

    public void setTouchFocusMode(TouchFocusMode mode) {
        touchFocusMode.setValue(mode);
    }

    public LiveData<ImageReaderType> getTypeLiveData() {
        return readerType;
    }

    public ImageReaderType getReaderType() {
        return readerType.getValue();
    }

    public void setImageReaderType(ImageReaderType type) {
        readerType.setValue(type);
    }
    // endregion

    /** Nothing is held outside the LiveData; kept for the transmission's stop sequence. */
    public void release() {
    }

    /** Turns every aid off again, as when the transmission closes. */
    public void reset() {
        // Touch focus mode, the scope type and both thresholds are not touched here and keep their
        // current values.
        auxiliaryLineMode.setValue(AuxiliaryLineMode.GRID_NONE);
        safetyBox.setValue(SafetyBox.PERCENT_100);
        guideFrame.setValue(GuideFrame.GUIDE_NONE);
        colorEnabled.setValue(false);
        zebra.setValue(new ToggleTarget());
        highlight.setValue(new ToggleTarget());
        mirror.setValue(Mirror.DIRECTION_NONE);
        pictureScale.setValue(fullPicture());
        monochrome.setValue(MonochromeModel.NONE);
        PeakFocusParam old = peakFocus.getValue();
        // Peaking is switched off, but its level and colour model are kept for the next time it is
        // turned on.
        peakFocus.setValue(new PeakFocusParam(false, old.getLevel(), old.getModel()));
        // Disables the LUT and keeps its file, as in closeLut.
        closeLut();
    }
}

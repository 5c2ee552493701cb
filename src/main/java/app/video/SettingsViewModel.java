/*
 * Keeps the video viewer's display settings as observable LiveData values and keeps the
 * FilterHelper image filters in step with them. The effects peak focus, monochrome, focus assist,
 * zoom, lens and the color lookup (cameraState) are exclusive: each enable or apply method first
 * calls disableAllModes, so after it runs only the newly chosen effect is active. Stateful
 * settings are mutated in place and then passed back to setValue so that observers are notified.
 * Most user-facing toggles and setters end by calling updateOverlayVisible, which derives
 * overlayVisible from every other setting. Because MutableLiveData.setValue must run on the main
 * thread, so must every mutating method here.
 */
package app.video;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.ImageReaderType;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.videotransmission.param.LensState;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.MonochromeModel;
import com.dorratec.videotransmission.param.NamedValue;
import com.dorratec.videotransmission.param.PeakFocusModel;
import com.dorratec.videotransmission.param.PeakFocusState;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.PictureScaleState;
import com.dorratec.videotransmission.param.TouchFocusMode;
import com.dorratec.videotransmission.param.ToggleTarget;
import com.dorratec.videotransmission.param.ZoomState;

import filter.FilterHelper;

import java.util.Objects;

import annotation.Exposed;

import static com.dorratec.exfilter.module.AuxiliaryLineMode.GRID_NONE;
import static com.dorratec.exfilter.module.GuideFrame.GUIDE_NONE;
import static com.dorratec.exfilter.module.ImageReaderType.HISTOGRAM;
import static com.dorratec.exfilter.module.SafetyBox.PERCENT_100;
import static com.dorratec.videotransmission.param.Mirror.DIRECTION_NONE;
import static com.dorratec.videotransmission.param.MonochromeModel.NONE;
import static com.dorratec.videotransmission.param.PictureScale.SCALE_X1;
import static com.dorratec.videotransmission.param.PictureScale.SCALE_X4;
import static com.dorratec.videotransmission.param.TouchFocusMode.TOUCH_OFF;

public class SettingsViewModel {

  public MutableLiveData<TouchFocusMode> touchFocusMode;

  public MutableLiveData<AuxiliaryLineMode> auxiliaryLineMode;

  public MutableLiveData<SafetyBox> safetyBox;

  public MutableLiveData<GuideFrame> guideFrame;

  /**
   * True only between enableFocusAssist and disableFocusAssist, which switch FilterHelper's
   * false-color threshold on and off.
   */
  public MutableLiveData<Boolean> focusAssistEnabled;

  public MutableLiveData<Boolean> lockEnabled;

  /**
   * Derived flag written by updateOverlayVisible; a value set directly through setOverlayVisible
   * lasts only until the next recomputation.
   */
  public MutableLiveData<Boolean> overlayVisible;

  public MutableLiveData<Mirror> mirror;

  public MutableLiveData<PictureScaleState> pictureScaleState;

  public MutableLiveData<LensState> lensState;

  public MutableLiveData<MonochromeModel> monochromeModel;

  public MutableLiveData<PeakFocusState> peakFocusState;

  public MutableLiveData<ZoomState> zoomState;

  public MutableLiveData<ImageReaderType> imageReaderType;

  /**
   * Holds an enabled flag and the NamedValue whose value applyColorOption passes to
   * FilterHelper.setLut.
   */
  public MutableLiveData<ToggleTarget> cameraState;

   /**
    * Each LiveData gets a non-null initial value, which the getters rely on because they throw on
    * null. lockEnabled starts true, but this does not affect overlayVisible because
    * updateOverlayVisible never checks the lock.
    */
   public SettingsViewModel() {
       this.touchFocusMode = new MutableLiveData<>(TOUCH_OFF);
       this.auxiliaryLineMode = new MutableLiveData<>(GRID_NONE);
       this.safetyBox = new MutableLiveData<>(PERCENT_100);
       this.guideFrame = new MutableLiveData<>(GUIDE_NONE);
       this.cameraState = new MutableLiveData<>(new ToggleTarget());

       this.focusAssistEnabled = new MutableLiveData<>(false);
       this.lockEnabled = new MutableLiveData<>(true);
       this.overlayVisible = new MutableLiveData<>(false);
       this.mirror = new MutableLiveData<>(DIRECTION_NONE);
       this.pictureScaleState = new MutableLiveData<>(new PictureScaleState());
       this.lensState = new MutableLiveData<>(new LensState());
       this.monochromeModel = new MutableLiveData<>(NONE);
       this.zoomState = new MutableLiveData<>(new ZoomState());
       this.peakFocusState = new MutableLiveData<>(new PeakFocusState());
       this.imageReaderType = new MutableLiveData<>(HISTOGRAM);
  }


  /**
   * Does nothing when peak focus is already off. The same state object is mutated and then set
   * again so observers see the change. This method does not recompute the overlay; togglePeakFocus
   * and resetAll do that afterwards.
   */
  public void disablePeakFocus() {
     PeakFocusState state = getPeakFocusState();
     if (!isPeakFocusOn()) {
        return;
     }

     FilterHelper.clearFocusPeaking();
     state.setEnabled(false);
     peakFocusState.setValue(state);
  }


    /**
     * Has no early return, so if focus assist is already on, disableAllModes clears the
     * false-color threshold and the next line turns it back on. The overlay flag is refreshed by
     * setFocusAssistEnabled, not here.
     */
    public void enableFocusAssist() {
        disableAllModes();

        FilterHelper.enableFalseColorThresh();
        focusAssistEnabled.setValue(true);
    }

    /**
     * Zoom state drives FilterHelper's highlight clipping. Turning it off clears the clipping,
     * keeps the stored level, and only flips the enabled flag.
     */
    public void disableZoom() {
        ZoomState zoomState = getZoomState();
        if (!zoomState.isEnabled()) {
            return;
        }
        FilterHelper.clearHighlightClipping();
        zoomState.setEnabled(false);
        this.zoomState.setValue(zoomState);
    }

    /**
     * Returns early when peak focus is already on, so calling it again does not reapply color or
     * strength or turn off the other effects. Otherwise the filter is started with the stored
     * model color and strength.
     */
    public void enablePeakFocus() {
        PeakFocusState state = getPeakFocusState();
        if (isPeakFocusOn()) {
            return;
        }
        disableAllModes();
        FilterHelper.enableFocusPeaking(state.getModel().getColor(), state.getStrength());
        state.setEnabled(true);
        peakFocusState.setValue(state);
    }

    /**
     * Unlike the other disable methods, this one refreshes overlay visibility itself. That means
     * disableAllModes and resetAll can also trigger an overlay update through this method.
     */
    public void disableCameraState() {
        if (!isCameraStateOn()) {
            return;
        }
        FilterHelper.removeLut();
        ToggleTarget cameraState = getCameraState();
        cameraState.setEnabled(false);
        this.cameraState.setValue(cameraState);
        updateOverlayVisible();
    }

    /**
     * The filter is started with the stored level, so a level set earlier survives an off/on
     * cycle.
     */
    public void enableZoom() {
        disableAllModes();
        ZoomState zoomState = getZoomState();
        FilterHelper.enableHighlightClipping(zoomState.getLevel());
        zoomState.setEnabled(true);
        this.zoomState.setValue(zoomState);
    }

    /**
     * Only touches the filter when a mirror is active. The overlay flag is not updated here;
     * resetAll does that at its end.
     */
    public void resetMirror() {
        if (getMirror() == DIRECTION_NONE) {
            return;
        }
        FilterHelper.resetRotation();
        mirror.setValue(DIRECTION_NONE);
    }

    /**
     * A null option is ignored and leaves the current effects untouched. For any other option, a
     * new enabled ToggleTarget replaces the old one rather than mutating it.
     */
    public void applyColorOption(NamedValue namedValue) {
        if (namedValue == null) {
            return;
        }
        disableAllModes();
        FilterHelper.setLut(namedValue.getValue());
        cameraState.setValue(new ToggleTarget(true, namedValue));
        updateOverlayVisible();
    }

    public void disableMonochrome() {
        if (!isMonochromeOn()) {
            return;
        }
        FilterHelper.clearSingleAndChannelColor();
        this.monochromeModel.setValue(NONE);
    }

    /**
     * Ignores NONE and the model that is already active, so reapplying the same color does not
     * turn off other effects. Otherwise all exclusive effects are cleared, and the single-color
     * filter is then set from the model's color.
     */
    public void applyMonochrome(MonochromeModel monochromeModel) {
        if (monochromeModel == NONE) {
            return;
        }
        if (this.getMonochromeModel() == monochromeModel) {
            return;
        }
        disableAllModes();
        FilterHelper.setSingleColor(monochromeModel.getColor());
        this.monochromeModel.setValue(monochromeModel);
    }

    /**
     * Replaces the state with a freshly constructed PictureScaleState, discarding the current
     * rect, but only when the scale is not SCALE_X1.
     */
    public void resetPictureScale() {
        if (getPictureScaleState().getScale() != SCALE_X1) {
            FilterHelper.resetScaleRect();
            pictureScaleState.setValue(new PictureScaleState());
        }
    }

    /**
     * newState shares oldState's RectF, so computeScaledRect writes the new rect into that same
     * object. The filter and the LiveData then receive the updated rect.
     */
    public void nextPictureScale() {
        PictureScaleState oldState = getPictureScaleState();
        PictureScaleState newState = new PictureScaleState();

        newState.scale = PictureScale.next(oldState.getScale());
        newState.rect = oldState.getRect();
        newState = computeScaledRect(oldState, newState);
        FilterHelper.setScaleRect(newState.getRect());
        pictureScaleState.setValue(newState);
    }

    public void disableLens() {
        LensState lensState = getLensState();
        if (!lensState.isEnabled()) {
            return;
        }

        FilterHelper.clearZebra();
        lensState.setEnabled(false);
        this.lensState.setValue(lensState);
    }

    public void enableLens() {
        disableAllModes();
        LensState lensState = getLensState();
        FilterHelper.enableZebra(lensState.getThreshold());
        lensState.setEnabled(true);
        this.lensState.setValue(lensState);
    }


    /**
     * 以旧矩形中心为基准，按新旧缩放比例计算新状态的缩放矩形
     */
    public PictureScaleState computeScaledRect(PictureScaleState old, PictureScaleState newer) {
        // The ratio of old to new scale codes sets the size of the new rect, and the float cast
        // avoids integer division. If the codes were 1 and 2 with an old rect of (0,0,1,1), scale
        // is 0.5, so dw = dh = 0.25 and the new rect is (0.25,0.25,0.75,0.75), keeping the same
        // center.
        float scale = old.getScale().getCode() / (float) newer.getScale().getCode();

        RectF oldRect = old.getRect();
        RectF newRect = newer.getRect();
        // Width and height are read into locals before any field is written, because old and newer
        // can hold the same RectF, as they do in nextPictureScale.
        float hWidth = oldRect.width();
        float hHeight = oldRect.height();
        float dw = (1 - scale) * hWidth / 2;
        float dh = (1 - scale) * hHeight / 2;

        newRect.left = oldRect.left + dw;
        newRect.top = oldRect.top + dh;
        // right and bottom are built from the new left/top plus the scaled size, not from the old
        // right/bottom, which may already be partly overwritten.
        newRect.right = newRect.left + scale * hWidth;
        newRect.bottom = newRect.top + scale * hHeight;

        return newer;
    }


    public void resetTouchFocus() {
       TouchFocusMode mode=getTouchFocusMode();
        if (mode!= TOUCH_OFF){
            setTouchFocusMode(TOUCH_OFF);
        }
    }

  public LiveData<AuxiliaryLineMode> getAuxiliaryLineModeData() {
    return auxiliaryLineMode;
  }

  /**
   * Enum values are compared by reference, which is exact for enums. Nothing happens when the mode
   * is unchanged, so observers are not notified twice.
   */
  public void setAuxiliaryLineMode(AuxiliaryLineMode value) {
      if(getAuxiliaryLineMode()!=value){
          auxiliaryLineMode.setValue(value);
          updateOverlayVisible();
      }
  }

  public void setImageReaderType(ImageReaderType type) {
    this.imageReaderType.setValue(type);
  }

  public LiveData<Boolean> getLockEnabledData() {
    return lockEnabled;
  }

    /**
     * The lock is not one of updateOverlayVisible's checks, yet the overlay is still recomputed
     * after a change.
     */
    public void setLockEnabled(Boolean value) {
        if(getLockEnabled()!=value){
            lockEnabled.setValue(value);
            updateOverlayVisible();
        }
    }

    public void setCameraState(ToggleTarget cameraState) {
      this.cameraState.setValue(cameraState);
  }

  @Deprecated
  @NonNull
  public Boolean getLockEnabled() {
    Boolean value = this.getLockEnabledData().getValue();
    Objects.requireNonNull(value);
    return value;
  }

  public LiveData<Boolean> getFocusAssistEnabledData() {
    return focusAssistEnabled;
  }

  /**
   * Only acts while peak focus is on. A model passed while it is off is dropped and not stored for
   * later.
   */
  public void setPeakFocusModel(PeakFocusModel peakFocusModel) {
      PeakFocusState state = getPeakFocusState();
      if (!isPeakFocusOn()) {
          return;
      }
      if (state.getModel() == peakFocusModel) {
          return;
      }
      FilterHelper.setEdgeColor(peakFocusModel.getColor());
      state.setModel(peakFocusModel);
      peakFocusState.setValue(state);
  }

    /**
     * Delegates to the enable and disable paths so the filter follows the flag, and recomputes the
     * overlay only when the value actually changes.
     */
    public void setFocusAssistEnabled(Boolean value) {
        if(getFocusAssistEnabled()!=value){
            if(value){
                enableFocusAssist();
            }else{
                disableFocusAssist();
            }
            updateOverlayVisible();
        }
    }

  @NonNull
  public Boolean getFocusAssistEnabled() {
    Boolean value = this.getFocusAssistEnabledData().getValue();
    Objects.requireNonNull(value);
    return value;
  }


    /**
     * {@link #overlayVisible}
     */
    public LiveData<Boolean> getOverlayVisibleData() {
        return overlayVisible;
    }
  /**
   * {@link #overlayVisible}
   */
  public void setOverlayVisible(Boolean value) {
      if(getOverlayVisible()!=value){
          overlayVisible.setValue(value);
      }
  }

  @NonNull
  public Boolean getOverlayVisible() {
    Boolean value = this.getOverlayVisibleData().getValue();
    Objects.requireNonNull(value);
    return value;
  }

  public void setGuideFrame(GuideFrame value) {
      if(getGuideFrame()!= value){
          guideFrame.setValue(value);
          updateOverlayVisible();
      }
  }

  /**
   * Goes through setGuideFrame, so the overlay is refreshed whenever the frame changes.
   */
  public void cycleGuideFrame() {
      setGuideFrame(GuideFrame.next(this.getGuideFrame()));
  }

  @NonNull
  public GuideFrame getGuideFrame() {
    GuideFrame value = this.getGuideFrameData().getValue();
    Objects.requireNonNull(value);
    return value;
  }

    public LiveData<GuideFrame> getGuideFrameData() {
        return guideFrame;
    }

    /**
     * Turning zoom on also turns off the other exclusive effects through enableZoom.
     */
    public void toggleZoom() {
      if(getZoomState().isEnabled()){
          disableZoom();
      }else{
          enableZoom();
      }
      updateOverlayVisible();
    }

    /**
     * Ignored while zoom is off. A value equal to the stored level, compared with exact float
     * equality, is also skipped. Zoom uses setThresholdsSafe, whereas setLensThreshold uses
     * setThresholds.
     */
    public void setZoomLevel(float value) {
        ZoomState state = getZoomState();
        if (!state.isEnabled()) {
            return;
        }
        if (state.getLevel() == value) {
            return;
        }
        FilterHelper.setThresholdsSafe(value);
        state.setLevel(value);
        zoomState.setValue(state);
    }

    public LiveData<ZoomState> getZoomStateData() {
        return zoomState;
    }

    @NonNull
    public ZoomState getZoomState() {
        ZoomState value = this.getZoomStateData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

  @Exposed
  public ImageReaderType getImageReaderType() {
    ImageReaderType value = this.getImageReaderTypeData().getValue();
    Objects.requireNonNull(value);
    return value;
  }

  public LiveData<ImageReaderType> getImageReaderTypeData() {
    return imageReaderType;
  }

  @NonNull
  public ToggleTarget getCameraState() {
    ToggleTarget value = this.getCameraStateData().getValue();
    Objects.requireNonNull(value);
    return value;
  }

  public LiveData<ToggleTarget> getCameraStateData() {
    return cameraState;
  }

    /**
     * Changes only the LiveData and the overlay, not the filter rotation; cycleMirror and
     * resetMirror are the methods that drive FilterHelper.
     */
    public void setMirror(Mirror m) {
        if (getMirror() != m) {
            this.mirror.setValue(m);
            updateOverlayVisible();
        }
    }

    @NonNull
    public Mirror getMirror() {
        Mirror value = this.getMirrorData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    public LiveData<Mirror> getMirrorData() {
        return this.mirror;
    }

    /**
     * Changes only the LiveData: no filter call and no overlay refresh. Use applyMonochrome or
     * cycleMonochrome to keep the filter in step.
     */
    public void setMonochromeModel(MonochromeModel value) {
        if(getMonochromeModel()!=value){
            monochromeModel.setValue(value);
        }
    }
    @NonNull
    public MonochromeModel getMonochromeModel() {
        MonochromeModel value = this.getMonochromeModelData().getValue();
        Objects.requireNonNull(value);
        return value;
    }
    public LiveData<MonochromeModel> getMonochromeModelData() {
        return monochromeModel;
    }

    public void cycleImageReaderType() {
        // Moves to the next code and wraps to 0 after VECTER_OSCILLOSCOPE's code. For example, if
        // that code were 3, current code 3 gives (3+1) % 4 = 0.
        this.setImageReaderType(ImageReaderType.getValue((this.getImageReaderType().getCode() + 1) % (ImageReaderType.VECTER_OSCILLOSCOPE.getCode() + 1)));
    }

    @NonNull
    public PeakFocusState getPeakFocusState() {
        PeakFocusState value = this.getPeakFocusStateData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    public LiveData<PeakFocusState> getPeakFocusStateData() {
        return peakFocusState;
    }

    /**
     * The rotation is applied to the filter before setMirror publishes the new direction and
     * refreshes the overlay. Each direction passes its own fixed argument to setRotation.
     */
    public void cycleMirror() {
        Mirror oldMirror = getMirror();
        Mirror newMirror = Mirror.next(oldMirror);
        switch (newMirror) {
            case DIRECTION_UP_DOWN:
                FilterHelper.setRotation(3);
                break;
            case DIRECTION_LEFT_RIGHT:
                FilterHelper.setRotation(4);
                break;
            case DIRECTION_UP_DOWN_LEFT_RIGHT:
                FilterHelper.setRotation(7);
                break;
            case DIRECTION_NONE:
                FilterHelper.resetRotation();
                break;
        }
        this.setMirror(newMirror);
    }

    @NonNull
    public PictureScaleState getPictureScaleState() {
        PictureScaleState value = this.getPictureScaleStateData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    public LiveData<PictureScaleState> getPictureScaleStateData() {
        return pictureScaleState;
    }

    /**
     * SCALE_X4 is treated as the last step, so the cycle returns to the reset state instead of
     * advancing.
     */
    public void cyclePictureScale() {
        if (getPictureScaleState().getScale() == SCALE_X4) {
            resetPictureScale();
        } else {
            nextPictureScale();
        }
        updateOverlayVisible();
    }

    @NonNull
    public SafetyBox getSafetyBox() {
        SafetyBox value = this.getSafetyBoxData().getValue();
        Objects.requireNonNull(value);
        return value;
    }

    public LiveData<SafetyBox> getSafetyBoxData() {
        return safetyBox;
    }

    /**
     * Changes only the scale field, with no filter call, rect recomputation or overlay refresh.
     */
    public void setPictureScale(PictureScale value) {
        PictureScaleState state = getPictureScaleState();
        if (state.getScale() != value) {
            state.setScale(value);
            pictureScaleState.setValue(state);
        }
    }

    /**
     * Has no change check: the rect is always sent to the filter and observers are always
     * notified.
     */
    public void setScaleRect(RectF arg) {
        PictureScaleState state = getPictureScaleState();
        FilterHelper.setScaleRect(arg);
        state.setRect(arg);
        pictureScaleState.setValue(state);
    }

    public void setSafetyBox(SafetyBox value) {
        if(getSafetyBox()!=value){
            safetyBox.setValue(value);
            updateOverlayVisible();
        }
    }

    /**
     * Like setPeakFocusModel, this is ignored while peak focus is off, and an equal strength is
     * skipped.
     */
    public void setPeakFocusStrength(float f) {
        PeakFocusState state = getPeakFocusState();
        if (!isPeakFocusOn()) {
            return;
        }
        if (state.getStrength() == f) {
            return;
        }
        FilterHelper.setEdgeStrength(f);
        state.setStrength(f);
        peakFocusState.setValue(state);
    }

  /**
   * {@link #touchFocusMode}
   */
  public void setTouchFocusMode(TouchFocusMode mode){
      if(getTouchFocusMode()!=mode){
          touchFocusMode.setValue(mode);
      }
  }

  /**
   * {@link #touchFocusMode}
   */
  public LiveData<TouchFocusMode> getTouchFocusModeData() {
      return touchFocusMode;
  }

  /**
   * {@link #touchFocusMode}
   */
  @NonNull
  public TouchFocusMode getTouchFocusMode() {
      TouchFocusMode value = getTouchFocusModeData().getValue();
      Objects.requireNonNull(value);
      return value;
  }

  public LiveData<LensState> getLensStateData() {
      return lensState;
    }

    /**
     * Lens state drives FilterHelper's zebra filter, using the stored threshold.
     */
    public void toggleLens() {
        if (getLensState().isEnabled()) {
            disableLens();
        } else {
            enableLens();
        }
        this.updateOverlayVisible();
    }

    /**
     * Ignored while the lens is off or when the threshold is unchanged, with the same exact float
     * comparison as zoom.
     */
    public void setLensThreshold(float threshold) {
        LensState state = getLensState();
        if (!state.isEnabled()) {
            return;
        }
        if (state.getThreshold() == threshold) {
            return;
        }
        FilterHelper.setThresholds(threshold);
        state.setThreshold(threshold);
        this.lensState.setValue(state);
    }


  @NonNull
  public AuxiliaryLineMode getAuxiliaryLineMode() {
    AuxiliaryLineMode value = getAuxiliaryLineModeData().getValue();
    Objects.requireNonNull(value);
    return value;
  }

  @NonNull
  public LensState getLensState() {
    LensState value = this.getLensStateData().getValue();
    Objects.requireNonNull(value);
    return value;
  }

  /**
   * 辅助线是否开启
   */
  public boolean isAuxiliaryLineOn() {
    return getAuxiliaryLineMode() != GRID_NONE;
  }

  public boolean isLockEnabledOn() {
    return getLockEnabled();
  }

  public boolean isFocusAssistOn() {
    return getFocusAssistEnabled();
  }

  public boolean isOverlayVisibleOn() {
    return getOverlayVisible();
  }

  /**
   * Uses setSafetyBox, so the overlay is refreshed after each step.
   */
  public void cycleSafetyBox() {

    setSafetyBox(SafetyBox.next(this.getSafetyBox()));
  }

  public boolean isPeakFocusOn() {
    return getPeakFocusState().isEnabled();
  }

  public boolean isGuideFrameOn() {
    return getGuideFrame() != GUIDE_NONE;
  }

    public boolean isZoomOn() {
     return getZoomState().isEnabled();
    }

    public boolean isCameraStateOn() {
     return getCameraState().isEnabled();
    }

    public boolean isMirrorOn() {
     return getMirror() != DIRECTION_NONE;
    }

    public boolean isMonochromeOn() {
     return  getMonochromeModel() != NONE;
    }

    public boolean isPictureScaleOn() {
     return  getPictureScaleState().getScale() != SCALE_X1;
    }

    public boolean isSafetyBoxOn() {
     return  getSafetyBox() != PERCENT_100;
    }

    public boolean isLensOn() {
     return  getLensState().isEnabled();
    }


    /**
     * 关闭所有的效果辅助线
     */
    public void disableAllModes() {
        disablePeakFocus();
        disableMonochrome();
        disableFocusAssist();
        disableZoom();
        disableLens();
        disableCameraState();
    }

//==========================================Control==========================================


    public void disableFocusAssist() {
        if (getFocusAssistEnabled()) {
            FilterHelper.clearFalseColorThresh();
            this.focusAssistEnabled.setValue(false);
        }
    }

    /**
     * 关闭背后所有相关的效果
     */
    public void resetAll() {
        resetMirror();
        resetPictureScale();
        disableFocusAssist();
        disableZoom();
        disableLens();
        disableMonochrome();
        disablePeakFocus();
        disableCameraState();
        setLockEnabled(false);
        setGuideFrame(GUIDE_NONE);
        setSafetyBox(PERCENT_100);
        setAuxiliaryLineMode(GRID_NONE);
        updateOverlayVisible();
    }

    /**
     * 切换峰值对焦
     */
    public void togglePeakFocus() {
        if (isPeakFocusOn()) {
            disablePeakFocus();
        } else {
            enablePeakFocus();
        }
        updateOverlayVisible();
    }

    /**
     * 切换到下一个单色模式
     */
    public void cycleMonochrome() {
        // When the next model is NONE, the filter is cleared. Any color model goes through
        // applyMonochrome, which also turns off the other exclusive effects.
        MonochromeModel model = MonochromeModel.next(getMonochromeModel());
        switch (model) {
            case NONE:
                disableMonochrome();
                break;
            case RED:
            case GREEN:
            case BLUE:
            case GRAY:
                applyMonochrome(model);
                break;
        }
        this.updateOverlayVisible();
    }
    /**
     * 根据各效果是否开启更新叠加层的显示状态
     */
    public void updateOverlayVisible() {
        // Any one of the eleven checks keeps the overlay visible. The lock, touch focus and image
        // reader type are not considered.
        if (isAuxiliaryLineOn() || isSafetyBoxOn() ||isGuideFrameOn()||isFocusAssistOn()||isLensOn()|| isZoomOn()||isMirrorOn() || isPictureScaleOn() || isMonochromeOn() || isPeakFocusOn() || isCameraStateOn()) {
            setOverlayVisible(true);
        } else {
            setOverlayVisible(false);
        }
    }

}

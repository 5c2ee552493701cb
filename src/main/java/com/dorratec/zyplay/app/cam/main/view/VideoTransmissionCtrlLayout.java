/*
 * Shows a CamFunctionBar of live-view tools: zoom, colour, monochrome, highlight, zebra, peak
 * focus, mirror, LUT, auxiliary lines, guide frame and safety box. It observes the activity's
 * VideoTransmissionViewModel: the transmission state can hide the bar for good, the transmitting
 * flag hides and restores it, and each controller LiveData refreshes one item's icon and active
 * state. Taps pass a debounce shared by all instances, usually close open dialogs and then toggle
 * the controller or open a dialog. Long presses open adjustment dialogs only for features that are
 * on. The context must be a CamMainActivity, because both the view model lookup and the dialog
 * calls cast it.
 */
package com.dorratec.zyplay.app.cam.main.view;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.muxer.UiUtils;

import app.ui.widget2.CamFunctionBar;

import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.exfilter.module.GuideFrame;
import com.dorratec.exfilter.module.SafetyBox;
import com.dorratec.videotransmission.param.Mirror;
import com.dorratec.videotransmission.param.PictureScale;
import com.dorratec.videotransmission.param.VideoTransmissionState;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.CamAuxiliaryLineDialog;
import com.dorratec.zyplay.app.cam.dialog.CamParameterAdjustDialog;
import com.dorratec.zyplay.app.cam.dialog.CamPeakFocusDialog;
import com.dorratec.zyplay.app.cam.dialog.CamScaleDialog;
import com.dorratec.zyplay.app.cam.dialog.adapter.CamFunctionAdapter;
import com.dorratec.zyplay.app.cam.dialog.lut.CamLutDialog;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.camera.CameraUtils;

public class VideoTransmissionCtrlLayout extends CamFunctionBar {
    /**
     * Static, so the debounce window is shared by every instance of this bar, not kept per view.
     */
    public static long lastClickTime;

    public VideoTransmissionViewModel viewModel;

    public VideoTransmissionCtrlLayout(Context context) {
        this(context, null);
    }

    public VideoTransmissionCtrlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so observers and click handlers are set up once per view
     * however it was created.
     */
    public VideoTransmissionCtrlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        observeViewModel(context);
        bindFunctionClicks();
    }

    public final void observeViewModel(Context context) {
        viewModel = ViewModelLocator.get((FragmentActivity) context, VideoTransmissionViewModel.class);
        // Only VT_STATE_CLOSE has an effect, making the bar GONE; no other state here makes it
        // visible again.
        viewModel.fpvUseCase.getState().observe((LifecycleOwner) context, (Observer<VideoTransmissionState>) (fpvState) -> {
            switch (fpvState) {
                case VT_STATE_CLOSE:
                    setVisibility(View.GONE);
            }
        });
        // Toggles only between VISIBLE and INVISIBLE, so a bar made GONE by the close state stays
        // gone when transmission stops. For example, INVISIBLE with transmitting false becomes
        // VISIBLE, but GONE is left alone.
        viewModel.getTransmitting().observe((LifecycleOwner) context, isTransmitting -> {
            if (isTransmitting) {
                if (getVisibility() == View.VISIBLE) {
                    setVisibility(View.INVISIBLE);
                }
            } else {
                if (getVisibility() == View.INVISIBLE) {
                    setVisibility(View.VISIBLE);
                }
            }
        });
        // Each observer from here on refreshes one item. The icon is fixed or chosen by
        // CameraUtils from the value, and the item shows as active whenever the value differs from
        // its off value, such as GRID_NONE, PERCENT_100, GUIDE_NONE, DIRECTION_NONE or SCALE_X1.
        viewModel.transmissionController.getAuxiliaryLineModeData().observe((LifecycleOwner)getContext(), auxiliaryLineCrane -> {
            setSelectable(CamFunctionAdapter.FUNCTION.AUXILIARY_LINE, R.drawable.auxiliaryline_crane, auxiliaryLineCrane != AuxiliaryLineMode.GRID_NONE);
        });
        viewModel.transmissionController.getSafetyBoxData().observe((LifecycleOwner)getContext(), safetyBox -> {
            setSelectable(CamFunctionAdapter.FUNCTION.SAFETY_BOX, CameraUtils.getSafetyBoxIcon(safetyBox), safetyBox != SafetyBox.PERCENT_100);
        });
        viewModel.transmissionController.getGuideFrameData().observe((LifecycleOwner)getContext(), guideFrame -> {
            setSelectable(CamFunctionAdapter.FUNCTION.GUIDE_FRAME, CameraUtils.getGuideFrameIcon(guideFrame), guideFrame != GuideFrame.GUIDE_NONE);
        });
        viewModel.transmissionController.getColorEnabledData().observe((LifecycleOwner)getContext(), showColorEnable -> {
            setSelectable(CamFunctionAdapter.FUNCTION.COLOR, R.drawable.color_crane, showColorEnable);
        });
        viewModel.transmissionController.getZebraData().observe((LifecycleOwner)getContext(), colorZebra -> {
            setSelectable(CamFunctionAdapter.FUNCTION.ZEBRA, R.drawable.zebra_crane, colorZebra.isEnabled());
        });
        viewModel.transmissionController.getHighlightData().observe((LifecycleOwner)getContext(), highLightCrane -> {
            setSelectable(CamFunctionAdapter.FUNCTION.HIGHLIGHT, R.drawable.highlight_crane, highLightCrane.isEnabled());
        });
        viewModel.transmissionController.getMirrorData().observe((LifecycleOwner)getContext(), media ->{
            setSelectable(CamFunctionAdapter.FUNCTION.MIRROR, CameraUtils.getMirrorIcon(media), media != Mirror.DIRECTION_NONE);
        });
        viewModel.transmissionController.getPictureScaleData().observe((LifecycleOwner)getContext(), pictureScaleCrane -> {
            setSelectable(CamFunctionAdapter.FUNCTION.ZOOM, CameraUtils.getPictureScaleIcon(pictureScaleCrane.getScale()), pictureScaleCrane.getScale() != PictureScale.SCALE_X1);
        });
        viewModel.transmissionController.getMonochromeData().observe((LifecycleOwner) getContext(), monochrome -> {
            // The icon comes from the emitted value, but the active flag is read from the
            // controller's isMonochromeEnabled.
            setSelectable(CamFunctionAdapter.FUNCTION.MONOCHROME, CameraUtils.getMonochromeIcon(monochrome), viewModel.transmissionController.isMonochromeEnabled());
        });
        // Peak focus and LUT only change the selected state, never the icon.
        viewModel.transmissionController.getPeakFocusData().observe((LifecycleOwner)getContext(), peakFocusCrane -> {
            setSelected(CamFunctionAdapter.FUNCTION.PEAK_FOCUS, peakFocusCrane.isEnabled());
        });
        viewModel.transmissionController.getLutData().observe((LifecycleOwner) getContext(), lutCrane -> {
            setSelected(CamFunctionAdapter.FUNCTION.LUT, lutCrane.isEnabled());
        });
    }

    private void bindFunctionClicks() {
        setOnCamFunctionClickListener(function -> {
            // A debounced tap is dropped before any dialog is closed.
            if (isDoubleClick()) return;
            // Zoom and auxiliary lines keep open dialogs, because each checks and toggles its own
            // dialog below; every other tool first closes all dismissable dialogs.
            switch (function) {
                case ZOOM:
                case AUXILIARY_LINE:
                    break;
                default:
                    //关闭已经弹出的Dialog
                    getCamActivity().dismissDialogs();
                    break;
            }

            switch (function) {
                case ZOOM:
                    // Steps the scale first and then reads it back. The scale dialog opens only
                    // when the new scale is not SCALE_X1, and the isDialogShowing check stops
                    // showDialog from taking its dismiss path on a repeated tap.
                    viewModel.transmissionController.switchPictureScale();
                    if (viewModel.transmissionController.getPictureScale().getScale() != PictureScale.SCALE_X1) {
                        CamScaleDialog camScaleDialog = new CamScaleDialog();
                        if (!getCamActivity().isDialogShowing(camScaleDialog)) {
                            getCamActivity().showDialog(camScaleDialog);
                        }
                    }
                    break;
                case COLOR:
                    viewModel.transmissionController.toggleColor();
                    break;
                case MONOCHROME:
                    viewModel.transmissionController.toggleMonochrome();
                    break;
                case HIGHLIGHT:
                    viewModel.transmissionController.toggleHighlight();
                    break;
                case ZEBRA:
                    viewModel.transmissionController.toggleZebra();
                    break;
                case PEAK_FOCUS:
                    // Toggled by writing the negation of the current state, since the controller
                    // has no toggle method for peak focus here.
                    viewModel.transmissionController.setPeakFocus(!viewModel.transmissionController.isPeakFocusEnabled());
                    break;
                case MIRROR:
                    viewModel.transmissionController.toggleMirror();
                    break;
                case LUT:
                    // With LUT on, a tap closes it; with LUT off, a tap only opens the LUT dialog.
                    if (viewModel.transmissionController.isLutEnabled()) {
                        viewModel.transmissionController.closeLut();
                    } else {
                        getCamActivity().showDialog(new CamLutDialog());
                    }
                    break;
                case AUXILIARY_LINE:
                    CamAuxiliaryLineDialog camAuxiliaryLineDialog = new CamAuxiliaryLineDialog();
                    // With no grid active the dialog opens. The fresh instance also serves to
                    // match the tag of a dialog already showing, and in that case showDialog
                    // closes dialogs instead of showing it again.
                    if (viewModel.transmissionController.getAuxiliaryLineMode() == AuxiliaryLineMode.GRID_NONE) {
                        getCamActivity().showDialog(camAuxiliaryLineDialog);
                    } else {
                        // a dialog already showing is dismissed, otherwise the lines are switched off
                        if (getCamActivity().isDialogShowing(camAuxiliaryLineDialog)) {
                            getCamActivity().showDialog(camAuxiliaryLineDialog);
                        } else {
                            viewModel.transmissionController.setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
                        }
                    }
                    break;
                case GUIDE_FRAME:
                    viewModel.transmissionController.switchGuideFrame();
                    break;
                case SAFETY_BOX:
                    viewModel.transmissionController.switchSafetyBox();
                    break;
            }
        });
        // Long presses skip the debounce and the first dismissal step. showDialog still closes
        // other dialogs, or only closes them if a dialog with the same tag is showing.
        setOnCamFunctionLongClickListener(function -> {
            switch (function) {
                case ZEBRA:
                    // The zebra and highlight dialogs open only while their feature is on, and
                    // differ only in the first argument passed to newInstance.
                    if (viewModel.transmissionController.getZebra().isEnabled()) {
                        getCamActivity().showDialog(CamParameterAdjustDialog.newInstance(1, 80, 100));
                    }
                    break;
                case HIGHLIGHT:
                    if (viewModel.transmissionController.getHighlight().isEnabled()) {
                        getCamActivity().showDialog(CamParameterAdjustDialog.newInstance(2, 80, 100));
                    }
                    break;
                case PEAK_FOCUS:
                    // Checked with isPeakFocusOpened, not the isPeakFocusEnabled used by the tap
                    // handler.
                    if (viewModel.transmissionController.isPeakFocusOpened()) {
                        getCamActivity().showDialog(new CamPeakFocusDialog());
                    }
                    break;
                case LUT:
                    if (viewModel.transmissionController.isLutEnabled()) {
                        getCamActivity().showDialog(new CamLutDialog());
                    }
                    break;
                case AUXILIARY_LINE:
                    // Opens regardless of the current grid mode; a second long press while this
                    // dialog is showing closes it through showDialog.
                    getCamActivity().showDialog(new CamAuxiliaryLineDialog());
                    break;
                case ZOOM:
                    // Same guard as the zoom tap, but the scale is not stepped first.
                    if (viewModel.transmissionController.getPictureScale().getScale() != PictureScale.SCALE_X1) {
                        CamScaleDialog scaleDialog = new CamScaleDialog();
                        if (!getCamActivity().isDialogShowing(scaleDialog)) {
                            getCamActivity().showDialog(scaleDialog);
                        }
                    }
                    break;
            }
        });
    }


    /**
     * A tap less than 500 ms after the last accepted tap counts as a double click and does not
     * move the timestamp, so the window runs from the last accepted tap. Example: accepted at
     * 1000, a tap at 1300 is rejected, and a tap at 1600 is accepted because 600 ms have passed
     * since 1000. A difference of zero or less, such as the same millisecond or a clock set back,
     * counts as a fresh tap.
     */
    public final boolean isDoubleClick() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime > 0 && curTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    /**
     * Throws ClassCastException on the first tap or long press if the view sits in any other
     * context.
     */
    public CamMainActivity getCamActivity() {
        return (CamMainActivity) getContext();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // On finger lift, UiUtils.delayClickTimer is called with -500 before the event goes to the
        // base class, whose result is returned unchanged.
        if (action == MotionEvent.ACTION_UP) {
            UiUtils.delayClickTimer(-500L);
        }
        return super.onTouchEvent(event);
    }
}

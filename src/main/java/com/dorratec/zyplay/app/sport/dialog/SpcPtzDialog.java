/*
 * Dialog that flips between four panels (scene list, calibration setup, PTZ calibration and
 * battery status), picked by four checkable buttons. The scene list is added at once and the other
 * three 250 ms later, so the flipper's indexes 1 to 3 exist only after that delay. The dialog's
 * view hides itself whenever its window loses focus and shows again when focus returns.
 */
package com.dorratec.zyplay.app.sport.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ViewFlipper;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.SpcPtzLayoutBinding;

import app.ui.widgets.BatteryStatusView;
import app.ui.widgets.CalibrationSetupView;
import app.ui.widgets.PtzSceneListView;

import views.PtzCalibrationView;

/**
 * Description: 运动相机PTZ设置对话框
 *
 */

public class SpcPtzDialog extends SpcBaseDialogFragment {

    /**
     * Filled in onContentViewCreated, which has to run before initView because initView adds
     * children to viewFlipper.
     */
    public ViewFlipper viewFlipper;
    /**
     * Set only inside the delayed runnable, so it is null for the first 250 ms, and stays null if
     * the context was gone by then.
     */
    public CalibrationSetupView ptzCalibrationSetupView;
    public RadioButton rbTraceMode;


    public static SpcPtzDialog newInstance() {
        return new SpcPtzDialog();
    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_spc_ptz;
    }

    @Override
    public void initView() {
        viewFlipper.addView(new PtzSceneListView(getActivity()));
        // Deferred panel creation; the context check skips it when the fragment has detached
        // during the delay.
        viewFlipper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getContext() == null) {
                    return;
                }
                // Adding order fixes the flipper indexes: 1 is calibration setup, 2 is PTZ
                // calibration, 3 is battery status.
                viewFlipper.addView(ptzCalibrationSetupView = new CalibrationSetupView(getActivity(), null));
                viewFlipper.addView(new PtzCalibrationView(getActivity()));
                viewFlipper.addView(new BatteryStatusView(getActivity()));
            }
        }, 250);

        // Uses GONE rather than dismissing, so the dialog keeps its state and reappears when its
        // window regains focus.
        getView().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                getView().setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

    }

    @Override
    public void onContentViewCreated(View view) {
        SpcPtzLayoutBinding b = SpcPtzLayoutBinding.bind(view);
        viewFlipper = b.viewFlipper;
        rbTraceMode = b.ptzButton;
        // All four buttons share one listener; onModeChanged acts only on the event where a button
        // becomes checked and ignores unchecking.
        b.sceneButton.setOnCheckedChangeListener(this::onModeChanged);
        b.calibrationButton.setOnCheckedChangeListener(this::onModeChanged);
        b.ptzButton.setOnCheckedChangeListener(this::onModeChanged);
        b.cameraButton.setOnCheckedChangeListener(this::onModeChanged);
    }

    /**
     * Maps the checked button's id to a flipper index; any other id falls back to the scene list
     * at index 0.
     */
    public void onModeChanged(CompoundButton btn, boolean isChecked) {
        if(isChecked) {
            switch (btn.getId()) {
                case R.id.scene_button:
                    viewFlipper.setDisplayedChild(0);
                    break;
                case R.id.calibration_button:
                    // Null until the delayed panels are added; after that, each switch to
                    // calibration resets its content before it is shown.
                    if(ptzCalibrationSetupView != null) {
                        ptzCalibrationSetupView.resetContent();
                    }
                    viewFlipper.setDisplayedChild(1);
                    break;

                case R.id.ptz_button:
                    viewFlipper.setDisplayedChild(2);
                    break;

                case R.id.camera_button:
                    viewFlipper.setDisplayedChild(3);
                    break;

                default:
                    viewFlipper.setDisplayedChild(0);
                    break;
            }

        }
    }

}

/*
 * Hosts a CalibrationSetupView inside the shared camera dialog layout under a calibration title.
 * The setup view's click callback and the close button both dismiss the dialog; the callback first
 * checks that the fragment is still added. The dialog's root view is hidden whenever its window
 * loses focus and shown again when focus returns.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.DialogCamComBinding;
import app.ui.widgets.CalibrationSetupView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

public class CamPtzCalibrationDialog extends BaseCamDialogFragment {
    public TextView titleText;
    public FrameLayout container;
    public CalibrationSetupView calibrationView;

    @Override
    public void initView() {
        titleText.setText(ResourceUtil.getString(getResources(), R.string.calibration));
        calibrationView = new CalibrationSetupView(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    dismiss();
                }
            }
        });
        // Content is reset before the view is added to the container.
        calibrationView.resetContent();
        container.addView(calibrationView);
        // Needs the fragment's view to exist when initView runs, since the focus listener is
        // registered on its tree.
        getView().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                getView().setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogCamComBinding binding = DialogCamComBinding.bind(contentView);
        titleText = binding.titleLayout.titleText;
        container = binding.container;

        binding.camClose.setOnClickListener(this::onClick);
    }


    /**
     * Only the close button id is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cam_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_com;
    }
}

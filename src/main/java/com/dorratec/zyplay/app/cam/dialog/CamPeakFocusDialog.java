/*
 * Lets the user tune the peak-focus level and colour of the video transmission. initState reads
 * the current PeakFocusParam to preselect a colour and slider position, and dismisses the dialog
 * when the transmission state becomes VT_STATE_CLOSE. initListeners then sends every slider move,
 * slide end and colour choice to the transmission controller. Levels and slider positions are
 * converted with the linear map level = 0.7 + slider / 5 and its inverse.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.RadioGroup;

import databinding.DialogCamPeakFocusBinding;
import app.util.MathUtils2;

import com.dorratec.videotransmission.param.PeakFocusModel;
import com.dorratec.videotransmission.param.PeakFocusParam;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.widget.CamSlideView;

public class CamPeakFocusDialog extends BaseCamDialogFragment {

    public CamSlideView slider;
    public RadioGroup colorGroup;

    public VideoTransmissionViewModel viewModel;

    /**
     * Static access to sliderToValue for callers outside the instance.
     */
    public static float convertSliderValue(CamPeakFocusDialog dialog, float progress) {
        return dialog.sliderToValue(progress);
    }

    public static VideoTransmissionViewModel getViewModel(CamPeakFocusDialog dialog) {
        return dialog.viewModel;
    }

    @Override
    public void initView() {
        // State is applied before listeners are attached, so the initial check and slider position
        // are not sent back to the controller.
        initState();
        initListeners();
    }

    private void initListeners() {
        slider.setRange(70, 90);
        slider.setOnSlideChangeListener(new CamSlideView.OnSlideChangeListener() {
            @Override
            public void onSlideStart() {

            }

            @Override
            public void onSlideEnd() {
                // Sends the final position once more when the drag ends.
                viewModel.transmissionController.setPeakFocusLevel(
                        sliderToValue(slider.getProgress())
                );
            }

            @Override
            public void onProgressChanged(float raw) {
                // Sends each intermediate value, so the level changes live while dragging.
                viewModel.transmissionController.setPeakFocusLevel(
                        sliderToValue(raw)
                );
            }
        });

        // Maps the four radio ids to PeakFocusModel colours; any other id is ignored.
        colorGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.color_red:
                    viewModel.transmissionController.setPeakFocusColor(PeakFocusModel.RED);
                    break;
                case R.id.color_green:
                    viewModel.transmissionController.setPeakFocusColor(PeakFocusModel.GREEN);
                    break;
                case R.id.color_blue:
                    viewModel.transmissionController.setPeakFocusColor(PeakFocusModel.BLUE);
                    break;
                case R.id.color_white:
                    viewModel.transmissionController.setPeakFocusColor(PeakFocusModel.WHITE);
                    break;
            }
        });
    }

    private void initState() {
        viewModel = ViewModelLocator.get(getActivity(), VideoTransmissionViewModel.class);
        viewModel.fpvUseCase.getState()
                .observe(this, state -> {
                    // Only the close state is handled: the dialog goes away when the transmission
                    // closes.
                    switch (state) {
                        case VT_STATE_CLOSE:
                            dismiss();
                            break;
                    }
                });
        PeakFocusParam p = viewModel.transmissionController.getPeakFocusParam();
        // A model with no matching case leaves every colour unchecked.
        switch (p.getModel()) {
            case BLUE:
                colorGroup.check(R.id.color_blue);
                break;
            case GREEN:
                colorGroup.check(R.id.color_green);
                break;
            case RED:
                colorGroup.check(R.id.color_red);
                break;
            case WHITE:
                colorGroup.check(R.id.color_white);
                break;

        }

        slider.setProgress(valueToSlider(p.getLevel()));
    }

    /**
     * Inverse of sliderToValue: level 0.8 gives (0.8 - 0.7) * 5 = 0.50000012 in float, which
     * rounding to two decimals turns into 0.5.
     */
    public final float valueToSlider(float value) {
        //先计算出滑杆的值
        float slideValue = (value - 0.7f) * 5.0f;
        //保留两位小数
        return MathUtils2.round(slideValue, 2);
    }

    /**
     * Slider 0.5 gives 0.7 + 0.1 = 0.8.
     */
    public final float sliderToValue(float sliderValue) {
        return 0.7f + sliderValue / 5;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogCamPeakFocusBinding binding = DialogCamPeakFocusBinding.bind(contentView);
        slider = binding.slideView;
        colorGroup = binding.colorGroup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_peak_focus;
    }
}

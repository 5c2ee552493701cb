/*
 * A seek-bar dialog that adjusts one value (roll angle, AF or zoom), chosen by the "adjustType"
 * argument. Each progress change is applied at once to the crane or camera preview, and
 * selectedValue tracks what the label shows. Confirming reports selectedValue to the callback and
 * clears applyOnStop. Otherwise onStop restores AF or zoom to defValue, sets the roll to
 * pendingValue, the last slider angle, and calls onAdjustDismissed. setCameraView must be called
 * before the dialog is shown, and the shared ViewModels move the slider when AF or zoom change
 * elsewhere.
 */
package com.dorratec.zyplay.app.pro.ui.settings.timelapse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;

import app.ui.binding.DialogProMovingTimelapseAdjustBinding;

import java.util.Locale;

import app.control.FloatValueViewModel;
import app.control.KeyCommandSender;
import app.control.RangeViewModel;

public class ProMovingTimeLpaseAdjustDialog extends ProBaseDialogFragment {
    public static final int TYPE_ROLL = 0;
    public static final int TYPE_AF = 1;
    public static final int TYPE_WT = 2;

    /**
     * The "adjustType" and "defValue" keys are read back in initViews; type defaults to TYPE_ROLL
     * when absent.
     */
    public static ProMovingTimeLpaseAdjustDialog newInstance(int type, float current) {
        Bundle bundle = new Bundle();
        bundle.putInt("adjustType", type);
        bundle.putFloat("defValue", current);
        ProMovingTimeLpaseAdjustDialog dialog = new ProMovingTimeLpaseAdjustDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * defValue is the starting value that onStop restores for AF and zoom. selectedValue is the
     * value shown and reported, and pendingValue is the last value the slider applied.
     */
    public int adjustType;
    public float defValue;
    public float selectedValue;
    public float pendingValue;

    public CameraView cameraView;
    /**
     * Largest zoom from the camera, used in both directions of the zoom-to-progress mapping.
     */
    public float maxValue;
    public String valueFormat;
    public InputConnection inputConnection;
    public SeekBar seekBar;

    public TextView minLabel;
    public TextView maxLabel;
    public TextView valueLabel;

    public AdjustListener callback;

    /**
     * Left true when the dialog is closed without confirming, so onStop restores or applies
     * values.
     */
    public boolean applyOnStop = true;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_moving_timelapse_adjust;
    }

    /**
     * Command 3 dismisses with applyOnStop still true, and 5 and 6 are forwarded as 4 and 3.
     * Command 7 confirms, but without a callback it only clears applyOnStop and the dialog stays
     * open.
     */
    public final void onKeyCommand(int command) {
        switch (command) {
            case 3:
                dismiss();
                break;
            case 5:
                KeyCommandSender.sendCommand(inputConnection, 4);
                break;
            case 6:
                KeyCommandSender.sendCommand(inputConnection, 3);
                break;
            case 7:
                applyOnStop = false;
                if (callback != null) {
                    callback.onValueChanged(adjustType, selectedValue);
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        DialogProMovingTimelapseAdjustBinding binding = DialogProMovingTimelapseAdjustBinding.bind(view);
        inputConnection = new BaseInputConnection(view, true);
        minLabel = binding.left;
        maxLabel = binding.right;
        valueLabel = binding.name;
        seekBar = binding.seekBar;
        return view;
    }

    @Override
    public void onStop() {
        // The restore runs before super.onStop, while cameraView and callback are still in place.
        if (applyOnStop) {
            switch (adjustType) {
                case TYPE_ROLL:
                    CameraUtils.setCraneAngle((int) pendingValue);
                    break;
                case TYPE_AF:
                    cameraView.getPreviewAf().set(defValue);
                    break;
                case TYPE_WT:
                    cameraView.getPreviewZoom().set(defValue);
                    break;
            }
            if (callback != null) {
                callback.onAdjustDismissed(adjustType);
            }
        }
        super.onStop();
    }

    @Override
    public void initViews() {
        // Without a CameraView, nothing is initialised and the seek bar gets no listener.
        if (cameraView == null) {
            if (isVisible()) {
                dismiss();
            }
            return;
        }

        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        adjustType = args.getInt("adjustType", TYPE_ROLL);
        defValue = args.getFloat("defValue");
        selectedValue = defValue;

        switch (adjustType) {
            case TYPE_ROLL:
                valueFormat = ResourceUtils.getString(getResources(), R.string.ptz_roll) + " %.0f°";
                minLabel.setText("-30°");
                maxLabel.setText("30°");
                // progress 0..60 maps to -30..30 degrees
                seekBar.setMax(30 + 30);
                // Posted, so the progress is set after this method has installed the change
                // listener; if the progress changes, onProgressChanged applies that value.
                seekBar.post(this::syncRollProgress);

                break;

            case TYPE_AF:
                valueFormat = "AF %.1f";
                minLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_pro_af_bottom, null), null, null, null);
                maxLabel.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_pro_af_top, null), null, null, null);

                float maxAf = cameraView.getPreviewAf().getMax();
                // AF moves in steps of 0.1, so a maximum of 5.0 gives a bar of 50.
                seekBar.setMax((int) (maxAf * 10));
                seekBar.post(this::syncAfProgress);
                break;

            case TYPE_WT:
                valueFormat = "WT %.2fx";
                minLabel.setText("1.0");
                // Zoom starts from the camera's current zoom, not defValue; ProMovingTimeLapse
                // passes that same reading as current.
                selectedValue = cameraView.getPreviewZoom().get();

                maxValue = cameraView.getPreviewZoom().getMax();
                seekBar.setMax((int) ((maxValue) * 10));
                seekBar.post(this::syncZoomProgress);
                maxLabel.setText(String.valueOf(maxValue));
                break;
        }

        pendingValue = defValue;
        valueLabel.setText(String.format(Locale.getDefault(), valueFormat, selectedValue));

        seekBar.setKeyProgressIncrement(1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (adjustType) {
                    case TYPE_ROLL:
                        // Progress 0 gives -30 and 60 gives 30, matching the bar maximum set
                        // above.
                        int rotation = progress - 30;
                        pendingValue = selectedValue = rotation;
                        CameraUtils.setCraneAngle(rotation);
                        break;

                    case TYPE_AF:
                        float af = progress / 10f;
                        pendingValue = selectedValue = af;
                        cameraView.getPreviewAf().set(af);
                        break;

                    case TYPE_WT:
                        // Maps progress p to 1 + (max - 1) * p / barMax and rounds it to two
                        // decimals; with a max of 4.0 and a bar of 40, p = 10 gives 1.75.
                        float wt = (maxValue - 1) * progress / seekBar.getMax() + 1;
                        wt = Math.round(wt * 100) / 100f;
                        pendingValue = wt;
                        cameraView.getPreviewZoom().set(wt);
                        selectedValue = wt;
                        break;
                }
                valueLabel.setText(String.format(Locale.getDefault(), valueFormat, selectedValue));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        FragmentActivity activity = requireActivity();
        ViewModelProvider provider = new ViewModelProvider(activity);
        provider
                .get(FloatValueViewModel.class)
                .getFloatValue()
                .observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(@Nullable Float af) {
                        if (adjustType == TYPE_AF) {
                            // Round trip with the slider: an AF of 2.46 gives progress 25, and the
                            // change listener then sets 2.5 on the camera.
                            seekBar.setProgress(Math.round(af * 10));
                        }
                    }
                });

        provider
                .get(RangeViewModel.class)
                .getStartValue()
                .observe(this, new Observer<Float>() {
                    @Override
                    public void onChanged(@Nullable Float zoom) {
                        if (adjustType == TYPE_WT) {
                            // Inverse of the zoom mapping, truncated: a zoom of 1.75 with max 4.0
                            // and a bar of 40 gives 10.
                            seekBar.setProgress((int) (((zoom - 1f) / (maxValue - 1f)) * seekBar.getMax()));
                        }
                    }
                });
    }

    @Override
    public void handleCommand(int command) {
        // Commands 3 and 4 are forwarded, 5 and 6 are swapped to 4 and 3, 0 confirms even when no
        // callback is set, and 7 keeps applyOnStop and goes to the base class.
        switch (command) {
            case 3:
            case 4:
                KeyCommandSender.sendCommand(inputConnection, command);
                break;

            case 5:
                KeyCommandSender.sendCommand(inputConnection, 4);
                break;

            case 6:
                KeyCommandSender.sendCommand(inputConnection, 3);
                break;

            case 0:
                if (callback != null) {
                    callback.onValueChanged(adjustType, selectedValue);
                }
                applyOnStop = false;
                dismissAllowingStateLoss();
                break;

            case 7:
                applyOnStop = true;
                super.handleCommand(command);
                break;
        }
    }

    private void syncRollProgress() {
        // The cast truncates toward zero, so a defValue of -12.7 gives -12 and progress 18.
        int progress = (int) defValue + 30;
        seekBar.setProgress(progress);
    }

    private void syncAfProgress() {
        seekBar.setProgress((Math.round(defValue * 10)));
    }

    private void syncZoomProgress() {
        seekBar.setProgress((int) ((defValue - 1f) / (maxValue - 1f) * seekBar.getMax()));
    }

    /**
     * Required before show: initViews and onStop both use this CameraView.
     */
    public ProMovingTimeLpaseAdjustDialog setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        return this;
    }

    public ProMovingTimeLpaseAdjustDialog setCallback(AdjustListener listener) {
        this.callback = listener;
        return this;
    }

    /**
     * onValueChanged fires on confirm with the selected value; onAdjustDismissed fires from onStop
     * when the dialog closes without confirming.
     */
    public interface AdjustListener {
        void onValueChanged(int type, float val);

        void onAdjustDismissed(int type);
    }
}

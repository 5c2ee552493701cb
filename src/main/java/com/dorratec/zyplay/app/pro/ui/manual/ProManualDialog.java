/*
 * A manual exposure dialog with four mode buttons: AE, shutter, ISO and white balance. Checking a
 * button loads that parameter's range into a horizontal picker, and moving the picker writes the
 * chosen value back to the camera. setCamera must come first; without a camera, initViews
 * dismisses the dialog. The sequence is: onCreateView binds views and handlers; initViews attaches
 * preview listeners that keep the button captions current, then checks AE. onModeChecked fills
 * values, valueMap and selectedIndex. applyPickerValue picks the parameter to write from the label
 * text. handleCommand maps numeric commands to picker moves, show/hide, dismiss or closeManual.
 */
package com.dorratec.zyplay.app.pro.ui.manual;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import camerasettings.DeviceData;
import camerasettings.IsoController;
import camerasettings.ModelSubscriber;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;

import app.control.IntValueViewModel;
import app.control.KeyEventSender;

import databinding.DialogProManualBinding;

import app.parameter.BaseParameter;
import app.parameter.CameraParamObservable;

import app.camera.data.SettingsPreferences;

import valueformat.ValueFormatter;

import viewmodel.ViewModelLocator;

import java.util.Map;
import java.util.Objects;

public class ProManualDialog extends ProBaseDialogFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; bindViews copies the view fields from it.
     */
    public DialogProManualBinding binding;
    /**
     * Targets the root view; commands 3 and 4 are forwarded through it as key events while the
     * picker is hidden.
     */
    public InputConnection inputConnection;
    /**
     * Position in values to select when the picker is refilled; both index lookups fall back to 0
     * when nothing matches.
     */
    public int selectedIndex;
    public CharSequence[] values;
    /**
     * Maps each picker label to the camera value it stands for in AE, shutter and ISO modes. WB
     * mode does not set it, so it keeps whatever the previous mode left.
     */
    public Map<String, ?> valueMap;
    public CameraView camera;
    public RadioGroup modeGroup;
    public HoriPicker valuePicker;
    public TextView label;
    public ImageView icon;
    public RadioButton aeButton, secButton, isoButton, wbButton;
    /**
     * Read from the camera in startPreviewListeners; used to format the AE caption and to build
     * the AE label list.
     */
    public float aeStep;


    public final CameraParamObservable.Listener<Integer> isoListener = new IsoListener(this);
    public final CameraParamObservable.Listener<Long> secListener = new
            CameraParamObservable.Listener<Long>() {
                @Override
                public void onChanged(Long sec, int i) {
                    if (!secButton.isEnabled()) {
                        return;
                    }
                    secButton.post(() -> {
                        // The caption shows 1/n with n = 1e9 / sec rounded; for example,
                        // 40,000,000 gives n = 25 and the text "1/25".
                        int denominator = Math.round(1f * 1000 * 1000 * 1000 / sec);
                        Rational r = new Rational(1, denominator);
                        secButton.setText("SEC\n" + r.toString());
                    });
                }
            };

    public final CameraParamObservable.Listener<Integer> wbListener = new WbListener(this);


    public static ProManualDialog newInstance() {
        ProManualDialog dialog = new ProManualDialog();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_manual;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        binding = DialogProManualBinding.bind(root);
        inputConnection = new BaseInputConnection(root, true);
        bindViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaches the listeners added in startPreviewListeners, so later camera callbacks no
        // longer reach this dialog's buttons; skipped when no camera was set.
        super.onDestroyView();
        binding = null;
        if (camera == null) {
            return;
        }
        camera.getPreviewIso().removeListener(isoListener);
        camera.getPreviewSec().removeListener(secListener);
        camera.getPreviewWb().removeListener(wbListener);
        if (valueMap != null) {
            valueMap.clear();
        }
    }

    @Override
    public void initViews() {
        if (camera == null) {
            dismiss();
            return;
        }
        // hidePicker runs before AE is checked. The onModeChecked call triggered by setChecked
        // therefore loads the AE labels into a picker that stays hidden.
        hidePicker();
        disableUnavailableModes();
        startPreviewListeners();
        aeButton.setChecked(true);
        valuePicker.setOnItemSelectedListener(index -> applyPickerValue());
    }

    @Override
    public void setWindowSize(Window window) {
        // Three quarters of the screen width, full height.
        int w = (int) (Windows.getScreenSize(requireContext()).getWidth() * 0.75);
        window.setLayout(w, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void handleCommand(int command) {
        // 0 toggles the picker. While the picker is shown, 3/4 and 6/5 move the selection
        // back/forward; when it is hidden, 3/4 are forwarded as key events and 5/6 do nothing. 7
        // hides the picker first and dismisses the dialog second. 9 leaves manual mode.
        switch (command) {
            case 0:
                if (!valuePicker.isShown()) {
                    showPicker();
                } else {
                    hidePicker();
                }
                break;
            case 3:
                if (valuePicker.isShown()) {
                    valuePicker.moveSelection(-1);
                } else {
                    KeyEventSender.sendCommand(inputConnection, command);
                }
                break;
            case 4:
                if (valuePicker.isShown()) {
                    valuePicker.moveSelection(1);
                } else {
                    KeyEventSender.sendCommand(inputConnection, command);
                }
                break;
            case 5:
                if (valuePicker.isShown()) {
                    valuePicker.moveSelection(1);
                }
                break;
            case 6:
                if (valuePicker.isShown()) {
                    valuePicker.moveSelection(-1);
                }
                break;
            case 7:
                if (valuePicker.isShown()) {
                    hidePicker();
                } else {
                    dismiss();
                }
                break;
            case 9:
                closeManual();
                break;
            default:
                break;
        }
    }

    /**
     * Hiding then showing makes showPicker re-apply the current selection; every mode button click
     * runs this.
     */
    public void resetPicker() {
        hidePicker();
        showPicker();
    }

    public void onModeChecked(CompoundButton view, boolean checked) {
        // Ignores the unchecking half of a radio switch and any change before the device reports
        // ready. Each branch sets the label text first, because applyPickerValue later chooses the
        // parameter by comparing that text.
        if (camera == null || !camera.getDeviceStatus().isReady() || !checked) {
            return;
        }
        switch (view.getId()) {
            case R.id.ae: {
                label.setText(R.string.ae);
                BaseParameter<Integer> ae = camera.getPreviewAe();
                // Labels are built from the AE range and aeStep. The current raw value is located
                // by matching it against the map's values.
                valueMap = ValueFormatter.aeValues(ae.getMinValue(), ae.getMaxValue(), aeStep);
                values = ValueFormatter.keysOf(valueMap);
                selectedIndex = indexOfPreviewValue(ae.get());
            }
            break;
            case R.id.sec: {
                label.setText(R.string.shutter_speed);
                DeviceData sec = camera.getPreviewSec();
                Map<String, ?> map = ValueFormatter.secValues(sec.getMinValue(), sec.getMaxValue());
                valueMap = map;
                values = ValueFormatter.keysOf(map);
                selectedIndex = indexOfPreviewValue(sec.get());
                // A value not in the map falls back to "1/25". If
                // "1/25" is missing too, index 0 is used.
                if (!map.containsValue(sec.get())) {
                    selectedIndex = indexOfValue("1/25");
                }
            }
            break;
            case R.id.iso: {
                label.setText(R.string.iso);
                ModelSubscriber iso = camera.getPreviewIso();
                Map<String, ?> map = ValueFormatter.isoValues(iso.getMinValue(), iso.getMaxValue());
                valueMap = map;
                values = ValueFormatter.keysOf(map);
                selectedIndex = indexOfPreviewValue(iso.get());
            }
            break;
            case R.id.wb: {
                label.setText(R.string.white_balance);
                ModelSubscriber wb = camera.getPreviewWb();
                // WB labels are the values themselves as strings, so the current value is found by
                // its string form without valueMap.
                values = ValueFormatter.wbValues(wb.getMinValue(), wb.getMaxValue());
                selectedIndex = indexOfValue(String.valueOf(wb.get()));
            }
            break;
        }
        // Pushes the new labels and selection into the picker for whichever mode was checked.
        updatePickerValues();
    }

    @SuppressLint("SetTextI18n")
    public final void startPreviewListeners() {
        // Switches the camera's manual specialty to 2; closeManual sets it back to 1.
        camera.getSpecialtyManual().set(2);
        // === AE ===
        this.aeStep = camera.getPreviewAe().getStep();
        int aeValue = camera.getPreviewAe().get();
        // Rounds to two decimals. For example, raw -2 with step 0.333 gives -66.6 after
        // multiplying by 100; Math.round makes that -67, and dividing by 100 gives -0.67.
        float display = (float) Math.round(aeValue * aeStep * 100) / 100;
        String value = ValueFormatter.formatAe(String.valueOf(display));
        aeButton.setText("AE\n" + value);
        // === ISO ===
        camera.getPreviewIso()
                .addListener(isoListener);
        // === SEC ===
        camera.getPreviewSec()
                .addListener(secListener);
        // === WB ===
        camera.getPreviewWb()
                .addListener(wbListener);
    }

    /**
     * handleCommand decides between showing and moving by valuePicker.isShown, so this visibility
     * is what switches its behaviour.
     */
    public void hidePicker() {
        valuePicker.setVisibility(View.GONE);
        label.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
    }

    /**
     * A disabled button cannot take focus or clicks. The preview listeners also skip updating its
     * caption.
     */
    public final void disableUnavailableModes() {
        if (!camera.getPreviewAe().isEnabled()) {
            aeButton.setFocusable(false);
            aeButton.setEnabled(false);
        }
        if (!camera.getPreviewSec().isEnabled()) {
            secButton.setFocusable(false);
            secButton.setEnabled(false);
        }
        if (!camera.getPreviewIso().isEnabled()) {
            isoButton.setFocusable(false);
            isoButton.setEnabled(false);
        }
        if (!camera.getPreviewWb().isEnabled()) {
            wbButton.setFocusable(false);
            wbButton.setEnabled(false);
        }
    }

    /**
     * Focusing a mode button checks it, so moving focus with key events switches modes without a
     * click.
     */
    public void onModeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ((RadioButton) v).setChecked(true);
        }
    }

    public void showPicker() {
        valuePicker.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
        icon.setVisibility(View.VISIBLE);
        // The picker's current value is written to the camera as soon as it appears.
        applyPickerValue();
    }

    /**
     * All four mode buttons share the same three handlers: click re-applies the picker, focus
     * checks the button, and check loads that mode's values.
     */
    private void bindViews() {
        modeGroup = binding.modeGroup;
        valuePicker = binding.valuePicker;
        label = binding.label;
        icon = binding.icon;
        aeButton = binding.ae;
        secButton = binding.sec;
        isoButton = binding.iso;
        wbButton = binding.wb;

        aeButton.setOnClickListener(v -> resetPicker());
        secButton.setOnClickListener(v -> resetPicker());
        isoButton.setOnClickListener(v -> resetPicker());
        wbButton.setOnClickListener(v -> resetPicker());

        aeButton.setOnFocusChangeListener(this::onModeFocusChanged);
        secButton.setOnFocusChangeListener(this::onModeFocusChanged);
        isoButton.setOnFocusChangeListener(this::onModeFocusChanged);
        wbButton.setOnFocusChangeListener(this::onModeFocusChanged);

        aeButton.setOnCheckedChangeListener(this::onModeChecked);
        secButton.setOnCheckedChangeListener(this::onModeChecked);
        isoButton.setOnCheckedChangeListener(this::onModeChecked);
        wbButton.setOnCheckedChangeListener(this::onModeChecked);
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ProManualDialog setCamera(CameraView camera) {
        this.camera = camera;
        return this;
    }

    /**
     * Returns the position in values of the first label whose mapped value equals value, or 0 when
     * none does. The iteration order of valueMap decides which label wins when two labels map to
     * the same value.
     */
    public final int indexOfPreviewValue(Object value) {
        for (Map.Entry<String, ?> entry : valueMap.entrySet()) {
            if (Objects.equals(value, entry.getValue())) {
                return indexOfValue(entry.getKey());
            }
        }
        return 0;
    }

    /**
     * Linear search with TextUtils.equals; an absent value selects the first item.
     */
    public final int indexOfValue(CharSequence value) {
        for (int i = 0; i < values.length; i++) {
            if (TextUtils.equals(values[i], value)) {
                return i;
            }
        }
        return 0;
    }

    public final void updatePickerValues() {
        valuePicker.setValues(values);
        valuePicker.setSelectedItem(selectedIndex);
    }

    @SuppressLint("SetTextI18n")
    public final void applyPickerValue() {
        // Nothing is written once the hosting activity is gone or finishing.
        if (getActivity() == null
                || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        // The mode comes from the label text set in onModeChecked, not from the checked button; a
        // label matching none of the four strings writes nothing.
        String labelText = label.getText().toString();

        if (TextUtils.equals(labelText, ResourceUtil.getString(getResources(), R.string.ae))) {
            String selectedValue = valuePicker.getSeletedValue();
            Object value = valueMap.get(selectedValue);
            // A label missing from valueMap returns without touching the caption or the camera.
            if (value == null) {
                return;
            }
            int aeValue = (int) value;
            aeButton.setText("AE\n" + valuePicker.getSeletedValue());
            camera.getPreviewAe().set(aeValue);
        } else if (TextUtils.equals(labelText, ResourceUtil.getString(getResources(), R.string.shutter_speed))) {
            String selectedValue = valuePicker.getSeletedValue();
            Object value = valueMap.get(selectedValue);
            if (value == null) {
                return;
            }
            long sec = (Long) value;
            secButton.setText("SEC\n" + valuePicker.getSeletedValue());
            camera.getPreviewSec().setLongValue(sec);
        } else if (TextUtils.equals(labelText, ResourceUtil.getString(getResources(), R.string.iso))) {
            isoButton.setText("ISO\n" + valuePicker.getSeletedValue());
            // AUTO sets the AE mode to 1 instead of an ISO value, while the caption has already
            // been updated. A numeric ISO is written and then flash is switched off.
            if (TextUtils.equals("AUTO", valuePicker.getSeletedValue())) {
                camera.getPreviewAeMode().set(1);
            } else {
                String selectedValue = valuePicker.getSeletedValue();
                Object value = valueMap.get(selectedValue);
                if (value == null) {
                    return;
                }
                int iso = (int) value;
                camera.getPreviewIso().setIntValue(iso);
                turnOffFlash();
            }
        } else if (TextUtils.equals(labelText, ResourceUtil.getString(getResources(), R.string.white_balance))) {
            String selectedValue = valuePicker.getSeletedValue();
            // WB labels are plain integers, parsed directly instead of looked up in valueMap.
            int wb = Integer.parseInt(selectedValue);
            wbButton.setText("WB\n" + wb);
            camera.getPreviewWb().setIntValue(wb);
        }
    }


    public final void turnOffFlash() {
        // Acts only when hosted by ProMainActivity. It sets preview flash to 0, saves 0 as the pro
        // flash preference and refreshes the activity's specialty icon to match.
        if (!(getActivity() instanceof ProMainActivity)) {
            return;
        }
        camera.getPreviewFlash().set(0);
        SettingsPreferences.Holder.INSTANCE.setProFlashMode(0);
        ((ProMainActivity) getActivity()).refreshSpecialtyIcon();
    }

    public final void closeManual() {
        // Restores manual specialty 1 on the camera and in preferences, posts 6 to the activity's
        // IntValueViewModel when an activity is attached, then dismisses.
        camera.getSpecialtyManual().set(1);
        SettingsPreferences.Holder.INSTANCE.setProManualMode(1);
        if (getActivity() != null) {
            IntValueViewModel vm = ViewModelLocator.get(getActivity(), IntValueViewModel.class);
            vm.getIntValue().setValue(6);
        }
        dismiss();
    }
}

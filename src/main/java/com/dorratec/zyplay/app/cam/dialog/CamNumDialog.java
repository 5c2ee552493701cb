/*
 * Shows a single number picker whose title, range (max exclusive) and starting value come from the
 * arguments. Pressing OK passes the picked value to the target fragment through onActivityResult,
 * under KEY_NUM with result code 1, and then closes the dialog; cancel just closes it.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.CamNumDialogBinding;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public class CamNumDialog extends BaseCamDialogFragment {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MIN = "min";
    public static final String KEY_MAX = "max";
    public static final String KEY_DEF = "def";
    public static final String KEY_NUM = "mNum";

    public NumberPickerView numberPicker;
    public TextView titleView;

    /**
     * Unpadded strings for min..max-1, e.g. (1, 4) gives "1", "2", "3"; max must not be below min.
     */
    private String[] buildRange(int min, int max) {
        String[] range = new String[max - min];
        for (int i = 0, j = min; j < max; i++, j++) {
            range[i] = j + "";
        }
        return range;
    }

    public static CamNumDialog newInstance(String title, int min, int max, int def) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_MIN, min);
        args.putInt(KEY_MAX, max);
        args.putInt(KEY_DEF, def);
        CamNumDialog fragment = new CamNumDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public final void setTitleAndRange(String title, int min, int max, int def) {
        titleView.setText(title);
        setupPicker(numberPicker, min, max, def);
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // Without a target fragment the picked value is dropped, but the dialog still
                // closes.
                if (getTargetFragment() != null) {
                    Intent data = new Intent();
                    data.putExtra(KEY_NUM, numberPicker.getValue());
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 1, data);
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * max is exclusive, so the picker's upper bound is max - 1; value is expected to fall within
     * min..max-1.
     */
    public final void setupPicker(NumberPickerView numberPicker, int min, int max, int value) {
        numberPicker.refreshDisplayedValues(buildRange(min, max), false);
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max - 1);
        numberPicker.setValue(value);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFocusable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_cam_num;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments neither the title nor the picker range is set.
            setTitleAndRange(bundle.getString(KEY_TITLE), bundle.getInt(KEY_MIN), bundle.getInt(KEY_MAX), bundle.getInt(KEY_DEF));
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        // Assigns the view fields that setTitleAndRange and onButtonClick read; they stay null
        // until this runs.
        CamNumDialogBinding binding = CamNumDialogBinding.bind(view);

        numberPicker = binding.numberPicker;
        titleView = binding.title;

        // 点击事件
        binding.ok.setOnClickListener(this::onButtonClick);
        binding.cancel.setOnClickListener(this::onButtonClick);
    }
}

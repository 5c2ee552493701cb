/*
 * Lets the user pick one PTZ parameter value from a horizontal picker. The picker is filled with
 * the values the view model reports as supported for cameraType. initView loads the list,
 * preselects the current value by string match and sends each new pick through applyParam. When no
 * supported values exist, the dialog dismisses itself instead.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;

import app.databinding.DialogCamComPtzSetBinding;

import java.util.List;

public class CamComPtzSetValueDialog extends AbstractCamComPtzSetDialog {

    public HoriPicker picker;

    /**
     * Copies the list into an array of exactly its size; an empty list gives an empty array.
     */
    public final String[] toStringArray(List<String> values) {
        String[] result = new String[values.size()];
        values.toArray(result);
        return result;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogCamComPtzSetBinding bind = DialogCamComPtzSetBinding.bind(contentView);
        titleView = bind.titleText;
        picker = bind.horiPicker;
    }

    /**
     * Linear search by equals. Returns -1 when the picker has no values or none matches, which
     * includes a null current value.
     */
    public final int indexOfValue(String value) {
        if (picker.getValues() != null) {
            for (int i = 0; i < picker.getValues().length; i++) {
                if (picker.getValues()[i].equals(value)) return i;
            }
        }
        return -1;
    }

    public final void selectCurrentValue() {
        String curValue = viewModel.paramsState.getParamValue(cameraType);
        picker.setSelectedItem(indexOfValue(curValue));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_com_ptz_set;
    }

    @Override
    public void initView() {
        super.initView();
        List<String> values = viewModel.getSupportedValues(cameraType);
        if (values != null && values.size() > 0) {
            picker.setValues(toStringArray(values));
            selectCurrentValue();
            picker.setOnItemSelectedListener(index -> {
                // Each pick is sent as an absolute value with an amount of 1.
                applyParam(picker.getValues()[index].toString(), cameraType, 1);
            });
        } else {
            dismiss();
        }
    }
}

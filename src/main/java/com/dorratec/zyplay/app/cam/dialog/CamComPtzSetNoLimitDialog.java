/*
 * Shows a PTZ setting that has no fixed range. An EndlessRuleView turns each drag value into a
 * direction and an amount, which go out through applyParam. A TextView mirrors the current
 * parameter, re-read from the shared params state whenever that parameter's LiveData changes.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.TextView;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.EndlessRuleView;

import app.databinding.NoLimitPtzDialogBinding;

public class CamComPtzSetNoLimitDialog extends AbstractCamComPtzSetDialog {

    public EndlessRuleView ruleView;
    public TextView valueText;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_com_ptz_set_no_limit;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        NoLimitPtzDialogBinding bind = NoLimitPtzDialogBinding.bind(contentView);
        titleView = bind.titleView;
        valueText = bind.valueText;
        ruleView = bind.ruleView;
    }

    @Override
    public void initView() {
        super.initView();
        // The emitted state is ignored; the text is re-read from paramsState, so it shows the
        // stored value.
        viewModel.paramsState.getParamLiveData(cameraType).observe(this, state -> {
            valueText.setText(viewModel.paramsState.getParamValue(cameraType));
        });
        // The sign of the value picks the direction, its magnitude the amount
        ruleView.setOnValueChangedListener(value -> {
            // A value of zero takes the minus branch and sends an amount of 0.
            applyParam(value > 0 ? "+" : "-", cameraType, (int) (value > 0 ? value : -value));
        });
    }

}

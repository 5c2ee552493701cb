/*
 * Shows a light control panel with three tabs: brightness, colour temperature and mode. Each tab
 * swaps one of three prebuilt panel views into a shared FrameLayout. The panels are created once
 * in initView and kept in fields, so the same panel instance comes back when the user switches
 * away and returns.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import ui.light.BrightnessView;
import ui.light.CttView;
import ui.light.ModeView;

import com.dorratec.zyplay.R;

import app.databinding.LightDialogBinding;

public class CamLightDialog extends BaseCamDialogFragment {

    public FrameLayout container;
    public RadioGroup modeGroup;
    public ModeView modePanel;
    public BrightnessView brightnessPanel;
    public CttView cttPanel;

    public void onCloseClick(View view) {
        switch (view.getId()) {
            case R.id.cam_close:
                dismiss();
                break;
        }
    }

    public void onClick(View view) {
        // A view can have only one parent, so the container is emptied before a panel is added. An
        // id with no case leaves the container empty.
        container.removeAllViews();
        switch (view.getId()) {
            case R.id.cam_light_brightness:
                container.addView(brightnessPanel);
                break;
            case R.id.cam_light_ctt:
                container.addView(cttPanel);
                break;
            case R.id.cam_light_mode:
                container.addView(modePanel);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_light;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        LightDialogBinding bind = LightDialogBinding.bind(contentView);
        container = bind.container;
        modeGroup = bind.modeGroup;
        bind.brightnessItem.setOnClickListener(this::onClick);
        bind.cttItem.setOnClickListener(this::onClick);
        bind.modeItem.setOnClickListener(this::onClick);
        bind.closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView() {
        modePanel = new ModeView(getContext());
        brightnessPanel = new BrightnessView(getContext());
        cttPanel = new CttView(getContext());
        // The mode panel is the one shown when the dialog opens.
        container.addView(modePanel);
    }
}

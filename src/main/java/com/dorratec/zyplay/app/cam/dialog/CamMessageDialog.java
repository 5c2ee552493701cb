/*
 * Shows a prompt asking the user to connect to a Wi-Fi network, filling in the SSID from the
 * connection view model, and hands OK and close taps to caller-supplied callbacks.
 * onContentViewCreated binds the views and routes both buttons to onButtonClick. initView then
 * sets the title and message text, so the text views must already be bound. onButtonClick does not
 * dismiss; each callback gets the clicked view and the dialog instance.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback3.DialogViewCallback;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import app.databinding.CamMessageBinding;

//用来提示用户去连接WIFI.
public class CamMessageDialog extends BaseCamDialogFragment {
    public ConstraintLayout contentLayout;
    public TextView titleText;
    public TextView messageText;
    /**
     * Either callback may be null, and the matching tap is then ignored.
     */
    public DialogViewCallback onOkClickListener;
    public DialogViewCallback onNoClickListener;

    public DialogViewCallback getOnNoClickListener() {
        return onNoClickListener;
    }

    public DialogViewCallback getOnOkClickListener() {
        return onOkClickListener;
    }

    /**
     * Dispatches by view id: cam_ok goes to the OK callback and cam_close to the no callback. Any
     * other id is ignored.
     */
    public void onButtonClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.cam_ok:
                if (onOkClickListener == null) {
                    return;
                }
                onOkClickListener.onDialogClick(view, this);
                break;
            case R.id.cam_close:
                if (onNoClickListener == null) {
                    return;
                }
                onNoClickListener.onDialogClick(view, this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean check() {
        return false;
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_message;
    }

    public void setOnNoClickListener(
            DialogViewCallback onClickListenerNo) {
        this.onNoClickListener = onClickListenerNo;
    }

    public void setOnOkClickListener(
            DialogViewCallback onClickListenerOk) {
        this.onOkClickListener = onClickListenerOk;
    }

    /**
     * Inserts the SSID into the cam_tip_add_wifi format string. Relies on messageText and
     * titleText being bound by onContentViewCreated.
     */
    @Override
    public void initView() {
        WifiConnectionViewModel wifiViewModel = ViewModelLocator.get(getActivity(),
                WifiConnectionViewModel.class);
        String ssid = wifiViewModel.connectUseCase.getSsid();
        messageText.setText(
                ResourceUtil.getFormattedString(getResources(), R.string.cam_tip_add_wifi, ssid));
        titleText.setText(ResourceUtil.getString(getResources(), R.string.cam_tip));
    }

    /**
     * Both buttons share onButtonClick, which tells them apart by view id.
     */
    @Override
    public void onContentViewCreated(View v) {
        CamMessageBinding binding = CamMessageBinding.bind(v);
        this.contentLayout = binding.contentLayout;
        this.titleText = binding.contentBinding.titleText;
        this.messageText = binding.messageText;
        binding.closeButton.setOnClickListener(this::onButtonClick);
        binding.okButton.setOnClickListener(this::onButtonClick);
    }
}

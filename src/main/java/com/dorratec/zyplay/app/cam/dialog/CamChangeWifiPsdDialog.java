/*
 * Asks for a new Wi-Fi hotspot password. When its length is 8 to 16 characters, the dialog closes
 * and passes the password to CamChangeWifiPsdStateDialog, which performs the change; otherwise it
 * shows a hint toast and stays open.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.CamChangeWifiPsdDialogBinding;

import com.dorratec.common.util.ResUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.zyplay.R;

public class CamChangeWifiPsdDialog extends BaseCamDialogFragment {
    public TextView titleText;
    public EditText passwordInput;  // 密码输入框


    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_change_wifi_password;
    }

    public final String getPasswordText() {
        return passwordInput.getText().toString();
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void initView() {
        titleText.setText(R.string.cam_change_wifi_info);

    }

    @Override
    public void onContentViewCreated(View rootView) {
        CamChangeWifiPsdDialogBinding binding = CamChangeWifiPsdDialogBinding.bind(rootView);
        titleText = binding.titleBar.titleText;
        passwordInput = binding.passwordInput;
        binding.cancelButton.setOnClickListener(v -> dismissDialog());
        binding.confirmButton.setOnClickListener(v -> submitPassword());
    }

    @Override
    public boolean isFocusable() {
        return true;
    }


    public void dismissDialog() {
        dismiss();
    }

    public void submitPassword() {
        // The bounds are inclusive: 8 and 16 characters pass, 7 or 17 fail. The text is not
        // trimmed, so spaces count.
        if (getPasswordText().length() < 8 || getPasswordText().length() > 16) {
            ToastUtil.show(ResUtil.getString(getResources(), R.string.cam_change_psd_hint));
        } else {
            // This dialog is dismissed before the state dialog is shown, using the same fragment
            // manager.
            dismiss();
            CamChangeWifiPsdStateDialog.newInstance(getPasswordText())
                    .showDialog(getFragmentManager());
        }
    }

}

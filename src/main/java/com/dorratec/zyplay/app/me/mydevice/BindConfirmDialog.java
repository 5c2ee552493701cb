/*
 * Asks the user to confirm binding a device. newInstance serializes the device info to JSON in the
 * fragment arguments, and initView parses it back before bindDeviceInfo fills the model, name and
 * serial texts. Layout clicks go through ClickHandler: cancel dismisses, bind checks activation
 * support and connectivity before calling bindDevice on the view model, and change notifies the
 * listener and then schedules a delayed callback. The view model is obtained in onAttach against
 * the host activity. The window is sized in onResume.
 */
package com.dorratec.zyplay.app.me.mydevice;

import viewmodel.ViewModelLocator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.rx.DeviceInfo2;

import app.device.listeners.BindConfirmCallback;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

import app.ui.binding.BindDeviceDialogBinding;

import java.util.Objects;

public class BindConfirmDialog extends BaseDialogFragment {

    public static final String DEVICE_INFO_KEY = "device_info";

    public BindDeviceDialogBinding binding;
    public DeviceInfo2 deviceInfo;
    public DeviceBindViewModel viewModel;
    public OnChangeDeviceListener listener;

    /**
     * An instance is set as the layout's bindConfirm variable, so the layout's click bindings call
     * these methods.
     */
    public class ClickHandler {
        public void onCancel() {
            dismiss();
        }

        public void onBindClicked() {
            // The dialog is dismissed before the checks, so an unsupported or offline case shows
            // only a toast after the dialog has closed.
            dismiss();
            // A missing model, or a model whose activate function is Active.NONE, is treated as
            // not bindable.
            if (deviceInfo.model == null || deviceInfo.model.getFunctions().activate == Active.NONE) {
                ToastUtil.show(ResourceUtil.getResourceString(getResources(), R.string.not_support_bind));
                return;
            }
            if (!NetworkUtils2.isConnected(requireContext())) {
                ToastUtil.show(ResourceUtil.getString(requireContext(), R.string.comm_retry_error_network));
                return;
            }
            // Only the bind request is made here. This class does not observe the result.
            viewModel.bindDevice();
        }

        /**
         * The listener is optional. The dialog itself is passed to BindConfirmCallback, which runs
         * after 100 ms, and this handler does not dismiss it.
         */
        public void onChangeClicked() {
            if (listener != null) {
                listener.onDeviceChanged();
            }
            // Run the follow-up after a short delay
            CommonUtilHelper.runDelayed(100, new BindConfirmCallback(BindConfirmDialog.this));
        }
    }

    public static BindConfirmDialog newInstance(@NonNull DeviceInfo2 deviceInfo) {
        BindConfirmDialog dialog = new BindConfirmDialog();
        Bundle args = new Bundle();
        // The device goes into the arguments as a Gson JSON string, so it comes back with the
        // fragment's saved arguments after recreation.
        args.putString(DEVICE_INFO_KEY, GsonUtils.toJson3(DeviceInfo2.class, deviceInfo));
        dialog.setArguments(args);
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    private void updateWindowSize() {
        // Both sides are 300 dp, converted to pixels by DensityUtil.
        int width = DensityUtil.dp2px(300);
        int height = DensityUtil.dp2px(300);
        Dialog dialog = getDialog();
        // getDialog and its window can be null, so the sizing is skipped in that case.
        if (dialog != null && dialog.getWindow() != null) {
            // Outside touches are ignored here, and setCancelable(false) in onViewCreated also
            // blocks cancelling. Only the handler's actions close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(width, height);
        }
    }

    public void setOnChangeDeviceListener(OnChangeDeviceListener listener) {
        this.listener = listener;
    }

    public interface OnChangeDeviceListener {
        void onDeviceChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_device;
    }

    @Override
    public void initView(View view) {
        binding = BindDeviceDialogBinding.bind(view);
        // A lifecycle owner lets LiveData used in the layout's bindings update the views.
        binding.setLifecycleOwner(this);
        binding.setBindConfirm(new ClickHandler());
        final Bundle args = getArguments();
        // Arguments are expected to be set by newInstance. requireNonNull makes a failed parse
        // throw here instead of later in bindDeviceInfo or the click handlers.
        deviceInfo = Objects.requireNonNull(GsonUtils.fromJson3(DeviceInfo2.class, args.getString(DEVICE_INFO_KEY)));
        binding.setDeviceInfo(deviceInfo);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The view model is fetched against the host activity during attach, so it is set before
        // any click can reach onBindClicked.
        this.viewModel = ViewModelLocator.get(requireActivity(), DeviceBindViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateWindowSize();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        // Replaces the window background with a white shape using 16 dp corners, as the drawable's
        // name indicates.
        Objects.requireNonNull(getDialog())
                .getWindow()
                .setBackgroundDrawable(ResourceUtil.getDrawable(view, R.drawable.shape_rectangle_white_16_corner));
        bindDeviceInfo();
    }

    public final void bindDeviceInfo() {
        // A null model shows Model.UNKNOWN. The name and makeInfo are inserted into their format
        // strings as they are.
        binding.deviceModelText.setText(ResourceUtil.getFormattedString(getResources(), R.string.bind_device_model,
                deviceInfo.model == null ? Model.UNKNOWN : deviceInfo.model.toString()));
        binding.deviceNameText.setText(ResourceUtil.getFormattedString(getResources(), R.string.bind_device_name, deviceInfo.name));
        binding.deviceSnText.setText(ResourceUtil.getFormattedString(getResources(), R.string.bind_device_sn, deviceInfo.makeInfo));
    }

}

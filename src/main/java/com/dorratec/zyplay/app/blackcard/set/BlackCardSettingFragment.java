/*
 * Renders the black card settings menu and sends each row's tap to a screen or a calibration
 * dialog. Views come from a binding made in createContentView. afterViewCreated then starts the
 * presenter, which may hide the motor and six-side calibration rows through the View2 callbacks.
 * Every navigation entry first runs ensureDeviceConnected, which shows a toast and stops the
 * action when no device is connected.
 */
package com.dorratec.zyplay.app.blackcard.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.set.pelmefen.PelmeFenActivity;
import com.dorratec.zyplay.app.blackcard.set.info.DeviceInfoActivity;
import com.dorratec.zyplay.app.blackcard.set.scenemode.SceneModeActivity;
import com.dorratec.zyplay.app.blackcard.set.strength.MotorStrengthActivity;
import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineActivity;
import com.dorratec.zyplay.common.dialog.MotorCalibrationWhiteBgDialog;
import com.dorratec.zyplay.common.dialog.SixSideCalibrationWhiteBgDialog;

import databinding.BlackCardSettingBinding;

import com.dorratec.common.util.ToastUtil;

/**
 * @Description :BlackCard 设置界面
 */
public class BlackCardSettingFragment extends BaseFragment implements BlackCardSettingContract.View2 {

    /**
     * Set by the presenter's constructor through setPresenter. It must be non-null before
     * afterViewCreated, which calls start on it.
     */
    public BlackCardSettingContract.Presenter presenter;
    public TextView titleView;
    public TextView motorCalibrationView;
    public TextView sixSideCalibrationView;
    /**
     * Holds the bound views only between createContentView and afterDestroyView, where it is
     * cleared.
     */
    public BlackCardSettingBinding binding;

    public static BlackCardSettingFragment newInstance() {
        return new BlackCardSettingFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_black_card_setting;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutRes. Binding it here lets bindViews
        // read the views before afterViewCreated runs.
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = BlackCardSettingBinding.bind(contentView);
        bindViews();
        return contentView;
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    /**
     * Caches the three views that are updated later and attaches one click handler per row. The
     * title bar's left button closes the host activity.
     */
    private void bindViews() {
        titleView = binding.titleBar.titleText;
        motorCalibrationView = binding.motorCalibrationView;
        sixSideCalibrationView = binding.sixSideCalibrationView;

        binding.titleBar.titleLeftButton.setOnClickListener(v -> close());
        binding.deviceInfoView.setOnClickListener(v -> openDeviceInfo());
        binding.motorStrengthView.setOnClickListener(v -> openMotorStrength());
        binding.pelmeFenView.setOnClickListener(v -> openPelmeFen());
        binding.keyRedefineView.setOnClickListener(v -> openKeyRedefine());
        binding.sixSideCalibrationView.setOnClickListener(v -> openSixSideCalibration());
        motorCalibrationView.setOnClickListener(v -> openMotorCalibration());
        binding.sceneModeView.setOnClickListener(v -> openSceneMode());
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // Row visibility is decided once here. Nothing in this fragment makes a hidden row visible
        // again.
        presenter.start();
        showTitle();
    }

    private void showTitle() {
        titleView.setText(ResourceUtil.getString(getResources(), R.string.setting));
    }

    /**
     * Returns true when DeviceManager reports a connection. Otherwise it toasts the unconnected
     * hint and returns false, so the caller returns without navigating.
     */
    public final boolean ensureDeviceConnected() {
        if (!DeviceManager.isDeviceConnected()) {
            ToastUtil.show(requireContext(), R.string.camera_hint_unconnected);
            return false;
        }
        return true;
    }

    /**
     * getActivity() is null once the fragment is detached, so finish is called only while it is
     * attached.
     */
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void openDeviceInfo() {
        if (!ensureDeviceConnected()) {
            return;
        }
        DeviceInfoActivity.start(getActivity());

    }

    public void openMotorStrength() {
        if(!ensureDeviceConnected()){
            return;
        }
        MotorStrengthActivity.launch(getActivity());

    }

    public void openPelmeFen() {
        if (!ensureDeviceConnected()) {
            return;
        }
        PelmeFenActivity.start(getContext());
    }

    public void openKeyRedefine() {
        if (!ensureDeviceConnected()) {
            return;
        }
        KeyRedefineActivity.launch(getActivity());
    }


    public void openMotorCalibration() {
        if (!ensureDeviceConnected()) {
            return;
        }
        MotorCalibrationWhiteBgDialog motorCalibrationWhiteBgDialog = new MotorCalibrationWhiteBgDialog();
        motorCalibrationWhiteBgDialog.showDialog(getFragmentManager());
    }

    /**
     * Called by the presenter when the key model is not ready. GONE removes the row from the
     * layout, so it takes no space.
     */
    @Override
    public void hideMotorCalibration() {
        motorCalibrationView.setVisibility(View.GONE);
    }

    public void openSixSideCalibration() {
        if (!ensureDeviceConnected()) {
            return;
        }
        SixSideCalibrationWhiteBgDialog sixSideCalibrationWhiteBgDialog = new SixSideCalibrationWhiteBgDialog();
        sixSideCalibrationWhiteBgDialog.showDialog(getFragmentManager());
    }

    /**
     * Called by the presenter when the device lists no camera manufacturers.
     */
    @Override
    public void hideSixSideCalibration() {
        sixSideCalibrationView.setVisibility(View.GONE);
    }

    public void openSceneMode() {
        if (!ensureDeviceConnected()) {
            return;
        }
        SceneModeActivity.start(getActivity());
    }

    @Override
    public void setPresenter(@NonNull BlackCardSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * This view ignores message requests. Its only feedback is the connection toast.
     */
    @Override
    public void showMessage(int strRes) {

    }
}

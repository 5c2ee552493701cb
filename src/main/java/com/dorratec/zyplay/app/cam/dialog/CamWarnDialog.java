/*
 * Lists the reasons the camera cannot be used yet and closes itself once none remain. initView
 * reads the connection and camera-state view models, then registers observers on the Wi-Fi state
 * and on the control, params and vt data. Each observer rebuilds the whole warning list from
 * current view-model state, ignoring the value it receives. The list is built once before the
 * adapter that displays it is created; later rebuilds refill that same list and notify the
 * adapter. The views must be bound by onContentViewCreated before initView uses warnList.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import databinding.CamWarnBinding;

import java.util.ArrayList;
import java.util.List;

import app.camera.adapter.WarningAdapter;

public class CamWarnDialog extends BaseCamDialogFragment {
    public ConstraintLayout warnContainer;
    public RecyclerView warnList;
    public WarningAdapter warnAdapter;
    /**
     * Created by the first refreshWarnings call, then cleared and refilled in place on every later
     * refresh, never reassigned.
     */
    public List<String> warnItems;
    public WifiConnectionViewModel connectionViewModel;
    public CameraStateViewModel controlViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_warn;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public boolean check() {
        return false;
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        connectionViewModel = ViewModelLocator.get(activity, WifiConnectionViewModel.class);
        // The emitted value is ignored; refreshWarnings re-reads every condition from the view
        // models.
        connectionViewModel.connectUseCase.getWifiStateLiveData().observe(this, wifiState -> refreshWarnings());

        controlViewModel = ViewModelLocator.get(activity, CameraStateViewModel.class);
        controlViewModel.control.getControlData().observe(this, state -> refreshWarnings());
        controlViewModel.control.getParamsData().observe(this, state -> refreshWarnings());
        controlViewModel.control.getVtData().observe(this, enabled -> refreshWarnings());

        // Runs before the adapter is created so warnItems is non-null when it is passed in; if
        // nothing is wrong the dialog dismisses here, and the null check on warnAdapter skips the
        // notify.
        refreshWarnings();

        warnAdapter = new WarningAdapter(warnItems);
        warnList.setAdapter(warnAdapter);
        warnList.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public void onContentViewCreated(View view) {
        CamWarnBinding binding = CamWarnBinding.bind(view);
        warnContainer = binding.warnContainer;
        warnList = binding.warnList;

        binding.closeButton.setOnClickListener(this::onButtonClick);
    }

    @SuppressLint("NonConstantResourceId")
    public void onButtonClick(View view) {
        // Only the close id reacts; other ids fall through to default.
        switch (view.getId()) {
            case R.id.cam_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Without Wi-Fi only the no-device warning is added. With Wi-Fi, no-vt is added when sync is
     * enabled and vt is missing, and no-param when params are missing. Example: Wi-Fi on, sync
     * enabled, no vt, params present gives exactly one item.
     */
    public final void refreshWarnings() {
        if (warnItems == null) {
            warnItems = new ArrayList<>();
        } else {
            warnItems.clear();
        }

        if (connectionViewModel.connectUseCase.isWifiConnected()) {
            if (controlViewModel.sync.isEnabled() && !controlViewModel.control.hasVt()) {
                warnItems.add(ResourceUtil.getString(getResources(), R.string.cam_warn_tip_no_vt));
            }

            if (!controlViewModel.control.hasParams()) {
                warnItems.add(ResourceUtil.getString(getResources(), R.string.cam_warn_tip_no_param));
            }
        } else {
            warnItems.add(ResourceUtil.getString(getResources(), R.string.cam_warn_tip_no_device));
        }

        // An empty list means every condition is met, so the dialog closes instead of showing an
        // empty list.
        if (warnItems.size() <= 0) {
            dismiss();
        } else if (warnAdapter != null) {
            warnAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Base dialog for setting one camera parameter: aperture, shutter, EV, ISO or white balance.
 * newInstance picks the subclass from the option list, where a two-entry "+", "-" list gives the
 * no-limit variant and any other list gives the value variant. Only the parameter code travels in
 * the arguments, not the options. initView reads the code back, sets the title and passes camera
 * mode updates to a dismiss observer bound to this dialog. applyParam sends a value to the device
 * manager once per count.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.widget.TextView;

import app.dialogs.CamPtzSetDismissObserver;
import app.viewmodel.util.LiveDataUtil;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraMode;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

import java.util.List;

public abstract class AbstractCamComPtzSetDialog extends BaseCamDialogFragment {
    public static final String ARG_TYPE = "type";

    public TextView titleView;
    public CameraStateViewModel viewModel;
    public CameraParamType cameraType;

    public static AbstractCamComPtzSetDialog newInstance(CameraParamType cameraType, List<String> options) {
        Bundle arg = new Bundle();
        arg.putInt(ARG_TYPE, cameraType.getCode());

        AbstractCamComPtzSetDialog dialog;
        // Only the exact list ["+", "-"] selects the no-limit dialog; null, empty, reversed or
        // longer lists get the value dialog.
        if (isNoLimitValues(options)) {
            dialog = new CamComPtzSetNoLimitDialog();
        } else {
            dialog = new CamComPtzSetValueDialog();
        }
        dialog.setArguments(arg);
        // The tag joins the subclass's dialog tag with the type code, so dialogs for different
        // parameters get different tags.
        dialog.setTag(dialog.getDialogTag() + cameraType.getCode());
        return dialog;
    }

    public static boolean isNoLimitValues(List<String> values) {
        if (values != null && values.size() == 2) {
            if ("+".equals(values.get(0)) && "-".equals(values.get(1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Repeats the same setter count times, each with a null callback. A count of 0 or less sends
     * nothing, and a type not matched by a case sends nothing.
     */
    public void applyParam(String value, CameraParamType type, int count) {
        for (int i = 0; i < count; i++) {
            switch (type) {
                case CAMERA_TYPE_F:
                    DeviceManager.Holder.getInstance().setAperture(value, null);
                    break;
                case CAMERA_TYPE_S:
                    DeviceManager.Holder.getInstance().setShutter(value, null);
                    break;
                case CAMERA_TYPE_EV:
                    DeviceManager.Holder.getInstance().setEv(value, null);
                    break;
                case CAMERA_TYPE_ISO:
                    DeviceManager.Holder.getInstance().setIso(value, null);
                    break;
                case CAMERA_TYPE_WB:
                    DeviceManager.Holder.getInstance().setWhiteBalance(value, null);
                    break;
            }
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The code stored by newInstance maps back to the type here; without arguments
            // cameraType keeps its earlier value.
            cameraType = CameraParamType.get(bundle.getInt(ARG_TYPE));
        }
        titleView.setText(getTitle(cameraType));

        viewModel = ViewModelLocator.get(requireActivity(), CameraStateViewModel.class);
        // The observation is tied to this fragment's lifecycle, so mode updates stop reaching the
        // observer once the dialog is destroyed.
        LiveDataUtil.wrap(viewModel.paramsState.getCameraModeRawLiveData())
                .observe(this, new CamPtzSetDismissObserver(AbstractCamComPtzSetDialog.this));
    }

    /**
     * Each of the five parameter types maps to its own title string; any other type yields null.
     */
    public String getTitle(CameraParamType type) {
        switch (type) {
            case CAMERA_TYPE_F:
                return ResourceUtil.getString(requireContext(), R.string.cam_title_f);
            case CAMERA_TYPE_S:
                return ResourceUtil.getString(requireContext(), R.string.cam_title_s);
            case CAMERA_TYPE_EV:
                return ResourceUtil.getString(requireContext(), R.string.cam_title_ev);
            case CAMERA_TYPE_ISO:
                return ResourceUtil.getString(requireContext(), R.string.cam_title_iso);
            case CAMERA_TYPE_WB:
                return ResourceUtil.getString(requireContext(), R.string.cam_title_wb);
            default:
                return null;
        }
    }

    /**
     * Static helper that closes the given dialog; its behavior does not depend on mode.
     */
    public static void dismissDialog(
            AbstractCamComPtzSetDialog dialog,
            CameraMode mode
    ) {
        dialog.dismiss();
    }
}

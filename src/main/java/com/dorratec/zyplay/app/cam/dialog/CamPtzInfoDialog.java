/*
 * Shows PTZ info inside the shared camera dialog layout. When Bluetooth is connected the OK button
 * is hidden. Otherwise it is shown with a label leading to the old-version scene, and tapping it
 * requests camera, record and media-storage permissions through a listener bound to this dialog.
 * exitToCamera dismisses the dialog, finishes the host activity and launches CameraActivity2 from
 * it.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.DialogCamComBinding;
import handlers.CamPtzInfoPermissionListener;
import permission.PermissionRequest;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.permission.Permission;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.camera.CameraActivity2;

import views.PtzCalibrationView;

public class CamPtzInfoDialog extends BaseCamDialogFragment {

    public TextView titleText;
    public FrameLayout container;
    public Button okButton;

    public PtzCalibrationView infoView;

    public CameraStateViewModel viewModel;

    @Override
    public void initView() {
        titleText.setText(ResourceUtil.getString(getResources(), R.string.ptz_info));
        viewModel = ViewModelLocator.get(requireActivity(), CameraStateViewModel.class);
        if (viewModel.bleStatus.isConnected()) {
            // INVISIBLE keeps the button's space in the layout.
            okButton.setVisibility(View.INVISIBLE);
        } else {

            okButton.setVisibility(View.VISIBLE);
            okButton.setText(R.string.cam_go_old_verson_scene);
        }

        infoView = new PtzCalibrationView(getActivity());
        container.addView(infoView);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogCamComBinding binding = DialogCamComBinding.bind(contentView);
        titleText = binding.titleLayout.titleText;
        container = binding.container;
        okButton = binding.camOk;
        binding.camClose.setOnClickListener(this::onClick);
        binding.camOk.setOnClickListener(this::onClick);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cam_close:
                dismiss();
                break;
            case R.id.cam_ok:
                // Requests all three permissions in one call through the child fragment manager;
                // what follows is left to the listener.
                PermissionRequest request = new PermissionRequest(new Permission[]{Permission.CAMERA, Permission.RECORD, Permission.VIDEO_AND_IMAGES_STORAGE});
                request.request(getChildFragmentManager(), new CamPtzInfoPermissionListener(this));
                break;
        }
    }

    /**
     * Order matters: dismiss, finish the current activity, then launch the camera screen from it.
     */
    public static void exitToCamera(CamPtzInfoDialog dialog) {
        dialog.dismiss();
        dialog.getActivity().finish();
        CameraActivity2.launch(dialog.getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_com;
    }
}

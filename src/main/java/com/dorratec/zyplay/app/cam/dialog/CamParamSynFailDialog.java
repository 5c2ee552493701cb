/*
 * Tells the user that parameter sync failed. OK closes the dialog and asks the camera-state view
 * model to sync the missing parameters again, while close only dismisses it.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

import app.databinding.ParamSynFailBinding;

public class CamParamSynFailDialog extends BaseCamDialogFragment {
    public CameraStateViewModel statusViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_param_sync_fail;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        ParamSynFailBinding paramSynFailBinding = ParamSynFailBinding.bind(contentView);
        paramSynFailBinding.closeButton.setOnClickListener(this::onClick);
        paramSynFailBinding.okButton.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cam_close:
                dismiss();
                break;
            case R.id.cam_ok:
                dismiss();
                // statusViewModel is set in initView, so this call depends on initView having run.
                statusViewModel.synStatus.syncMissingParams();
                break;
        }
    }

    @Override
    public void initView() {
        statusViewModel = ViewModelLocator.get(getActivity(), CameraStateViewModel.class);
    }
    
    @Override
    public boolean isOutsideTouchable() {
        return false;
    }
}

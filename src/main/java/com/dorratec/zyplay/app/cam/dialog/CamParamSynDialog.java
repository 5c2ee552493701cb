/*
 * Shows a sync icon spinning without end while camera parameters are synchronised, and can swap
 * itself for CamParamSynFailDialog when the sync fails.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.dorratec.zyplay.R;

import app.databinding.ParamSynBinding;

public class CamParamSynDialog extends BaseCamDialogFragment {
    public ImageView syncIcon;

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void initView() {
        startRotation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_syn_param;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        ParamSynBinding camParamSynBinding = ParamSynBinding.bind(contentView);
        syncIcon = camParamSynBinding.syncIcon;
    }

    private void startRotation() {
        // Turns 0 to 180 to 360 degrees in 800 ms and repeats without limit, so the icon keeps
        // spinning for as long as the dialog is shown.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(syncIcon, "rotation", 0, 180, 360).setDuration(800);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();

    }

    public void showFailDialog() {
        // Dismisses this dialog first, then shows the failure dialog through the same fragment
        // manager.
        dismiss();

        CamParamSynFailDialog failDialog = new CamParamSynFailDialog();
        failDialog.showDialog(getFragmentManager());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

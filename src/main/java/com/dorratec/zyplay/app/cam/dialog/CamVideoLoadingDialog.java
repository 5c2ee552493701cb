/*
 * Shows a loading dialog for video transmission that outside touches do not close. getLayoutId
 * reads the type argument and picks one of two layouts: type 1 selects the "because type" layout,
 * and any other value, including a missing argument, selects the normal one. initView and
 * onContentViewCreated do nothing, so the dialog has no behavior beyond its layout.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.os.Bundle;
import android.view.View;

import com.dorratec.zyplay.R;

public class CamVideoLoadingDialog extends BaseCamDialogFragment {

    public static final String ARG_TYPE = "type";

    public int loadingType = 0;

    public static CamVideoLoadingDialog newInstance(int type) {
        CamVideoLoadingDialog d = new CamVideoLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        d.setArguments(bundle);
        return d;
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Bundle.getInt returns 0 for a missing key, so a missing type selects the normal layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            loadingType = bundle.getInt(ARG_TYPE);
        }
        if (loadingType != 1) {
            return R.layout.dialog_cam_loading_video_transmission_normal;
        } else {
            return R.layout.dialog_cam_loading_video_transmission_because_type;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void onContentViewCreated(View view) {

    }
}

/*
 * Reuses PtzModeDialog with camera styling: after the base setup it turns off focusability and
 * paints the mode layout with the camera dialog background, and check always returns true.
 */
package com.dorratec.zyplay.app.cam.dialog;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.dialog.PtzModeDialog;

import app.dialogs.Checkable2;

public class CamPtzModeDialog extends PtzModeDialog implements Checkable2 {

    @Override
    public boolean check() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setFocusable(false);
        modeLayout.setBackgroundColor(ResourceUtil.getColor(requireContext(),R.color.cam_dialog_bg));
    }

}

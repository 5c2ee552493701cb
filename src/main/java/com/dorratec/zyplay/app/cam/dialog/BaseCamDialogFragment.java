/*
 * Common base for camera dialogs: check returns true unless overridden, and inside CamMainActivity
 * the dialog is made non-focusable and reports no-focus waiting. Dialogs that close on an outside
 * touch hide their close view.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;

import app.dialogs.Checkable2;

public abstract class BaseCamDialogFragment extends SpcBaseDialogFragment implements Checkable2 {

    @Override
    public boolean check() {
        return true;
    }

    public final boolean isInCamMainActivity() {
        return getActivity() instanceof CamMainActivity;
    }

    @Override
    public boolean isNoFocusWaiting() {
        return isInCamMainActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (isInCamMainActivity()) {
            setFocusable(false);
        }
        if (isCancelableOnTouchOutside()) {
            View closeView = getView().findViewById(R.id.cam_close);
            // A layout without a cam_close view is left as it is.
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }
}

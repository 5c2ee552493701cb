/*
 * Loading dialog that shows a hint text taken from its arguments: newInstance stores the hint,
 * onContentViewCreated binds the text view, and initView copies the hint into it. It reports
 * no-focus waiting in every case.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.AlbumLoadingBinding;

/**
 * Description: 加载弹窗
 */
public class CamAlbumLoadingDialog extends SpcBaseDialogFragment {

    public static final String KEY_HINT_TEXT = "hint_text";

    public TextView hintView;

    public static CamAlbumLoadingDialog newInstance(String arg) {
        CamAlbumLoadingDialog dialog = new CamAlbumLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HINT_TEXT, arg);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_album_loading;
    }

    @Override
    public boolean isNoFocusWaiting() {
        return true;
    }

    @Override
    public void onContentViewCreated(View view) {
        hintView = AlbumLoadingBinding.bind(view).camDiaTip;
    }

    @Override
    public void initView() {

        // A dialog created without arguments, and so not through newInstance, closes at once
        // instead of showing.
        if(getArguments() == null) {
            dismiss();
            return;
        }

        // A null hint leaves the text view empty.
        String hint = getArguments().getString(KEY_HINT_TEXT);
        hintView.setText(hint);
    }
}

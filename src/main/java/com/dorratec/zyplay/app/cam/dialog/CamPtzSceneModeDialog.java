/*
 * Hosts a PtzSceneListView inside the shared camera dialog layout under a scene-mode title, with
 * the close button dismissing it. showDialog attaches a DialogDismissObserver after the base class
 * has shown the dialog.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import databinding.DialogCamComBinding;
import app.dialogs.DialogDismissObserver;
import app.ui.widgets.PtzSceneListView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

public class CamPtzSceneModeDialog extends BaseCamDialogFragment {

    public TextView titleText;
    public FrameLayout container;

    public PtzSceneListView sceneView;

    private void initPresenter() {
        new DialogDismissObserver(0).attach(this);
    }

    @Override
    public void showDialog(FragmentManager fragmentManager) {
        // The observer is attached only after the base show, and only when the dialog is shown
        // through this method.
        super.showDialog(fragmentManager);
        initPresenter();
    }

    @Override
    public void initView() {
        titleText.setText(ResourceUtil.getString(getResources(), R.string.ptz_scene_mode));

        sceneView = new PtzSceneListView(getActivity());
        container.addView(sceneView);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogCamComBinding binding = DialogCamComBinding.bind(contentView);
        titleText = binding.titleLayout.titleText;
        container = binding.container;

        binding.camClose.setOnClickListener(this::onClick);
    }


    /**
     * Only the close button id is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cam_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_com;
    }
}

/*
 * Offers PTZ connection choices as three check items in one container, leaving only the tapped one
 * checked after each click. Picking the Wi-Fi item closes this dialog and opens CamWifiDialog on
 * the activity's fragment manager.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratec.zyplay.R;

import app.databinding.PtzConnectDialogBinding;

public class CamConnectPtzDialog extends BaseCamDialogFragment {

    public ConstraintLayout container;

    public void onClick(View view) {
        // Every child of the container is cast to CheckedTextView, so the layout must hold only
        // such views.
        for (int i = 0; i < container.getChildCount(); i++) {
            CheckedTextView checkedTextView = (CheckedTextView) container.getChildAt(i);
            checkedTextView.setChecked(false);
        }
        ((CheckedTextView) view).setChecked(true);
        // Only the Wi-Fi id has an action here; other items just change the check mark.
        switch (view.getId()) {
            case R.id.ptz_con_wifi:
                dismiss();
                new CamWifiDialog().showDialog(getActivity().getSupportFragmentManager());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ptz_connect;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        PtzConnectDialogBinding bind = PtzConnectDialogBinding.bind(contentView);
        container = bind.container;
        bind.firstItem.setOnClickListener(this::onClick);
        bind.secondItem.setOnClickListener(this::onClick);
        bind.thirdItem.setOnClickListener(this::onClick);
    }

    @Override
    public void initView() {

    }
}

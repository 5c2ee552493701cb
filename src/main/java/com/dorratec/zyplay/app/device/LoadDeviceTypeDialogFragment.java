/*
 * Lets the user pick one of two camera types in a dialog and posts the choice to a
 * DeviceViewModel. A click on either type button stores that button's id and moves the selected
 * highlight. Confirm maps the stored id to a CameraUI value, posts it and closes the dialog.
 * highlightType walks typeButtons, which initData fills, so initData must run before
 * initListeners.
 */
package com.dorratec.zyplay.app.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.LoadDeviceTypeBinding;
import viewmodel.ViewModelLocator;

public class LoadDeviceTypeDialogFragment extends BaseDialogFragment {

    public ImageButton closeButton;
    public Button blackCardButton;
    public Button dcButton;
    public View[] typeButtons;
    /**
     * The default id confirms as BLACK_CARD, and any other stored id confirms as DC, for example
     * after tapping dcButton.
     */
    public int selectedViewId = R.id.btn_device_type_camera;
    public LoadDeviceTypeBinding binding;
    public DeviceViewModel deviceViewModel;

    public static LoadDeviceTypeDialogFragment newInstance() {
        LoadDeviceTypeDialogFragment fragment = new LoadDeviceTypeDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_load_device_type;
    }

    @Override
    public void initView(View view) {
        binding = LoadDeviceTypeBinding.bind(view);
        closeButton = binding.closeButton;
        blackCardButton = binding.blackCardButton;
        dcButton = binding.dcButton;
        closeButton.setOnClickListener(v -> dismissDialog());
        binding.confirmButton.setOnClickListener(v -> confirmSelection());
        blackCardButton.setOnClickListener(this::onTypeClick);
        dcButton.setOnClickListener(this::onTypeClick);
    }

    public void confirmSelection() {
        CameraUI selectedCamera = (selectedViewId == R.id.btn_device_type_camera ? CameraUI.BLACK_CARD : CameraUI.DC);
        // deviceViewModel is set in initData, so confirming before that point would fail.
        deviceViewModel.postCamera(selectedCamera);
        dismiss();
    }

    @Override
    public void initData() {
        typeButtons = new View[]{blackCardButton, dcButton};
        deviceViewModel = ViewModelLocator.get(getActivity(), DeviceViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onTypeClick(View v) {
        int cardViewId = v.getId();
        // Stores the clicked id and highlights with it in one step.
        highlightType(selectedViewId = cardViewId);
    }

    public final void highlightType(int selectedViewId) {
        for (View typeButton : typeButtons) {
            // Selects only the button whose id matches; no button is selected when none matches.
            typeButton.setSelected((typeButton.getId() == selectedViewId));
        }
    }

    @Override
    public void initListeners(View view) {
        highlightType(selectedViewId);
    }

    public void dismissDialog() {
        dismiss();
    }
}

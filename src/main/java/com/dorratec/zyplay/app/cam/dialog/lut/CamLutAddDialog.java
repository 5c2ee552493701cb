/*
 * Offers the ways to add a LUT: from the SD card or from an address. onContentViewCreated binds
 * the views and routes every click to onClick. initView sets the title, fetches the shared
 * CameraStateViewModel and keeps the SD card entry's visibility in step with the SD status
 * LiveData. A click dismisses this dialog, then opens the dialog for the clicked entry.
 */
package com.dorratec.zyplay.app.cam.dialog.lut;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.databinding.ContentBinding;
import app.databinding.LutAddBinding;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

public class CamLutAddDialog extends BaseCamDialogFragment {

    public ImageButton leftButton;
    public TextView titleView;

    public View sdCardItem;
    public View addressItem;

    public CameraStateViewModel viewModel;

    // The SD card entry is only offered while the card is usable
    public final void updateVisibility() {
        // Reads the current opened state rather than the observed status value, so the observer
        // only has to trigger a re-check.
        boolean visible = viewModel.networkState.isSdcardOpened();
        sdCardItem.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_lut_add;
    }

    @Override
    public void initView() {
        leftButton.setVisibility(View.GONE);
        titleView.setText(R.string.cam_lut_add);
        // The view model must be set before updateVisibility runs, which is why it is fetched
        // before observing.
        viewModel = ViewModelLocator.get(requireActivity(), CameraStateViewModel.class);
        // Observing with the dialog as lifecycle owner stops updates once the dialog's lifecycle
        // ends; the direct call below sets the entry right away.
        viewModel.networkState.getSdStatusLiveData().observe(this, status -> updateVisibility());
        updateVisibility();
    }

    @Override
    public void onContentViewCreated(View view) {
        LutAddBinding binding = LutAddBinding.bind(view);
        ContentBinding titleBar = binding.titleBar;
        titleView = titleBar.titleText;
        // The chained assignment keeps the button in leftButton for initView and also wires its
        // click.
        ImageButton button = leftButton = titleBar.titleImgLeftBtn;
        sdCardItem = binding.btnFromSdcard;
        addressItem = binding.btnFromAddress;
        button.setOnClickListener(this::onClick);
        binding.btnFromSdcard.setOnClickListener(this::onClick);
        binding.btnFromAddress.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {

        // Dismissal happens first for every click, including ids that match no case.
        dismiss();
        switch (view.getId()) {
            case R.id.title_img_leftBtn:
                new CamLutDialog().showDialog(getFragmentManager());
                break;
            case R.id.btn_from_sdcard:
                new CamLutCameraDialog().showDialog(getFragmentManager());
                break;
            case R.id.btn_from_address:
                new CamLutAddressDialog().showDialog(getFragmentManager());
                break;
            default:
                break;
        }
    }

}

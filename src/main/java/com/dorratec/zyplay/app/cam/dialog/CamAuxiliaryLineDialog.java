/*
 * Lets the user pick a guide-line overlay mode from six choices: none, 3x3 grid, 6x4 grid,
 * diagonal, grid with diagonal, and Fibonacci. initView observes the current mode on the
 * transmission controller and checks the matching option view. A tap unchecks every option, checks
 * the tapped one and writes the matching mode back to the controller. The controller holds the
 * state, and the checked views reflect it.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorratec.exfilter.module.AuxiliaryLineMode;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;

import app.databinding.DialogCamAuxiliaryLineBinding;

public class CamAuxiliaryLineDialog extends BaseCamDialogFragment {
    public TextView titleView;
    public ConstraintLayout optionLayout;

    /**
     * Taken from ViewModelLocator for the host activity, so the overlay mode is shared with
     * whatever else reads that view model.
     */
    public VideoTransmissionViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_auxiliary_line;
    }

    @Override
    public void initView() {
        viewModel = ViewModelLocator.get(
                getActivity(),
                VideoTransmissionViewModel.class);

        // The observer only checks the matching view; unchecking the other options is done only in
        // onClick.
        viewModel.transmissionController
                .getAuxiliaryLineModeData()
                .observe(
                        CamAuxiliaryLineDialog.this,
                        auxiliaryLineMode -> {
                            // A mode with no case here changes no view.
                            switch (auxiliaryLineMode) {
                                case GRID_NONE:
                                    ((CheckedTextView) getView().findViewById(R.id.cam_auxiliary_none)).setChecked(true);
                                    break;

                                case GRID_GRID_3x3:
                                    ((CheckedTextView) getView().findViewById(R.id.cam_auxiliary_grid)).setChecked(true);
                                    break;

                                case GRID_GRID_6x4:
                                    ((CheckedTextView) getView().findViewById(R.id.cam_auxiliary_grid2)).setChecked(true);
                                    break;

                                case GRID_DIAGONAL:
                                    ((CheckedTextView) getView().findViewById(R.id.cam_auxiliary_diagonal)).setChecked(true);
                                    break;

                                case GRID_GRID_AND_DIAGONAL:
                                    ((CheckedTextView) getView().findViewById(R.id.cam_auxiliary_diagonal_grid)).setChecked(true);
                                    break;

                                case GRID_FIBONACCI:
                                    ((CheckedTextView) getView().findViewById(R.id.cam_auxiliary_fibonacci)).setChecked(true);
                                    break;
                            }
                        });
    }

    /**
     * Binds the option container used by onClick to clear checks, and routes every option to one
     * handler.
     */
    @Override
    public void onContentViewCreated(View view) {
        DialogCamAuxiliaryLineBinding binding = DialogCamAuxiliaryLineBinding.bind(view);
        optionLayout = binding.optionLayout;
        titleView = binding.titleLayout.titleText;

        // All six options share onClick, which tells them apart by view id.
        binding.camAuxiliaryNone.setOnClickListener(v -> onClick(v));
        binding.camAuxiliaryGrid.setOnClickListener(v -> onClick(v));
        binding.camAuxiliaryGrid2.setOnClickListener(v -> onClick(v));
        binding.camAuxiliaryDiagonal.setOnClickListener(v -> onClick(v));
        binding.camAuxiliaryDiagonalGrid.setOnClickListener(v -> onClick(v));
        binding.camAuxiliaryFibonacci.setOnClickListener(v -> onClick(v));
        binding.camClose.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Ignores any view other than the close button.
     */
    public void onCloseClick(View view) {
        if (view.getId() != R.id.cam_close) {
            return;
        }

        dismiss();
    }

    public void onClick(View view) {

        // Clears every CheckedTextView child of optionLayout first, so only the tapped option
        // stays checked afterwards.
        for (int i = 0; i < optionLayout.getChildCount(); i++) {
            if (optionLayout.getChildAt(i) instanceof CheckedTextView) {
                ((CheckedTextView) optionLayout.getChildAt(i)).setChecked(false);
            }
        }
        ((CheckedTextView) view).setChecked(true);

        // Each option id maps to exactly one AuxiliaryLineMode; an id outside these six is still
        // checked above but sets no mode.
        switch (view.getId()) {

            case R.id.cam_auxiliary_none:
                viewModel.transmissionController.setAuxiliaryLineMode(AuxiliaryLineMode.GRID_NONE);
                break;


            case R.id.cam_auxiliary_grid:
                viewModel.transmissionController.setAuxiliaryLineMode(AuxiliaryLineMode.GRID_GRID_3x3);
                break;

            case R.id.cam_auxiliary_grid2:
                viewModel.transmissionController.setAuxiliaryLineMode(AuxiliaryLineMode.GRID_GRID_6x4);
                break;

            case R.id.cam_auxiliary_diagonal:
                viewModel.transmissionController.setAuxiliaryLineMode(AuxiliaryLineMode.GRID_DIAGONAL);
                break;

            case R.id.cam_auxiliary_diagonal_grid:
                viewModel.transmissionController.setAuxiliaryLineMode(AuxiliaryLineMode.GRID_GRID_AND_DIAGONAL);
                break;

            case R.id.cam_auxiliary_fibonacci:
                viewModel.transmissionController.setAuxiliaryLineMode(AuxiliaryLineMode.GRID_FIBONACCI);
                break;
        }
    }
}

/*
 * Lets the user pick one WorkingMode from the CheckedTextViews inside modeLayout, keeping a single
 * one checked. initView reveals only the views for modes the connected device supports and tags
 * each with its mode code, which getModeFromView turns back into a mode. A tap writes the mode to
 * WorkingModeViewModel and closes the dialog, while the view model's LiveData drives applyMode, so
 * the check mark follows the view model. initView relies on modeLayout having been bound in
 * onContentViewCreated.
 */
package com.dorratec.zyplay.app.sport.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;

import app.databinding.DialogPtzModeBinding;
import app.viewmodel2.WorkingModeViewModel;

public class PtzModeDialog extends SpcBaseDialogFragment {


    public ConstraintLayout modeLayout;

    public WorkingModeViewModel viewModel;

    /**
     * Casts every child, so modeLayout must hold only CheckedTextViews.
     */
    public final void clearChecks() {
        for (int i = 0; i < modeLayout.getChildCount(); i++) {
            View view = modeLayout.getChildAt(i);
            ((CheckedTextView) view).setChecked(false);
        }
    }

    public final void loadMode() {
        // Runs at the end of initView, after the observer is registered.
        viewModel.reset();
    }

    public static PtzModeDialog newInstance() {
        PtzModeDialog dialog = new PtzModeDialog();
        return dialog;
    }

    /**
     * Views that initView never tagged, which are those for modes the device does not support,
     * yield null.
     */
    @Nullable
    public final WorkingMode getModeFromView(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            return WorkingMode.from((int) tag);
        }
        return null;
    }

    public final void applyMode(WorkingMode mode) {
        // Returns early when the fragment has no view yet, so a LiveData update before layout is
        // dropped.
        if (getView() == null) {
            return;
        }
        clearChecks();
        for (int i = 0; i < modeLayout.getChildCount(); i++) {
            CheckedTextView view = (CheckedTextView) modeLayout.getChildAt(i);
            // Enum constants compare by identity, so == matches the view whose tag maps to this
            // mode.
            if (getModeFromView(view) == mode) {
                view.setChecked(true);
            }
        }
    }

    /**
     * Dismisses even when the tapped view has no mode tag, in which case the view model is left
     * unchanged.
     */
    public void onClick(View view) {
        // ensure single choice.
        clearChecks();
        ((CheckedTextView) view).setChecked(true);
        // apply work mode.
        WorkingMode mode = getModeFromView(view);
        if (mode != null) {
            viewModel.setWorkingMode(mode);
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ptz_mode;
    }

    @Override
    public void initView() {
        // A supported mode that has no case here gets no view; views for unsupported modes keep
        // the visibility the layout gives them and stay untagged.
        for (WorkingMode mode : DeviceManager.Holder.get().getSupportedModes()) {
            View view = null;
            switch (mode) {
                case F:
                    view = modeLayout.findViewById(R.id.fully_follow);
                    break;
                case L:
                    view = modeLayout.findViewById(R.id.lock);
                    break;
                case POV:
                    view = modeLayout.findViewById(R.id.pov);
                    break;
                case PF:
                    view = modeLayout.findViewById(R.id.follow);
                    break;
                case THREE_DIMENSION:
                    view = modeLayout.findViewById(R.id.vortex);
                    break;
                case GO:
                    view = modeLayout.findViewById(R.id.phone_go);
                    break;
            }
            if (view != null) {
                view.setTag(mode.code);
                view.setVisibility(View.VISIBLE);
            }
        }
        viewModel = ViewModelLocator.get(getActivity(), WorkingModeViewModel.class);
        viewModel.getWorkingMode().observe(this, new Observer<WorkingMode>() {
            @Override
            public void onChanged(@Nullable WorkingMode workingMode) {
                applyMode(workingMode);
            }
        });
        loadMode();
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogPtzModeBinding binding = DialogPtzModeBinding.bind(view);
        modeLayout = binding.modeLayout;
        binding.follow.setOnClickListener(this::onClick);
        binding.lock.setOnClickListener(this::onClick);
        binding.fullyFollow.setOnClickListener(this::onClick);
        binding.pov.setOnClickListener(this::onClick);
        binding.phoneGo.setOnClickListener(this::onClick);
        binding.vortex.setOnClickListener(this::onClick);
    }
}

/*
 * Picks a capture SpcMode: three radio buttons choose which group of modes the grid adapter lists,
 * and tapping a different grid item applies it through GoproViewModel and closes the dialog. The
 * view model's mode LiveData keeps the checked radio and the adapter's current mode in step; if it
 * holds no value yet, init is called. The radio listeners are set in onContentViewCreated, so when
 * checkRadioForMode in initView checks a radio it also loads that radio's group through
 * onRadioChecked.
 */
package com.dorratec.zyplay.app.sport.dialog;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.DialogSpcModeSwitchBinding;
import app.viewmodel2.GoproViewModel;

import spc.SpcModeAdapter;

import app.capture.mode.SpcMode;

public class SpcModeSwitchDialog extends SpcBaseDialogFragment {

    public static SpcModeSwitchDialog newInstance() {
        SpcModeSwitchDialog dialog = new SpcModeSwitchDialog();
        return dialog;
    }

    public RecyclerView modeList;
    public RadioButton photoRadio;
    public RadioButton timeLapseRadio;
    public RadioButton videoRadio;

    public SpcModeAdapter modeAdapter;
    public GoproViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_spc_mode_switch;
    }

    @Override
    public void initView() {
        // Three columns; a fixed size because item changes do not alter the list's own dimensions.
        modeList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        modeList.setHasFixedSize(true);
        modeAdapter = new SpcModeAdapter();
        modeList.setAdapter(modeAdapter);
        modeAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            SpcMode mode = modeAdapter.getItem(position);
            // Tapping the mode that is already current does nothing and leaves the dialog open.
            if (modeAdapter.getMode() == mode.getValue()) {
                return;
            }
            viewModel.applyMode(mode);
            dismissAllowingStateLoss();
        });
        viewModel = ViewModelLocator.get(getActivity(), GoproViewModel.class);
        viewModel.getModeLiveData().observe(this, new Observer<SpcMode>() {
            @Override
            public void onChanged(@Nullable SpcMode spcMode) {
                checkRadioForMode(spcMode.getValue());
                modeAdapter.setMode(spcMode.getValue());
                modeAdapter.notifyDataSetChanged();
            }
        });
        // Applies a mode the LiveData already holds right away, without waiting for the observer.
        SpcMode mode = viewModel.getModeLiveData().getValue();
        if (mode != null) {
            modeAdapter.setMode(mode.getValue());
            checkRadioForMode(mode.getValue());
        } else {
            viewModel.init();
        }
    }

    @Override
    public void onContentViewCreated(View view) {
        DialogSpcModeSwitchBinding binding = DialogSpcModeSwitchBinding.bind(view);
        modeList = binding.recyclerView;
        photoRadio = binding.photo;
        timeLapseRadio = binding.timeLapse;
        videoRadio = binding.video;

        photoRadio.setOnCheckedChangeListener(this::onRadioChecked);
        timeLapseRadio.setOnCheckedChangeListener(this::onRadioChecked);
        videoRadio.setOnCheckedChangeListener(this::onRadioChecked);
    }

    /**
     * Uncheck events are ignored, so each switch of radio loads its group only once; photo loads
     * the standard modes, time lapse the basic ones, and video or any other id the third group.
     */
    public void onRadioChecked(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        int id = button.getId();
        if (id == R.id.photo) {
            modeAdapter.loadStandardModes();
        } else if (id == R.id.timeLapse) {
            modeAdapter.loadBasicModes();
        } else if (id == R.id.video) {
            modeAdapter.loadGoproModes();
        } else {
            modeAdapter.loadGoproModes();
        }
    }

    public final void checkRadioForMode(int mode) {
        // Thresholds by mode value: 7 and up checks video, 4 to 6 checks time lapse, and anything
        // below 4 checks photo; for example mode 5 checks time lapse.
        if (mode >= 7) {
            videoRadio.setChecked(true);
        } else if (mode >= 4) {
            timeLapseRadio.setChecked(true);
        } else {
            photoRadio.setChecked(true);
        }
    }

}

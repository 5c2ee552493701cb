/*
 * Shows a radio list of camera filters in a menu dialog and applies the one the user picks. The
 * layout is bound in initView, the radio child at the index passed in the arguments is
 * pre-checked, and a check-change listener is attached. Each change sends that child's position to
 * the host CameraActivity2 and saves it as the pro filter mode in SettingsPreferences. The
 * presenter is created in the constructor and reaches this fragment through setPresenter.
 */
package com.dorratec.zyplay.app.camera.menus.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;

import app.camera.data.SettingsPreferences;

import databinding.FilterBinding;

import java.util.Objects;

import app.muxer.Logger;

public class FilterDialogFragment extends BaseMenuDialogFragment implements FilterContract.View2, RadioGroup.OnCheckedChangeListener {
    public static final String TAG = "FilterDialogFragment";

    public FilterBinding binding;

    public FilterContract.Presenter presenter;

    public static final String KEY_INDEX = "KEY_INDEX";

    public TextView titleView;
    public RadioGroup filterGroup;

    /**
     * FilterPresenter's constructor calls setPresenter on this fragment, so the new presenter
     * lands in the presenter field without being assigned here.
     */
    public FilterDialogFragment() {
        new FilterPresenter(this);
    }

    /**
     * The index is the position of the radio child to pre-check, and it must be a valid child
     * position, because initListeners casts that child directly.
     */
    public static FilterDialogFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        FilterDialogFragment fragment = new FilterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull FilterContract.Presenter presenter) {
        this.presenter = Objects.requireNonNull(presenter, "presenter == null");
    }

    @Override
    public void showMessage(int strId) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_camera_filter;
    }

    @Override
    public void initView(View rootView) {
        binding = FilterBinding.bind(rootView);
        initComponents();
    }

    private void initComponents() {
        titleView = binding.header.textTitle;
        filterGroup = binding.radioGroup;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        RadioButton rb = radioGroup.findViewById(i);
        boolean checked = rb.isChecked();
        boolean selected = rb.isSelected();
        Logger.log(TAG, "checked " + checked);
        Logger.log(TAG, "selected " + selected);
        // The filter index is the button's position among the group's children, not its view id,
        // so the button order in the layout defines the mapping; for example, the third button
        // gives 2.
        int indexOfChild = radioGroup.indexOfChild(rb);
        CameraActivity2 activity = (CameraActivity2) getActivity();
        // When no activity is attached, the method returns before anything is applied or saved.
        if (activity == null) return;
        activity.setFilterIndex(indexOfChild);
        SettingsPreferences.Holder.INSTANCE.setProFilterMode(indexOfChild);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; initView binds them again.
        binding = null;
        titleView = null;
        filterGroup = null;
    }

    @Override
    public void initExtras(View rootView) {
        filterGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initListeners(View rootView) {
        titleView.setText(R.string.filter);
        if (getArguments() != null) {
            // If the change listener is already attached, checking this button fires
            // onCheckedChanged, which applies and saves the same index again.
            int index = getArguments().getInt(KEY_INDEX);
            ((RadioButton) filterGroup.getChildAt(index)).setChecked(true);
        }
    }
}

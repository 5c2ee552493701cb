/*
 * Non-cancelable dialog that lets the user search camera models and confirm one. initData reads
 * the preset id and name and shows a CameraModelListFragment with an empty search. It then
 * attaches a watcher that swaps in a fresh list fragment on every change to the search field.
 * Confirm pulls the list's current selection into cameraId, cameraName and searchKeyword, and
 * closes only when a name is present. initView must bind searchInput and clearButton before
 * initData attaches the watcher.
 */
package com.dorratec.zyplay.app.support.cameramodel;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.DialogCameraModelBinding;

import app.muxer.FragmentNavigator;

import listener.OnLenseSelectedListener;

public class DevCameraModelFragment extends BaseDialogFragment {

    public static final String CAMERA_ID_KEY = "camera_id";
    public static final String CAMERA_NAME_KEY = "camera_name";


    public DialogCameraModelBinding binding;
    public CameraModelListFragment modelListFragment;
    public EditText searchInput;
    public ImageView clearButton;
    public int cameraId = -1;
    public String cameraName = "";
    /**
     * Filled with the brand passed by the list on confirm; dispatchSelection reports it as the
     * third value.
     */
    public String searchKeyword = "";


    /**
     * Because the dialog is not cancelable, back presses and outside taps do not dismiss it. Only
     * close or a successful confirm does.
     */
    public static DevCameraModelFragment newInstance(int id, String name) {
        DevCameraModelFragment devCameraModelFragment = new DevCameraModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CAMERA_ID_KEY, id);
        bundle.putString(CAMERA_NAME_KEY, name);
        devCameraModelFragment.setArguments(bundle);
        devCameraModelFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        devCameraModelFragment.setCancelable(false);
        return devCameraModelFragment;
    }


    public void onClearClicked(View view) {
        // Clearing the text fires the watcher, which reloads the list with an empty search and
        // hides this button.
        searchInput.setText("");
    }

    public void onCloseClicked(View v) {
        // Allowing state loss avoids an exception if this runs after the fragment's state was
        // saved.
        super.dismissAllowingStateLoss();
    }

    // Takes the current selection from the list; closes only when a camera was chosen
    public void onConfirmClicked(View v) {
        // The callback runs synchronously inside dispatchSelection, so the fields are already
        // updated when the check below runs.
        modelListFragment.dispatchSelection(new OnLenseSelectedListener() {
            @Override
            public void onSelected(int selected, String value, String valueBrand) {
                cameraName = value;
                cameraId = selected;
                searchKeyword = valueBrand;
            }
        });

        // cameraName can still hold the preset name that flowed through the list's arguments, so a
        // confirm without a tap closes if a name was passed in. A null or empty name keeps the
        // dialog open and shows a hint toast.
        if (!TextUtils.isEmpty(cameraName)) {
            super.dismissAllowingStateLoss();
        } else {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.dev_search_content));
        }
    }

    /**
     * Reports the values from the last confirm; before any confirm these are the arguments, with
     * searchKeyword empty.
     */
    public void dispatchSelection(OnLenseSelectedListener callBack) {
        callBack.onSelected(cameraId, cameraName, searchKeyword);
    }

    private void loadModelList(String model) {
        // Each call builds a new list seeded with the dialog's id and name. A row tapped but not
        // yet confirmed is therefore lost when the search text changes.
        modelListFragment = CameraModelListFragment.newInstance(cameraId, cameraName, model);
        new ListPresenterImpl<>(modelListFragment);
        // Replacing rather than adding keeps a single list in the container, even though this runs
        // on every change.
        FragmentNavigator.replaceFragment(getChildFragmentManager(), modelListFragment, R.id.camera_fl_all);
        FragmentNavigator.showFragment(getChildFragmentManager(), modelListFragment);
    }

    // Reloads the list on every change of the search text
    private void bindSearchWatcher() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "ab" runs this twice, first with "a" and then with "ab", and
                // each run creates a new list fragment.
                loadModelList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setDialogSize(Window window) {
        window.setLayout(DensityUtil.dp(320.f), DensityUtil.dp(420.f));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_camera_model;
    }

    @Override
    public void initView(View view) {
        binding = DialogCameraModelBinding.bind(view);
        searchInput = binding.searchInput;
        clearButton = binding.clearButton;
        clearButton.setOnClickListener(this::onClearClicked);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            cameraId = bundle.getInt(CAMERA_ID_KEY);
            cameraName = bundle.getString(CAMERA_NAME_KEY);
        }
        loadModelList("");
        bindSearchWatcher();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        binding = null;
    }

    @Override
    public void initListeners(View view) {
        // Without a dialog or its window there is nothing to style, so the method returns early.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        int padding = DensityUtil.dp(20f);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The keyboard starts hidden, and the window resizes when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setDialogSize(window);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rectangle_white_16_corner, null));
        // This call applies the gravity and width changes made on params.
        window.setAttributes(params);
    }
}

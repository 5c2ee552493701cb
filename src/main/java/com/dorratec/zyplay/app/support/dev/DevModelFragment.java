/*
 * Non-cancelable dialog offering a fixed list of device models to pick from. initData reads the
 * preset id and name and adds a DevModelListFragment. Confirm copies that list's current id and
 * name into devId and devName through a synchronous callback. It closes only when the name is
 * non-empty and otherwise shows a hint toast. dispatchSelection then reports the stored pair, with
 * an empty third value, to another listener, and initListeners applies window placement, padding
 * and keyboard mode.
 */
package com.dorratec.zyplay.app.support.dev;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.DialogDevModelBinding;

import app.muxer.FragmentNavigator;

import listener.OnLenseSelectedListener;

public class DevModelFragment extends BaseDialogFragment {

    public static final String DEV_ID_KEY = "dev_id";
    public static final String DEV_NAME_KEY = "dev_name";

    public DialogDevModelBinding binding;

    public DevModelListFragment listFragment;

    public int devId = -1;
    /**
     * Holds the name from the arguments until confirm overwrites it; it is null if newInstance
     * received null.
     */
    public String devName = "";

    public static DevModelFragment newInstance(int id, String name) {
        DevModelFragment devModelFragment = new DevModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DEV_ID_KEY, id);
        bundle.putString(DEV_NAME_KEY, name);
        devModelFragment.setArguments(bundle);
        devModelFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        devModelFragment.setCancelable(false);
        return devModelFragment;
    }

    public void onCloseClicked(View v) {
        super.dismissAllowingStateLoss();
    }

    // Takes the current selection from the list; closes only when a device was chosen
    public void onConfirmClicked(View v) {
        // The parameter names shadow the fields, hence the explicit DevModelFragment.this
        // qualifiers; the brand argument is ignored.
        listFragment.dispatchSelection(new OnLenseSelectedListener() {
            @Override
            public void onSelected(int devId, String devName, String brand) {
                DevModelFragment.this.devName = devName;
                DevModelFragment.this.devId = devId;
            }
        });
        // The fields are overwritten even when this check fails. A non-empty preset name lets a
        // confirm close without any tap.
        if (!TextUtils.isEmpty(devName)) {
            super.dismissAllowingStateLoss();
        } else {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.dev_search_content));
        }
    }

    /**
     * Called once from initData; the list is added to dev_fl_all rather than replaced.
     */
    public final void loadDevModelList() {
        listFragment = DevModelListFragment.newInstance(devId, devName);
        FragmentNavigator.addFragment(getChildFragmentManager(), listFragment, R.id.dev_fl_all, false);
        FragmentNavigator.showFragment(getChildFragmentManager(), listFragment);
    }


    public void dispatchSelection(OnLenseSelectedListener callBack) {
        // The third slot is always an empty string.
        callBack.onSelected(devId, devName,"");
    }

    public void setDialogSize(Window window) {
        window.setLayout(DensityUtil.dp(320.f), DensityUtil.dp(420.f));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_model;
    }

    @Override
    public void initView(View view) {
        binding = DialogDevModelBinding.bind(view);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            devId = bundle.getInt(DEV_ID_KEY);
            devName = bundle.getString(DEV_NAME_KEY);
        }
        loadDevModelList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment instance survives.
        binding = null;
    }

    @Override
    public void initListeners(View view) {
        // Returns early when there is no dialog window to style.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        int padding = DensityUtil.dp(20f);
        window.getDecorView().setPadding(padding, 0, padding, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setDialogSize(window);
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_rectangle_white_16_corner, null));
        window.setAttributes(params);
    }
}

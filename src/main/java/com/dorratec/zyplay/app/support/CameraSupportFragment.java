/*
 * A dialog that reports whether a camera setup is supported. newInstance stores a support type and
 * detail text as arguments. initView binds the views and must run before initData, because
 * initData reads the arguments and calls updateViews, which uses those views. Type 1 shows the
 * supported layout with optional detail text; types 0 and 2 show the unsupported layout with
 * different status strings.
 */
package com.dorratec.zyplay.app.support;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.FragmentCameraSupportBinding;

public class CameraSupportFragment extends BaseDialogFragment {
    public RelativeLayout layoutSupported, layoutUnsupported;
    public TextView detailText, statusText;
    public static final String ARG_SUPPORT_TYPE = "support_type";
    public static final String ARG_SUPPORT_DETAIL = "support_detail";
    /**
     * -1 matches no case in updateViews, so the layout's own defaults stay visible.
     */
    public int supportType = -1;
    public String supportDetail = "";
    public FragmentCameraSupportBinding binding;

    public CameraSupportFragment() {
    }

    public static CameraSupportFragment newInstance(int supportType, String supportDetail) {
        CameraSupportFragment fragment = new CameraSupportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SUPPORT_TYPE, supportType);
        args.putString(ARG_SUPPORT_DETAIL, supportDetail);
        fragment.setArguments(args);
        // Style and cancelability are set on the instance before it is shown.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_support;
    }

    @Override
    public void initView(View v) {
        binding = FragmentCameraSupportBinding.bind(v);
        layoutSupported = binding.layoutSupported;
        layoutUnsupported = binding.layoutUnsupported;
        detailText = binding.detailText;
        statusText = binding.statusText;

        // The close button dismisses the dialog through onCloseClicked.
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 for a missing key, which selects the not-supported branch.
            supportType = args.getInt(ARG_SUPPORT_TYPE);
            supportDetail = args.getString(ARG_SUPPORT_DETAIL);
        }
        updateViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared once the view is gone; the view fields copied from it are not
        // cleared.
        this.binding = null;
    }

    public final void updateViews() {
        switch (supportType) {
            case 0:// not supported
                layoutSupported.setVisibility(View.GONE);
                layoutUnsupported.setVisibility(View.VISIBLE);
                statusText.setText(getResources().getText(R.string.dev_model_no_support));
                break;
            case 1: // supported
                layoutSupported.setVisibility(View.VISIBLE);
                layoutUnsupported.setVisibility(View.GONE);
                // Empty or null detail leaves the layout's own text in detailText.
                if (!TextUtils.isEmpty(supportDetail)) {
                    detailText.setText(supportDetail);
                }
                break;
            case 2:// status unknown
                layoutSupported.setVisibility(View.GONE);
                layoutUnsupported.setVisibility(View.VISIBLE);
                statusText.setText(getResources().getText(R.string.dev_unknow_status));
                break;
            // Any other value leaves the visibility of both layouts as it is.
            default:
                break;
        }
    }

    @Override
    public void initListeners(View v) {
        // Runs only when both the dialog and its window exist. It pads the decor view by 20 dp,
        // centres the window, sets a 320×420 dp size through setWindowSize and a rounded white
        // background, keeps the soft keyboard hidden with resize, then applies the layout params.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                int pad = DensityUtil.dp(20);
                window.getDecorView().setPadding(pad, pad, pad, pad);
                WindowManager.LayoutParams ll = window.getAttributes();
                ll.gravity = Gravity.CENTER;
                ll.width = ViewGroup.LayoutParams.MATCH_PARENT;
                setWindowSize(window);
                window.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.shape_rectangle_white_16_corner, null));
                
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                window.setAttributes(ll);
            }
        }
    }

    public void onCloseClicked(View view) {
        // Allowing state loss lets the close button dismiss even after the activity has saved its
        // state.
        super.dismissAllowingStateLoss();
    }

    public void setWindowSize(Window window) {
        // Sizes are given in dp and converted by DensityUtil.dp.
        int dialogHeight = DensityUtil.dp(420);
        int dialogWidth = DensityUtil.dp(320);
        window.setLayout(dialogWidth, dialogHeight);
    }
}

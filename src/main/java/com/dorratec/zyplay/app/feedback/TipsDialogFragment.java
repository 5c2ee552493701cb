/*
 * A dialog fragment offering a short tip with two ways out: closing it, which sets the feedback
 * flag in FeedbackStore back to true, or opening the full FeedBackDialogFragment. It takes the
 * same three arguments as that dialog (angle, transparency flag and optional PhoneInfo) under the
 * same keys. It reads them in readArguments and passes them unchanged to the detail dialog.
 */
package com.dorratec.zyplay.app.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import databinding.DialogSupportFeedBackTipBinding;
import app.feedback.FeedbackStore;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

public class TipsDialogFragment extends FeedBackBaseDialog {

    public static final String TAG = "TipsDialogFragment";
    private static final String ARG_ANGLE = "angle";
    private static final String ARG_PHONE_INFO = "phone_info";
    private static final String ARG_BG_TRANSPARENT = "bg_transparent";

    public View container;
    public int angle;
    public PhoneInfo phoneInfo;
    public boolean bgTransparent;
    public DialogSupportFeedBackTipBinding mBinding;

    public static TipsDialogFragment newInstance(int angle,
                                                 boolean isTransparent, PhoneInfo phoneInfo) {
        TipsDialogFragment fragment = new TipsDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ANGLE, angle);
        args.putParcelable(ARG_PHONE_INFO, phoneInfo);
        args.putBoolean(ARG_BG_TRANSPARENT, isTransparent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_support_feed_back_tip;
    }

    @Override
    public void bindViews(View root) {
        DialogSupportFeedBackTipBinding binding = DialogSupportFeedBackTipBinding.bind(root);
        mBinding = binding;
        container = binding.container;
        // Close and detail are the only two buttons wired here; both dismiss this dialog.
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnDetail.setOnClickListener(this::onDetailClick);
    }

    @Override
    public void readArguments() {
        Bundle b = getArguments();
        angle = b.getInt(ARG_ANGLE);
        phoneInfo = b.getParcelable(ARG_PHONE_INFO);
        bgTransparent = b.getBoolean(ARG_BG_TRANSPARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bgTransparent) {
            // The transparent colour is applied to the container only, and only when the argument
            // asked for it.
            int bg = ResourceUtil.getColor(requireContext(), R.color.com_color_transparent);
            container.setBackgroundColor(bg);
        }
    }

    @Override
    public int getAngle() {
        return angle;
    }

    public void onCloseClick(View view) {
        dismiss();
        // Closing the tip re-enables feedback, the same flag DialogFeedBackPresenter sets when
        // saving fails.
        FeedbackStore.setFeedbackEnabled(true);
    }

    public void onDetailClick(View view) {
        // Dismisses itself first, then shows the detail dialog through the same fragment manager.
        // newInstance takes the transparency flag before the PhoneInfo, so the order here matters.
        dismiss();
        FeedBackDialogFragment.newInstance(angle, bgTransparent, phoneInfo)
                .showDialog(getFragmentManager());
    }

}

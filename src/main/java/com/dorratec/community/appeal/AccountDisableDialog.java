/*
 * Shows an account-disabled confirmation built on WhiteConfirmDialog. It adds a close button at
 * the top of the content and rebuilds the message so that tapping its link opens the community
 * agreement in SimpleWebViewActivity. newInstance stores every setting in the fragment arguments,
 * and initData reads the message back after calling the base implementation.
 */
package com.dorratec.community.appeal;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.SpanUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

public class AccountDisableDialog extends WhiteConfirmDialog {

    public static AccountDisableDialog newInstance(String title, String message,
                                           String textConfirm, int colorConfirm,
                                           String textCancel, int colorCancel,
                                           boolean showCancel) {
        // The values go into the arguments Bundle, which the framework restores when the fragment
        // is recreated. initData here reads back only "message".
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("textConfirm", textConfirm);
        args.putInt("colorConfirm", colorConfirm);
        args.putString("textCancel", textCancel);
        args.putInt("colorCancel", colorCancel);
        args.putBoolean("showCancel", showCancel);
        AccountDisableDialog fragment = new AccountDisableDialog();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments the base text is left as is. LinkMovementMethod lets clickable spans
        // in messageView receive taps, so the handler passed to SpanUtil.createLinkText can call
        // openAgreement with the community_title string.
        if (getArguments() != null) {
            String message = getArguments().getString("message");
            final String agreement = ResourceUtil.getString(requireContext(), R.string.community_title);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(SpanUtil.createLinkText(null, message, agreement, ResourceUtil.getColor(requireContext(), R.color.community_blue), false, false,
                    view -> openAgreement(agreement, view)));
        }
    }

    private void openAgreement(@NonNull String agreement, View v) {
        SimpleWebViewActivity.start(getActivity(), agreement, ResourceUtil.getString(requireContext(), R.string.community_agreement));
    }

    private void dismissDialog(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void initListeners(View root) {
        // titlePaddingTop is a base-class field, set here to 4dp converted to pixels.
        titlePaddingTop = DensityUtil.dp2px(4);
        // The button is inserted at child index 0 of container so it sits above the existing
        // content, aligned to the end edge with 10dp top and end margins. The -2 values are
        // LayoutParams.WRAP_CONTENT. A tap dismisses with state loss allowed, so closing does not
        // throw after state has been saved.
        ImageButton closeBtn = new ImageButton(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.END;
        params.setMargins(0, DensityUtil.dp2px(10), DensityUtil.dp2px(10), 0);
        closeBtn.setOnClickListener(this::dismissDialog);
        closeBtn.setImageDrawable(ResourceUtil.getDrawable(requireContext(), R.drawable.z_close_account));
        container.addView(closeBtn, 0, params);
    }
}

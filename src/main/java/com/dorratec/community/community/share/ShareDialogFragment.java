/*
 * Bottom-anchored dialog that lets the user pick a share platform. Each button passes a fixed
 * platform string to `shareTo`. `shareTo` checks `PunishHandler`, reports the platform to the
 * listener, and then dismisses the dialog. `initListeners` pins the window to the bottom at full
 * width with 10dp padding, and `onResume` sets the window height to the share row's natural height
 * plus 20dp. Rotating to landscape dismisses the dialog. The listener must be set before a button
 * is pressed; otherwise clicks do nothing and the dialog stays open.
 */
package com.dorratec.community.community.share;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

import app.ui2.PunishHandler;

import databinding.DialogCommShareBinding;

/**
 * Dialog fragment to show share layout
 */
public class ShareDialogFragment extends BaseDialogFragment {
    /**
     * Receives the chosen platform string. When it is null, `shareTo` ignores clicks and does not
     * dismiss.
     */
    public OnShareListener shareResultListener;

    public static ShareDialogFragment newInstance() {
        ShareDialogFragment fragment = new ShareDialogFragment();
        // Style is set on the instance before it is shown, so each dialog built here gets the dark
        // alert style without a title.
        fragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return fragment;
    }

    public void onQzoneClick(View view) {
        shareTo("qq_zone");
    }

    public void onTwitterClick(View view) {
        shareTo("twitter");
    }

    public void onWeChatClick(View view) {
        shareTo("WeChat");
    }

    public void onWeiboClick(View view) {
        shareTo("weibo");
    }

    public interface OnShareListener {
        void onPlatformSelected(String platform);
    }

    public DialogCommShareBinding binding;
    public LinearLayout shareContainer;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_comm_share;
    }

    @Override
    public void initView(View view) {
        // The binding is nulled in `onDestroyView`, but `shareContainer` keeps its own reference
        // to the layout, and `onResume` uses that.
        binding = DialogCommShareBinding.bind(view);
        shareContainer = binding.shareLayout;
        binding.btnWechat.setOnClickListener(this::onWeChatClick);
        binding.btnMoment.setOnClickListener(this::onMomentClick);
        binding.btnWeibo.setOnClickListener(this::onWeiboClick);
        binding.btnQq.setOnClickListener(this::onQqClick);
        binding.btnQzone.setOnClickListener(this::onQzoneClick);
        binding.btnFacebook.setOnClickListener(this::onFacebookClick);
        binding.btnTwitter.setOnClickListener(this::onTwitterClick);
    }

    @Override
    public void initListeners(View view) {
        // Window setup is skipped when there is no dialog or window yet, which leaves the default
        // position and width.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        int margin = DensityUtil.dp2px(10.0F);
        // The decor view gets 10dp padding on every side, so the full-width window sits inset from
        // the screen edges.
        window.getDecorView().setPadding(margin, margin, margin, margin);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a change to landscape dismisses the dialog. Other configuration changes keep it
        // open.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissAllowingStateLoss();
        }
    }

    public void onFacebookClick(View view) {
        shareTo("facebook");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onMomentClick(View view) {
        shareTo("moment");
    }

    public void onQqClick(View view) {
        shareTo("qq");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Measuring with `UNSPECIFIED` gives the row's natural height. The extra 20dp covers the
        // 10dp top and bottom padding. Example: a 120px row at 3x density gives 120 + 60 = 180px.
        shareContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = shareContainer.getMeasuredHeight() + DensityUtil.dp2px(20.0F);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
    }

    public void setShareResultListener(OnShareListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public void shareTo(String platform) {
        // Nothing happens when the fragment has no activity or when sharing is blocked. The dialog
        // is dismissed only after a listener has been notified.
        if (getActivity() != null && !PunishHandler.handleShareBlocked(getActivity())) {
            if (shareResultListener != null) {
                shareResultListener.onPlatformSelected(platform);
                dismissAllowingStateLoss();
            }
        }
    }
}

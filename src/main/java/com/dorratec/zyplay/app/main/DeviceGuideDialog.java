/*
 * Shows a two-step, full-height guide dialog and tracks at most one copy in a static field.
 * showIfNeeded builds and shows a dialog only when the tracked one is gone. onCreate re-registers
 * whichever instance the framework creates. dismissGuide dismisses the dialog and clears the
 * field, so the next request builds a fresh one. Tapping the root frame first swaps the intro text
 * for the intro layout and then dismisses; the back key dismisses and passes the press on to the
 * host activity.
 */
package com.dorratec.zyplay.app.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import databinding.DialogGuideBinding;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import appcontext.AppContextHolder;

public class DeviceGuideDialog extends BaseDialogFragment {
    public FrameLayout rootFrame;
    public LinearLayout introLayout;
    public TextView introText;
    public TextView actionText;
    public int step = 0;
    public DialogGuideBinding binding;

    /**
     * Shared by all callers. onCreate sets it and dismissGuide clears it, so it may point to a
     * dialog the framework restored rather than one built by showIfNeeded.
     */
    public static DeviceGuideDialog instance;

    public static DeviceGuideDialog newInstance() {
        DeviceGuideDialog dialog = new DeviceGuideDialog();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    /**
     * Builds and shows a new dialog only when none is tracked, or the tracked one is neither
     * visibly showing nor attached to a fragment manager. Either way
     * it returns the tracked instance, so callers can attach listeners to a dialog that is already
     * on screen.
     */
    public static DeviceGuideDialog showIfNeeded(FragmentActivity activity) {
        if (instance == null || (instance.getFragmentManager() == null && !isShowing8())) {
            instance = newInstance();
            instance.showDialog(activity.getSupportFragmentManager());
        }
        return instance;
    }

    /**
     * Does nothing when the tracked dialog has no fragment manager, and the field stays set; it is
     * cleared only when an attached dialog is dismissed.
     */
    public static void dismissGuide() {
        if (instance != null && instance.getFragmentManager() != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    public static boolean isShowing8() {
        return instance != null && instance.getDialog() != null && instance.getDialog().isShowing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guide;
    }

    @Override
    public void initView(View view) {
        binding = DialogGuideBinding.bind(view);
        rootFrame = binding.rootFrame;
        introLayout = binding.introLayout;
        introText = binding.introText;
        actionText = binding.actionText;

        rootFrame.setOnClickListener(this::onStepClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here as well as in showIfNeeded means a dialog recreated by the fragment
        // manager also becomes the tracked instance.
        instance = this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The height works out as, for example, 2400 - 80 = 2320 px, and the width fills the
            // parent.
            Window window = getDialog().getWindow();
            // 设置高度=屏幕高度-状态栏高度
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Windows.getScreenSize(requireContext()).getHeight()
                    - StatusBarUtil.getStatusBarHeight(AppContextHolder.getInstance().getContext()));
        }
    }

    @Override
    public void initExtras(View view) {
        if (getDialog() != null) {
            // 点击外部不消失
            getDialog().setCanceledOnTouchOutside(false);
            // Back is acted on only at ACTION_UP, and it returns false so the event is not
            // consumed here; every other key returns true and is swallowed.
            getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
                // 按返回键退出页面
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismissGuide();
                        if (DeviceGuideDialog.this.getActivity() != null) {
                            DeviceGuideDialog.this.getActivity().onBackPressed();
                        }
                    }
                    return false;
                }
                return true;
            });
        }
    }

    @Override
    public void initListeners(View view) {
        introLayout.setVisibility(View.GONE);
        introText.setVisibility(View.VISIBLE);
        actionText.setText(R.string.next);
    }

    /**
     * step counts taps. At 0 the intro text gives way to the intro layout and the label changes;
     * at 1 or more the guide is dismissed. For example, the first tap moves step from 0 to 1 and
     * reveals the layout, and the second dismisses it, leaving step at 2.
     */
    public void onStepClick(View view) {
        if (step == 0) {
            introText.setVisibility(View.GONE);
            introLayout.setVisibility(View.VISIBLE);
            actionText.setText(R.string.guide_enter);
        } else if (step >= 1) {
            dismissGuide();
        }
        step++;
    }
}

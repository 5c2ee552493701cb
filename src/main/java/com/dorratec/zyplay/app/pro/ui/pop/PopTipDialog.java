/*
 * Shows a small non-focusable tip popup anchored to the bottom-end corner, with a primary and a
 * secondary button. The buttons act by broadcasting command codes through CommandNotifier instead
 * of changing any state here: the primary button sends 7 and the secondary sends 0. These are the
 * codes ProMainMenuDialog.handleCommand uses to apply or close, and to select the current item.
 * The buttons are wired in onContentViewCreated from the inflated binding.
 */
package com.dorratec.zyplay.app.pro.ui.pop;

import android.view.Gravity;
import android.view.View;

import app.control.CommandNotifier;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;

import app.databinding.PopTipBinding;

import poptip.PopTipPrimaryClickListener;
import poptip.PopTipSecondaryClickListener;

public class PopTipDialog extends SpcBaseDialogFragment {

    /**
     * Static forwarders that take the dialog explicitly; the View argument is ignored.
     */
    public static void handlePrimaryClick(PopTipDialog dialog, View view) {
        dialog.onPrimaryClick();
    }

    public static void handleSecondaryClick(PopTipDialog dialog, View view) {
        dialog.onSecondaryClick();
    }

    public static PopTipDialog newInstance() {
        return new PopTipDialog();
    }

    @Override
    public boolean isNoFocusWaiting() {
        return true;
    }

    @Override
    public boolean isFocusable() {
        return false;
    }

    /**
     * Left empty because the button wiring happens in onContentViewCreated.
     */
    @Override
    public void initView() {

    }

    public void onPrimaryClick() {
        CommandNotifier.getInstance().notifyCommand(7);
    }

    public void onSecondaryClick() {
        CommandNotifier.getInstance().notifyCommand(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_pro_tip;
    }

    @Override
    public void onContentViewCreated(View view) {
        PopTipBinding binding = PopTipBinding.bind(view);
        binding.primaryButton.setOnClickListener(new PopTipPrimaryClickListener(this));
        binding.secondaryButton.setOnClickListener(new PopTipSecondaryClickListener(this));
    }

    /**
     * Anchors the popup to the bottom-end corner; getWindowX and getWindowY offset it by 16 dp and
     * 70 dp.
     */
    @Override
    public int getGravity() {
        return Gravity.END | Gravity.BOTTOM;
    }

    @Override
    public int getWindowX() {
        return DensityUtil.dpToPx(16.0F);
    }

    @Override
    public int getWindowY() {
        return DensityUtil.dpToPx(70.0F);
    }

}

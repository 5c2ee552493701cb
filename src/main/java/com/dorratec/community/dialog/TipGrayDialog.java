/*
 * Single-instance gray tip dialog that shows a text passed in as an argument. A static instance
 * field tracks the dialog: show creates and shows a new one only when the current one is not on
 * screen, and dismissIfShowing dismisses it and clears the field. Outside taps do not close it,
 * and its key listener consumes every key except back.
 */
package com.dorratec.community.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

import binding.DialogTipGrayBinding;

/**
 * 灰色提示窗
 */

public class TipGrayDialog extends BaseDialogFragment {
    public static final String extraTip = "extra_tip";

    /**
     * Shared by all callers through show, dismissIfShowing and isShowing2; only dismissIfShowing
     * sets it back to null.
     */
    public static TipGrayDialog instance;

    public DialogTipGrayBinding binding;

    public TextView tipText;

    public static void show(FragmentActivity fragmentActivity, String tip) {
        // isShowing2 checks that the dialog is actually on screen, not just that instance is set,
        // so a stale instance from an earlier dialog is replaced.
        if (!isShowing2()) {
            instance = newInstance(tip);
            instance.showDialog(fragmentActivity.getSupportFragmentManager());
        }
    }

    public static void dismissIfShowing() {
        // Dismissal is skipped while the fragment has no fragment manager; state loss is allowed
        // so it can still run after the activity has saved its state.
        if (instance != null && instance.getFragmentManager() != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    public static boolean isShowing2() {
        return instance != null && instance.getDialog() != null && instance.getDialog().isShowing();
    }

    public static TipGrayDialog newInstance(String tip) {
        TipGrayDialog dialog = new TipGrayDialog();
        Bundle bundle = new Bundle();
        bundle.putString(extraTip, tip);
        dialog.setArguments(bundle);
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip_gray;
    }

    @Override
    public void initView(@NonNull View view) {
        binding = DialogTipGrayBinding.bind(view);
        tipText = binding.tipText;
    }

    @Override
    public void initData() {
        // Reads the tip stored by newInstance, and relies on initView having set tipText first.
        String text =getArguments().getString(extraTip);
        tipText.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void initExtras(View view) {
        // Outside taps are blocked, but setCancelable is left at its default here.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog1, keyCode, event) -> {
                // Back is passed to the activity's onBackPressed on key up and returns false, so the dialog
                // also gets it. Every other key is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                    }
                    return false;
                } else {
                    return true;
                }
            });
        }
    }
}

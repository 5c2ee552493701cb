/*
 * Single-instance account error dialog with a dismiss button and a login button. The static
 * instance field is the only show guard, and the buttons, dismissIfShowing, and a cancel of this
 * instance clear it so a later show can create a new dialog. The window is sized to 251 by 173 dp
 * on each resume.
 */
package com.dorratec.community.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.community.R;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.playcommon.base.BaseDialogFragment;

import binding.DialogUserErrorBinding;

/**
 * 帐号异常弹窗
 */

public class UserErrorDialog extends BaseDialogFragment {

    public DialogUserErrorBinding binding;

    public static UserErrorDialog instance;

    public static UserErrorDialog newInstance() {
        UserErrorDialog dialog = new UserErrorDialog();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_error;
    }

    @Override
    public void initView(View view) {
        binding = DialogUserErrorBinding.bind(view);
        binding.dismissButton.setOnClickListener(this::onDismissClick);
        binding.loginButton.setOnClickListener(this::onLoginClick);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustWindowSize();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Clears the field only when it still points to this dialog, so a newer instance is not
        // lost.
        if (instance == this) {
            instance = null;
        }
    }

    private void adjustWindowSize() {
        if (getDialog().getWindow() != null) {
            // The fixed dp size is converted to pixels and reapplied on every resume.
            getDialog().getWindow().setLayout(DensityUtil.dp2px(251.0F),
                    DensityUtil.dp2px(173.0F));
        }
    }

    public static void show(FragmentActivity fragmentActivity) {
        if (!isShowing()) {
            instance = newInstance();
            instance.showDialog(fragmentActivity.getSupportFragmentManager());
        }
    }

    public static void dismissIfShowing() {
        if (instance != null && instance.getFragmentManager() != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    public static boolean isShowing() {
        // Checks only the field, not whether a dialog is on screen, so show depends on the exit
        // paths having cleared it.
        return instance != null;
    }

    public void onDismissClick(View view) {
        dismissAllowingStateLoss();
        instance = null;
    }

    public void onLoginClick(View view) {
        // Login is started before dismissing, and the field is cleared so a later show builds a
        // new dialog.
        LoginActivity.start(getActivity());
        dismissAllowingStateLoss();
        instance = null;
    }
}

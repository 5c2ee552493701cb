/*
 * Non-cancelable notice dialog that is tracked through the static instance field so that show
 * opens at most one visible copy. show builds and shows a new dialog only when isDialogShowing
 * finds none visible. dismissCurrent and the confirm button both close it and clear the static
 * reference. On each resume the window is set to 310 dp wide.
 */
package com.dorratec.community.me.account.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.binding2.DialogUserDeletedBinding;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

public class UserDeletedDialog extends BaseDialogFragment {
    public DialogUserDeletedBinding binding;
    public static UserDeletedDialog instance;
    public static boolean shown;

    public static boolean isDialogShowing() {
        // False when there is no instance, when its dialog does not exist yet, or when the dialog
        // is hidden. So an instance whose dialog has not been created counts as not showing.
        return instance != null && instance.getDialog() != null && instance.getDialog().isShowing();
    }

    public static UserDeletedDialog newInstance() {
        UserDeletedDialog dialog = new UserDeletedDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void show(FragmentActivity ac) {
        if (!isDialogShowing()) {
            instance = newInstance();
            instance.showSafely(ac.getSupportFragmentManager());
        }
    }

    public static void dismissCurrent() {
        // getFragmentManager is null while the fragment is detached. In that case nothing is
        // dismissed and the instance is kept.
        if (instance != null && instance.getFragmentManager() != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustWidth();
    }

    public final void adjustWidth() {
        if (getDialog() == null || getDialog().getWindow() == null) return;

        // 310 dp is converted to pixels for this display; the height wraps the content.
        int w = DensityUtil.dpToPx(310.0F);
        getDialog().getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment no longer refers to the destroyed view hierarchy.
        binding = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_deleted;
    }

    @Override
    public void initView(View view) {
        binding = DialogUserDeletedBinding.bind(view);
        binding.loginButton.setOnClickListener(this::onConfirmClick);
    }

    public void onConfirmClick(View view) {
        dismissAllowingStateLoss();
        // Clearing the static field lets the next show create a fresh dialog.
        instance = null;
    }
}

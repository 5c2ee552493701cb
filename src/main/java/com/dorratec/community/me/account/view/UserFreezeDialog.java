/*
 * Two-button dialog whose confirm button calls the caller's FreezeListener.onFreeze and then
 * closes the dialog. It is tracked through a static instance so that show opens only one visible
 * copy at a time. Unlike the deleted-user dialog it stays cancelable. Both buttons and
 * dismissCurrent clear the static reference, and setting a dismiss listener clears it as well.
 */
package com.dorratec.community.me.account.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.binding2.UserFreezeDialogBinding;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

public class UserFreezeDialog extends BaseDialogFragment {
    public UserFreezeDialogBinding binding;
    public static UserFreezeDialog instance;
    public FreezeListener listener;

    public static boolean isDialogShowing() {
        return instance != null && instance.getDialog() != null && instance.getDialog().isShowing();
    }

    public static UserFreezeDialog newInstance() {
        UserFreezeDialog dialog = new UserFreezeDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    public static void show(FragmentActivity ac, FreezeListener listener) {
        if (!isDialogShowing()) {
            instance = newInstance();
            // The listener is attached before showSafely, so it is already in place when either
            // button can be pressed.
            instance.setFreezeListener(listener);
            instance.showSafely(ac.getSupportFragmentManager());
        }
    }

    public static void dismissCurrent() {
        if (instance != null && instance.getFragmentManager() != null) {
            // Skipped while the fragment is detached, and the instance is left set.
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

        int w = DensityUtil.dpToPx(310.0F);
        // Same fixed width of 310 dp, reapplied on every resume.
        getDialog().getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_freeze;
    }

    @Override
    public void initView(View view) {
        binding = UserFreezeDialogBinding.bind(view);
        binding.btnSure.setOnClickListener(this::onFreezeConfirmClick);
        binding.btnCancel.setOnClickListener(this::onDismissClick);
    }

    public void onFreezeConfirmClick(View view) {
        // The listener runs before dismissal. With a null listener, confirming only closes the
        // dialog.
        if (listener != null) listener.onFreeze();
        dismissAllowingStateLoss();
        instance = null;
    }

    public void onDismissClick(View view) {
        dismissAllowingStateLoss();
        instance = null;
    }

    @Override
    public void setDismissListener(BaseDialogFragment.DismissListener listener) {
        // dismissListener is inherited from BaseDialogFragment. Setting it also drops the static
        // instance.
        this.dismissListener = listener;
        instance = null;
    }

    public void setFreezeListener(FreezeListener listener) {
        this.listener = listener;
    }

    public interface FreezeListener {
        void onFreeze();
    }
}

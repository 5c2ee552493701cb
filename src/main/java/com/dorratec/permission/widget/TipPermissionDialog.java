/*
 * Shows a white note pinned to the top of the screen, without dimming what lies behind it, holding
 * the tip text for a permission request. Callers set the text and cancelability with setTip, may
 * record the Permission it belongs to with setPermission, and open and close it with showDialog
 * and dismissDialog. setTip may run before or after the dialog is built: the text is kept in a
 * field that onCreateDialog reads, and it is also pushed to the live TextView when one exists.
 */
package com.dorratec.permission.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.permission.Permission;

/**
 * A note at the top of the screen that stays while the system asks for a permission and tells
 * what the app needs it for.
 */
public class TipPermissionDialog extends AppCompatDialogFragment {

    @Nullable
    public String tip;
    public boolean tipCancelable;
    @Nullable
    public Permission permission;
    @Nullable
    private TextView tipView;

    public void setTip(boolean cancelable, String tip) {
        this.tipCancelable = cancelable;
        this.tip = tip;
        // Also sets the fragment's own cancelable flag, so back closes the note only when
        // cancelable; onCreateDialog applies the same field to touches outside.
        setCancelable(cancelable);
        if (tipView != null) {
            tipView.setText(tip);
        }
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public void showDialog(FragmentManager manager) {
        // isAdded stops a second show while the note is already attached; once state is saved
        // FragmentManager rejects the commit, so the call is dropped instead.
        if (manager == null || manager.isStateSaved() || isAdded()) {
            return;
        }
        show(manager, TipPermissionDialog.class.getName());
    }

    public void dismissDialog(FragmentManager manager) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(requireContext());
        // Sizes in dp are converted to pixels by hand: at density 2.0 the padding is 32 px and the
        // corner radius 16 px.
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        tipView = new TextView(requireContext());
        tipView.setTextColor(Color.BLACK);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setText(tip);
        content.addView(tipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(tipCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded white drawable show its corners,
            // and a zero dim amount leaves the screen behind the note at full brightness.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.TOP);
            window.setDimAmount(0f);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is set again once the dialog is showing, so the note spans the whole
            // screen width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference keeps setTip from writing into a view that is no longer shown.
        tipView = null;
        super.onDestroyView();
    }
}

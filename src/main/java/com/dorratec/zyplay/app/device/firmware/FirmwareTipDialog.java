/*
 * Shows a fixed-size, centred tip dialog with an optional title, an optional message and one
 * confirm button. A caller fills a Builder and calls build(), and the constructor copies the
 * Builder's texts and listener into the dialog's own fields. The base class calls initView to bind
 * the views and then initData to fill them from those fields. The texts are written into the saved
 * state and read back in onCreate, so they survive when the dialog is recreated. Window size and
 * background are set again on every resume.
 */
package com.dorratec.zyplay.app.device.firmware;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.DialogFirmwareTipBinding;

public class FirmwareTipDialog extends BaseDialogFragment {

    public Builder builder;

    public DialogFirmwareTipBinding binding;

    public View.OnClickListener confirmListener;

    public String title;
    public String message;
    public String confirmText;

    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;

    /**
     * The fragment manager recreates the dialog with this constructor; onCreate takes the texts
     * back from the saved state. The confirm listener is not kept, so the button then only
     * dismisses.
     */
    public FirmwareTipDialog() {
        this(new Builder());
    }

    /**
     * Copies the values once, so changing the Builder after build() does not change this dialog.
     * STYLE_NO_TITLE leaves the title to the layout's own tvTitle view.
     */
    public FirmwareTipDialog(Builder builder) {
        this.builder = builder;
        confirmListener = builder.confirmListener;
        title = builder.title;
        message = builder.content;
        confirmText = builder.confirmText;
        setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
    }

    /**
     * Each null check makes this a no-op when the fragment has no dialog or window yet. Otherwise
     * the dialog ignores taps outside it and gets a 300 by 240 dp centred window. Zero decor
     * padding and a transparent background let the layout's own background fill exactly that area.
     */
    private void applyWindowLayout() {
        if (getDialog() == null) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtil.dp2px(300f);
        params.height = DensityUtil.dp2px(240f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the no-argument constructor leaves the texts null, so the saved values
        // replace them here. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            confirmText = savedInstanceState.getString("confirmText");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putString("confirmText", confirmText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_firmware_tip;
    }

    @Override
    public void initView(View view) {
        binding = DialogFirmwareTipBinding.bind(view);
        titleView = binding.tvTitle;
        messageView = binding.tvContent;
        confirmButton = binding.btnConfirm;
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        // A null or empty title or message hides its view completely rather than leaving a blank
        // line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // With no confirm text, the button falls back to the app's R.string.ok label.
        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(ResourceUtil.getResString(getResources(), R.string.ok));
        } else {
            confirmButton.setText(confirmText);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        applyWindowLayout();
    }

    /**
     * The dialog is dismissed before the listener runs, so a listener that opens another dialog or
     * finishes the activity never sees this one still showing. The listener receives the button
     * view as its argument.
     */
    public void onConfirmClick(View v) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }


    /**
     * Each setter returns the Builder for chaining. Any field left unset stays null, and initData
     * then hides the view or uses the default button label.
     */
    public static class Builder {
        public String title;
        public String content;
        public String confirmText;
        public View.OnClickListener confirmListener;

        public Builder() {

        }

        public FirmwareTipDialog build() {
            return new FirmwareTipDialog(this);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Sets the button label and its click action together. A null listener makes the button
         * only dismiss.
         */
        public Builder setConfirm(String text, View.OnClickListener clickListener) {
            confirmListener = clickListener;
            confirmText = text;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}

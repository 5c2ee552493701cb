/*
 * Base for full-screen, frameless two-button dialogs that do not close when touched outside.
 * Subclasses supply the layout and initView. onContentViewCreated binds the OK and cancel buttons
 * and the message from that layout and routes clicks through onOkClick and onCancelClick. Each
 * calls the listener that was set, or else dismisses.
 */
package com.dorratec.editor.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorratec.playcommon.base.SpcBaseDialogFragment;

import binding.SelectDialogBinding;

public abstract class SelectDialog extends SpcBaseDialogFragment {
    public Button okButton;
    public Button cancelButton;
    public TextView messageText;
    public View.OnClickListener okListener;//ok的响应函数，未指定时关闭对话框
    public View.OnClickListener cancelListener;//cancel的响应函数，未指定时关闭对话框

    @Override
    public boolean isNoFocusWaiting() {
        return true;
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(-1, -1);
    }

    /**
     * The listener is read at click time, so setOkListener works any time before the click. A set
     * listener replaces the dismiss, so it must close the dialog itself if that is wanted.
     */
    public void onOkClick(View view) {
        if (okListener != null) {
            okListener.onClick(view);
        } else {
            dismiss();
        }
    }

    public void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        } else {
            dismiss();
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        this.okListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setFocusable(false);
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public int getMode() {
        return DialogFragment.STYLE_NO_FRAME;
    }

    /**
     * The content view must contain the ok, cancel and message views that SelectDialogBinding
     * expects.
     */
    @Override
    public void onContentViewCreated(View contentView) {
        SelectDialogBinding binding = SelectDialogBinding.bind(contentView);
        okButton = binding.ok;
        cancelButton = binding.cancel;
        messageText = binding.message;

        okButton.setOnClickListener(this::onOkClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }
}

/*
 * Shows a confirmation dialog with a title, a message and OK and Cancel buttons, and tells
 * optional listeners which button was pressed. The text comes from one of two places: string
 * resource ids that createWithTitleAndMessage stores in the arguments and initViews applies, or
 * the chained setters, which need the views bound in onCreateView first. Each button runs its
 * listener, if one is set, and then dismisses the dialog. handleCommand either moves focus between
 * the two buttons or sends key commands to the root view through an input connection.
 */
package com.dorratec.zyplay.app.pro.ui.settings;

import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.control.KeyEventSender;

import app.databinding.DeleteDialogBinding;

import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;

public class ProOkDialog extends ProBaseDialogFragment {
    /**
     * Created over the root view in onCreateView, and KeyEventSender sends commands through it, so
     * it is null until the view exists.
     */
    public InputConnection inputConnection;
    public TextView titleView, messageView;
    public Button okButton, cancelButton;
    public OkClickListener okListener;
    public CancelClickListener cancelListener;

    /**
     * Like every setter here that touches a view, this throws if called before onCreateView has
     * assigned messageView; the listener setters only store a field and work at any time.
     */
    public ProOkDialog setMessage(@StringRes int resId) {
        messageView.setText(resId);
        return this;
    }

    public ProOkDialog setMessage(String msg) {
        messageView.setText(msg);
        return this;
    }

    public ProOkDialog setOkListener(OkClickListener confirmListener) {
        this.okListener = confirmListener;
        return this;
    }

    /**
     * Stores the resource ids under "title" and "message" for initViews to read back; a dialog
     * from create() has no arguments, so initViews leaves whatever the setters wrote.
     */
    public static ProOkDialog createWithTitleAndMessage(@StringRes int title, @StringRes int msg) {
        ProOkDialog dialog = new ProOkDialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("message", msg);
        dialog.setArguments(args);
        return dialog;
    }

    public static ProOkDialog create() {
        return new ProOkDialog();
    }

    public ProOkDialog setTitle(@StringRes int title) {
        titleView.setText(title);
        return this;
    }

    public ProOkDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_ok;
    }

    public interface OkClickListener {
        void onClick(View view);
    }

    public interface CancelClickListener {
        void onClick(View view);
    }

    public ProOkDialog setCancelListener(CancelClickListener confirmListener) {
        this.cancelListener = confirmListener;
        return this;
    }

    /**
     * Both buttons share this handler. A missing listener is skipped, but the dialog is dismissed
     * in every case, after the listener has returned.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_button:
                if (okListener != null) {
                    okListener.onClick(v);
                }
                break;
            case R.id.cancel_button:
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        DeleteDialogBinding binding = DeleteDialogBinding.bind(view);
        inputConnection = new BaseInputConnection(view, true);
        titleView = binding.titleView;
        messageView = binding.messageView;
        okButton = binding.okButton;
        cancelButton = binding.cancelButton;

        okButton.setOnClickListener(this::onClick);
        cancelButton.setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            int title = args.getInt("title");
            int msg = args.getInt("message");
            titleView.setText(title);
            messageView.setText(msg);
        }
    }

    @Override
    public void handleCommand(int command) {
        // The base handling runs first for every command. Commands 3 and 4 then move focus
        // straight to OK or Cancel, while 5 and 6 are forwarded as key commands 4 and 3, and 0 is
        // forwarded unchanged.
        super.handleCommand(command);
        switch (command) {
            case 0:
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            case 3:
                okButton.requestFocus();
                break;
            case 4:
                cancelButton.requestFocus();
                break;
            case 5:
                KeyEventSender.sendCommand(inputConnection, 4);
                break;
            case 6:
                KeyEventSender.sendCommand(inputConnection, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void setWindowSize(Window window) {
        Size size = Windows.getScreenSize(requireContext());
        // Uses half the screen width and 40% of its height, truncated to int; on a 1920x1080
        // screen the window is 960x432.
        window.setLayout((int) (size.getWidth() * 0.5), (int) (size.getHeight() * 0.4));
    }
}

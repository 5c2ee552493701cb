/*
 * Builds an alert-style confirmation dialog fragment whose texts travel in its arguments bundle:
 * the static factories fill the bundle, and onCreateDialog reads it back to set the title, the
 * message and the button labels, falling back to the ok and cancel string resources when a label
 * is empty. Per-instance behaviour flags are set with the chained with-methods before the dialog
 * is created, while darkStyle, autoDismiss and sPersistent are static and shared by every
 * ConfirmDialog. A confirm click marks the dialog confirmed, calls confirmListener and then
 * onConfirm, and dismisses if autoDismiss is set; a cancel click dismisses first and then calls
 * cancelListener.
 */
package com.dorratec.playcommon.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.dorratec.playcommon.R;
import com.dorratec.playcommon.base.BaseDefaultContentDialog;

public class ConfirmDialog extends BaseDefaultContentDialog {

    /**
     * Argument keys. A key that is never put reads back as null, and onCreateDialog treats null
     * the same as empty text.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_CONFIRM = "confirm";
    public static final String KEY_CANCEL = "cancel";

    /**
     * Static and shared by every instance: it picks the dark AlertDialog theme in onCreateDialog
     * and, together with autoDarkOnStart, sets autoRotate. Once ofDarkTitleMessage sets it, it
     * stays set for every later dialog until it is set again.
     */
    public static boolean darkStyle;
    /**
     * Static, read by the positive handlers: when set (the default) a confirm click dismisses the
     * dialog after its listeners ran.
     */
    public static boolean autoDismiss = true;
    /**
     * Static, set before the instance is created: the next ConfirmDialog built is not cancelable
     * (back key and outside touch), and the flag is used up by it.
     */
    public static boolean sPersistent;

    public ConfirmListener confirmListener;
    public ConfirmListener cancelListener;
    /**
     * Either positive handler sets this to true before any listener runs, so a listener can
     * already read isConfirmed() as true.
     */
    public boolean confirmed = false;
    /**
     * Read only in onActivityCreated, together with the static darkStyle.
     */
    public boolean autoDarkOnStart = true;
    public boolean hideNegativeButton = false;
    /**
     * Applied in onCreateDialog both to the builder (back key) and to outside touches; the
     * constructor clears it when sPersistent is pending.
     */
    public boolean cancelable = true;
    /** The same as hideNegativeButton, said the other way round: false leaves out the cancel button. */
    public boolean showCancel = true;
    /** Runs on confirm, after confirmListener. */
    public ConfirmListener onConfirm;

    public ConfirmDialog() {
        if (sPersistent) {
            cancelable = false;
            sPersistent = false;
        }
    }

    /** Shows the dialog in the given manager. */
    public void display(FragmentManager manager) {
        showDialog(manager);
    }

    /**
     * The message is null, so onCreateDialog leaves it out, and both buttons get their default
     * labels because no label keys are set.
     */
    public static ConfirmDialog ofTitle(String title) {
        return ofTitleMessage(title, null);
    }

    public static ConfirmDialog ofTitleMessage(String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_MESSAGE, message);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /** The same as ofTitleMessage, under the name the feedback screens use. */
    public static ConfirmDialog newInstance(String title, String message) {
        return ofTitleMessage(title, message);
    }

    /**
     * An empty or null confirm or cancel text falls back to the ok or cancel string resource in
     * onCreateDialog.
     */
    public static ConfirmDialog ofAllTexts(String title, String message, String confirm, String cancel) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_CONFIRM, confirm);
        bundle.putString(KEY_CANCEL, cancel);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Writes the static darkStyle, so the choice also applies to ConfirmDialogs created later by
     * any factory. For example, ofDarkTitleMessage(t, m, true) followed by ofTitle(x) makes the
     * second dialog dark as well.
     */
    public static ConfirmDialog ofDarkTitleMessage(String title, String message, boolean dark) {
        darkStyle = dark;
        return ofTitleMessage(title, message);
    }

    public ConfirmDialog withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public ConfirmDialog withCancelListener(ConfirmListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public final void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public ConfirmDialog withHideNegativeButton(boolean hideNegativeButton) {
        this.hideNegativeButton = hideNegativeButton;
        return this;
    }

    public ConfirmDialog withConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public void setAutoDarkOnStart(boolean autoDarkOnStart) {
        this.autoDarkOnStart = autoDarkOnStart;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // autoRotate is inherited from the base class. It is only ever switched on here, and only
        // when both the static dark style and this instance's autoDarkOnStart are set.
        if (darkStyle && autoDarkOnStart) {
            autoRotate = true;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle saveState) {
        // Expects arguments set by one of the factories; the bundle is read without a null check.
        Bundle bundle = getArguments();
        String title = bundle.getString(KEY_TITLE);
        String message = bundle.getString(KEY_MESSAGE);
        String confirm = bundle.getString(KEY_CONFIRM);
        String cancel = bundle.getString(KEY_CANCEL);
        AlertDialog.Builder builder;
        // The theme comes from the static flag as it stands at creation time, not from the
        // arguments.
        if (darkStyle) {
            builder = new AlertDialog.Builder(getActivity(), R.style.DarkAlertDialog);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }

        // TextUtils.isEmpty covers both null (key absent) and "", so either one leaves the title
        // or the message out.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // The two positive branches differ only in the label, since onPositiveClick and
        // onDefaultPositiveClick run the same steps.
        if (!TextUtils.isEmpty(confirm)) {
            builder.setPositiveButton(confirm, (dialogInterface, i) -> onPositiveClick(this, dialogInterface, i));
        } else {
            builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> onDefaultPositiveClick(this, dialogInterface, i));
        }
        // Either flag can suppress the negative button: it is added only when hideNegativeButton
        // is false and showCancel is true.
        if (!hideNegativeButton && showCancel) {
            if (!TextUtils.isEmpty(cancel)) {
                builder.setNegativeButton(cancel, (dialogInterface, i) -> {
                    // Dismisses before calling cancelListener, the reverse of the positive path,
                    // which runs the listeners first and dismisses last.
                    dialogInterface.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onConfirm();
                    }
                });
            } else {
                builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onConfirm();
                    }
                });
            }
        }

        // cancelable is read here, so withCancelable has to be called before the dialog is created
        // to take effect.
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Fixed order: mark confirmed, call confirmListener, call onConfirm, then dismiss only when
     * the static autoDismiss is set.
     */
    public static void onPositiveClick(ConfirmDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.setConfirmed(true);
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
        if (dialog.onConfirm != null) {
            dialog.onConfirm.onConfirm();
        }
        if (autoDismiss) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Used for both the confirm and the cancel callbacks; the cancel path also calls onConfirm().
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Same steps as onPositiveClick; registered when no confirm label was supplied.
     */
    public static void onDefaultPositiveClick(ConfirmDialog dialog, DialogInterface dialogInterface, int i) {
        dialog.setConfirmed(true);
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
        if (dialog.onConfirm != null) {
            dialog.onConfirm.onConfirm();
        }
        if (autoDismiss) {
            dialogInterface.dismiss();
        }
    }
}

/*
 * Shows a one-button message dialog fragment whose message and dark-style choice are put into the
 * arguments bundle by ofMessage. onCreateDialog picks the theme from that flag, makes the builder
 * non-cancelable and passes notifyConfirmed to the base class's setDismissListener. The OK button
 * itself has no click listener, so confirmListener is reached only through notifyConfirmed.
 */
package com.dorratec.playcommon.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.dorratec.playcommon.R;
import com.dorratec.playcommon.base.BaseDefaultContentDialog;
import com.dorratec.playcommon.base.BaseDialogFragment;

public class OkDialog extends BaseDefaultContentDialog {
    public static final String KEY_MESSAGE = "message";
    /**
     * Unlike ConfirmDialog, the dark style is stored per instance in the arguments, so one dark
     * OkDialog does not affect the others.
     */
    public static final String KEY_DARK_STYLE = "darkStyle";

    public BaseDialogFragment.DismissListener confirmListener;

    public static OkDialog ofMessage(String message, boolean dark) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        bundle.putBoolean(KEY_DARK_STYLE, dark);
        OkDialog dialog = new OkDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public OkDialog withConfirmListener(BaseDialogFragment.DismissListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle saveState) {
        Bundle bundle = getArguments();
        String message = bundle.getString(KEY_MESSAGE);
        boolean darkStyle = bundle.getBoolean(KEY_DARK_STYLE);


        AlertDialog.Builder builder;
        if (darkStyle) {
            builder = new AlertDialog.Builder(getActivity(), R.style.DarkAlertDialog);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        // autoRotate is an inherited field and is set only for dark dialogs.
        if (darkStyle) {
            autoRotate = true;
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        setDismissListener(this::notifyConfirmed);

        return builder.setCancelable(false).setPositiveButton(R.string.ok, null)
                .create();
    }

    /**
     * Does nothing when no listener has been set.
     */
    public final void notifyConfirmed() {
        if (confirmListener != null) {
            confirmListener.onDismiss();
        }
    }

    public static void onOkClick(OkDialog dialog) {
        dialog.notifyConfirmed();
    }
}

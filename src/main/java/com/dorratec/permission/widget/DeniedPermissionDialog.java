package com.dorratec.permission.widget;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Says that a permission was refused and what stops working without it; the positive button opens
 * the app's page in the system settings, where the user can allow it.
 */
public class DeniedPermissionDialog extends AppCompatDialogFragment {

    @StringRes
    public int messageResId;
    /** Shown instead of messageResId when not empty. */
    @Nullable
    public String message;
    @StringRes
    public int negativeResId = android.R.string.cancel;
    @StringRes
    public int positiveResId = android.R.string.ok;

    public void showDialog(FragmentManager manager) {
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        show(manager, DeniedPermissionDialog.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        } else if (messageResId != 0) {
            builder.setMessage(messageResId);
        }
        builder.setNegativeButton(negativeResId, (dialog, which) -> dismissAllowingStateLoss());
        builder.setPositiveButton(positiveResId, (dialog, which) -> {
            openAppSettings();
            dismissAllowingStateLoss();
        });
        return builder.create();
    }

    /** Opens the system page of this app, where its permissions are switched on. */
    public void openAppSettings() {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

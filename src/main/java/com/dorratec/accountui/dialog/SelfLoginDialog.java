package com.dorratec.accountui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dorratec.component.dialogfragment.BaseCommonDialogFragment;

/**
 * Shown while the set-password screen logs the new account in by itself (SetPassFragment, on the
 * view model's loginDialogVisible): a spinner that the user cannot dismiss; the screen hides it.
 */
public class SelfLoginDialog extends BaseCommonDialogFragment {

    public SelfLoginDialog() {
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return new ProgressBar(inflater.getContext());
    }

    /** Shows the dialog unless it is showing already. */
    public void showDialog(FragmentManager manager) {
        if (!isAdded()) {
            showSafely(manager);
        }
    }
}

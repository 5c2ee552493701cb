/*
 * Registration step built on GetCodeFragment, which supplies codeBinding and the get-code flow.
 * This subclass sets the REGISTER code status and sends agreement and next clicks to its own
 * destinations. Before moving on, it copies the subscribe and agreement checkboxes into the shared
 * AccountSecurityViewModel. When visitor mode is on, a successful user-info request offers a
 * dialog that starts VisitorBindActivity with request code 1. A matching result while the user is
 * logged in finishes the activity.
 */
package com.dorratec.accountui.account;

import a6.RegisterDirections;
import viewmodel.ViewModelLocator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.account.getcode.GetCodeFragment;
import com.dorratec.accountui.account.visitor.VisitorBindActivity;

import app.account.dialog.ConfirmDialogs;

import j6.NavigationHelper;

import viewmodel.AccountSecurityViewModel;

import app.errors.BaseNetCallback;

import account.AccountRepository;

import app.fragment.FragmentUtils;

/**
 * 注册
 */
public class RegisterFragment extends GetCodeFragment {
    /**
     * Fetched from the activity in onViewCreated, so it is the same instance the other account
     * screens use.
     */
    public AccountSecurityViewModel viewModel;

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.REGISTER;
    }

    @Override
    public void onAgreementClick(View view) {
        NavigationHelper.navigate(view, RegisterDirections.toAgreement());
    }

    @Override
    public void onViewClick(View view) {
        // Checkbox states are stored before navigating because the next destination reads them
        // from the view model, not from this view.
        viewModel.setSubscribe(codeBinding.subscribeCheck.isChecked());
        viewModel.setAgreement(codeBinding.agreeCheck.isChecked());
        NavigationHelper.navigate(view, RegisterDirections.toNext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startForResult in showPerfectInfoDialog; finishing also requires
        // result code 2 and a logged-in account.
        if (requestCode == 1
                && resultCode == 2 && AccountRepository.getInstance().isLoggedIn()) {
            requireActivity().finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelLocator.get(requireActivity(), AccountSecurityViewModel.class);
        if (AccountConfig.isVisitorEnabled()) {
            // Errors are ignored, so without user info no dialog appears.
            viewModel.getUserInfo(new BaseNetCallback<UserInfo>(0) {
                @Override
                public void onSuccess(UserInfo info) {
                    showPerfectInfoDialog();
                }

                @Override
                public void onError(Throwable error, int errorCode, String message) {
                }
            });
        }
    }

    public final boolean isAtLeastResumed() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public final void showPerfectInfoDialog() {
        // The user-info callback can arrive after the fragment has left the resumed state, and the
        // dialog is then dropped instead of shown.
        if (!isAtLeastResumed()) {
            return;
        }
        ConfirmDialogs.createAccountDialog(getContext())
                .setTitle(FragmentUtils.getStringFromContext(requireContext(), R.string.account_perfect_information))
                .setMessage(FragmentUtils.getStringFromContext(requireContext(), R.string.account_perfect_information_tip))
                .setCancelButton(FragmentUtils.getStringFromContext(requireContext(), com.dorratec.ui.R.string.cancel), null)
                .setConfirmButton(FragmentUtils.getStringFromContext(requireContext(), R.string.account_perfect_information), v -> {
                    // Started with this fragment and request code 1, the value onActivityResult
                    // checks.
                    VisitorBindActivity.startForResult(RegisterFragment.this, 1);
                })
                .show(getChildFragmentManager());
    }
}

/*
 * Get-code screen for binding a third-party account, reusing GetCodeFragment with the THIRD_BIND
 * status. When the view click fires, it copies the agree and subscribe checkbox states into the
 * AccountSecurityViewModel looked up for the host activity before navigating on. A later screen
 * reading that model then sees the user's choices.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountui.account.getcode.GetCodeFragment;

import helper.ThirdBindNavAction;
import viewmodel.ViewModelLocator;

import nav.ViewNavigator;

import viewmodel.AccountSecurityViewModel;
import viewmodel.ThirdPartyViewModel;

public class ThirdBindFragment extends GetCodeFragment {
    public AccountSecurityViewModel activityViewModel;
    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.THIRD_BIND;
    }

    @Override
    public void onViewClick(View v) {
        activityViewModel.setSubscribed(codeBinding.subscribeCheck.isChecked());
        activityViewModel.setAgreed(codeBinding.agreeCheck.isChecked());
        ViewNavigator.navigate(v, ThirdBindNavAction.create());
    }

    @Override
    public void onBindingCreated(ViewDataBinding baseBinding) {
        super.onBindingCreated(baseBinding);
        activityViewModel = ViewModelLocator.get(requireActivity(), AccountSecurityViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Creates or fetches the ThirdPartyViewModel scoped to this fragment as soon as it
        // attaches.
        new ViewModelProvider(this).get(ThirdPartyViewModel.class);
    }
}

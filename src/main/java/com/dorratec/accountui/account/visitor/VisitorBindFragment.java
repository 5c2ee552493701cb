/*
 * Step of the visitor bind flow built on GetCodeFragment. It reports the THIRD_BIND code status.
 * On click, it flags the repository that bind info is needed when a user is logged in, then
 * navigates to the set-password screen with its back control hidden.
 */
package com.dorratec.accountui.account.visitor;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import nav.ClickUtils;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountui.account.getcode.GetCodeFragment;

import account.AccountRepository;

import viewmodel.VisitorBindViewModel;

public class VisitorBindFragment extends GetCodeFragment {
    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.THIRD_BIND;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requests the fragment-scoped VisitorBindViewModel so an instance exists from attach
        // onward; the returned reference is not kept here.
        new ViewModelProvider(this).get(VisitorBindViewModel.class);
    }

    @Override
    public void onViewClick(View view) {
        if (AccountRepository.getInstance().isLoggedIn()) {
            AccountRepository.getInstance().setNeedsBindInfo(true);
        }
        NavDirections action = VisitorBindFragmentDirections.actionToSetPassFragment().setHideBack(true);
        ClickUtils.navigate(view, action);
    }
}

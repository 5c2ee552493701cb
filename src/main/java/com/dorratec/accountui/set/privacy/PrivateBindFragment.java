/*
 * Entry menu of the binding settings. It has one route to the phone and email binding screen and
 * one to third-party bindings. It holds no view model: onBindingCreated attaches the click handler
 * and the dark-mode flag, onViewCreated fills in the title and labels from strings, and the
 * handler only navigates or closes.
 */
package com.dorratec.accountui.set.privacy;

import support.TextViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountui.R;

import databinding.PrivateBindBinding;

import navigation.NavigationUtils;

import app.fragment.FragmentUtils;

public class PrivateBindFragment extends BaseAccountFragment {
    public PrivateBindBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.set_private_bind_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        this.binding = (PrivateBindBinding) binding;
        // The handler and dark-mode flag are set after super so the base title sizing runs first.
        this.binding.setHandler(new PrivateBindClickHandler());
        this.binding.setDarkMode(AccountConfig.isDarkMode());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        binding.tvTitle.setText(FragmentUtils.getStringFromContext(context, com.dorratec.accountcoreui.R.string.set_private_account_bind));
        TextViewUtils.setTextFromRes(context, com.dorratec.accountcoreui.R.string.set_private_account_bind_title, binding.tvBindAccount);
        TextViewUtils.setTextFromRes(context, com.dorratec.accountcoreui.R.string.set_bind_private_third, binding.tvBindThird);
    }


    public class PrivateBindClickHandler {
        public void onCloseClick(View view) {
            // When handleBackClick returns false the activity finishes with its exit transition.
            if (!NavigationUtils.handleBackClick(view)) {
                ActivityCompat.finishAfterTransition(requireActivity());
            }
        }

        public void onBindClick(View v) {
            // Opens BindSuccessFragment, which refreshes the bind state each time it resumes while
            // logged in.
            NavigationUtils.navigate(v, R.id.bindSuccessFragment);
        }

        public void onThirdPartyClick(View v) {
            // Opens BindThirdFragment, which starts loading the platform bindings when its view is
            // created.
            NavigationUtils.navigate(v, R.id.bindThirdFragment);
        }
    }
}

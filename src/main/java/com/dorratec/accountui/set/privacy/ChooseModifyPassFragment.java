/*
 * Lets the user reset the password through either the phone or the email route. Both choices write
 * the route into the shared view model's isEmail and then navigate to the same modifyPassFragment
 * destination, so that flag is the only thing that tells the two routes apart. The close button
 * asks the navigation helper to go back and finishes the activity when the helper reports it
 * handled nothing.
 */
package com.dorratec.accountui.set.privacy;

import viewmodel.ViewModelLocator;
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

import app.account.binding.BaseChooseModifyPassBinding;

import viewmodel.PrivateAccountViewModel;

import navigation.NavigationUtils;

import app.fragment.FragmentUtils;

public class ChooseModifyPassFragment extends BaseAccountFragment {
    public PrivateAccountViewModel viewModel;
    public BaseChooseModifyPassBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.set_private_choose_modify_pass;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        this.binding = (BaseChooseModifyPassBinding) binding;
        this.binding.setHandler(new ChooseModifyPassClickHandler());
        this.binding.setDarkMode(AccountConfig.isDarkMode());
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Looked up with the activity as owner, the same lookup the bind screens use.
        viewModel = ViewModelLocator.get(requireActivity(), PrivateAccountViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title and option labels are filled in code from accountcoreui string resources.
        Context context = requireContext();
        binding.tvTitle.setText(FragmentUtils.getStringFromContext(context, com.dorratec.accountcoreui.R.string.set_private_reset_pass));
        TextViewUtils.setTextFromRes(context, com.dorratec.accountcoreui.R.string.set_private_modify_by_phone, binding.tvByPhone);
        TextViewUtils.setTextFromRes(context, com.dorratec.accountcoreui.R.string.set_private_modify_by_email, binding.tvByEmail);
    }

    public class ChooseModifyPassClickHandler {
        public void onPhoneClick(View v) {
            // Must be set before navigating, because both options lead to the same destination.
            viewModel.isEmail.setValue(false);
            NavigationUtils.navigate(v, R.id.modifyPassFragment);
        }

        public void onEmailClick(View v) {
            viewModel.isEmail.setValue(true);
            NavigationUtils.navigate(v, R.id.modifyPassFragment);
        }

        public void onCloseClick(View view) {
            // A false result from handleBackClick means there was no back step to take, so the
            // activity finishes with its exit transition.
            if (!NavigationUtils.handleBackClick(view)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }

}

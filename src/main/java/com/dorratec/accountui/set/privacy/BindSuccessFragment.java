/*
 * Shows the account's phone and email binding and sends each tap to bind, change or remove it. The
 * PrivateAccountViewModel is fetched in onAttach, refreshed in onResume while logged in, and
 * observed from onViewCreated. Its bindState is copied into a field, and the click handler
 * switches on that field. Primary taps write false to isEmail and secondary taps write true before
 * acting, which records in the view model which contact the action is for. Removal goes through a
 * bottom list and then a confirm dialog before removeBind runs.
 */
package com.dorratec.accountui.set.privacy;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import databinding.BindSuccessBinding;

import java.util.ArrayList;

import viewmodel.PrivateAccountViewModel;

import bottomlist.BottomListItem;

import app.account.dialog.ConfirmDialogs;

import app.errors.BaseNetCallback;

import navigation.NavigationUtils;

import app.fragment.FragmentUtils;

public class BindSuccessFragment extends BaseAccountFragment {
    public PrivateAccountViewModel viewModel;
    public BindSuccessBinding binding;
    /**
     * Holds the last value seen from viewModel.bindState. It starts at 0, so a tap before the
     * first emission goes to bindNormalFragment from either button.
     */
    public int bindState = 0;

    /**
     * A no-op listener for the negative button of the removal confirm dialog.
     */
    public static void onDialogCancel(DialogFragment fragment) {}

    public static void onDialogDismiss(DialogFragment fragment) {}

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.set_private_bind_success_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        // The generic binding is cast to the generated type so the handler, the dark-mode flag and
        // later the view model can be set on it.
        this.binding = (BindSuccessBinding) binding;
        this.binding.setHandler(new BindSuccessClickHandler());
        this.binding.setDarkMode(AccountConfig.isDarkMode());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Looked up with the activity, not the fragment, as the owner.
        viewModel = ViewModelLocator.get(requireActivity(), PrivateAccountViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so bindState updates after returning from a bind or change
        // flow. The refresh is skipped when no one is logged in.
        if (AccountConfig.isLoggedIn()) {
            viewModel.refreshBindInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeBindState();
        initTitle();
        observeLoadingAndMessages();
    }

    private void observeBindState() {
        binding.setViewModel(viewModel);
        // The observer follows the view lifecycle, so the field changes only while the view
        // exists; the click handler reads the field rather than the LiveData.
        viewModel.bindState.observe(getViewLifecycleOwner(), state -> bindState = state);
    }

    private void initTitle() {
        Context context = requireContext();
        binding.tvTitle.setText(FragmentUtils.getStringFromContext(context, R.string.set_private_account_bind_title));
    }

    private void observeLoadingAndMessages() {
        // The loading flag drives the waiting dialog over the activity: true shows it and false
        // hides it.
        viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                WaitingDialog.showLoading(getActivity());
            } else {
                WaitingDialog.hideLoading();
            }
        });
        // Each message from the view model is turned into text by BaseNetCallback and shown as a
        // toast.
        viewModel.message.observe(getViewLifecycleOwner(), messageInfo -> ToastUtil.showToast(BaseNetCallback.getMessageInfoText(getContext(), messageInfo)));
    }

    public class BindSuccessClickHandler {
        public void onCloseClick(View view) {
            if (!NavigationUtils.handleBackClick(view)) {
                ActivityCompat.finishAfterTransition(requireActivity());
            }
        }

        // The target depends on the bind state reported by the view model
        public void onPrimaryClick(View v) {
            // isEmail is written before the switch, so it changes even when bindState is outside 0
            // to 3 and nothing else happens.
            viewModel.isEmail.setValue(false);
            // Example: state 2 opens the change flow at bindChangeFirstFragment, while states 0
            // and 1 open a plain bind.
            switch (bindState) {
                case 0:
                case 1:
                    NavigationUtils.navigate(v, com.dorratec.accountui.R.id.bindNormalFragment);
                    break;
                case 2:
                    NavigationUtils.navigate(v, com.dorratec.accountui.R.id.bindChangeFirstFragment);
                    break;
                case 3:
                    // State 3 opens the remove or replace list with isPhone set to true.
                    showRemoveBindOptions(v, true);
                    break;
                default:
                    break;
            }
        }

        public void onSecondaryClick(View v) {
            viewModel.isEmail.setValue(true);
            // Mirrors the primary switch with states 1 and 2 swapped: state 1 starts the change
            // flow, state 2 a plain bind, and state 3 passes isPhone false.
            switch (bindState) {
                case 0:
                case 2:
                    NavigationUtils.navigate(v, com.dorratec.accountui.R.id.bindNormalFragment);
                    break;
                case 1:
                    NavigationUtils.navigate(v, com.dorratec.accountui.R.id.bindChangeFirstFragment);
                    break;
                case 3:
                    showRemoveBindOptions(v, false);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Builds a two-item bottom list whose order matters, because the callback works by position.
     */
    public final void showRemoveBindOptions(View v, boolean isPhone) {
        ArrayList<BottomListItem> items = new ArrayList<>();
        BottomListItem itemRemove;
        BottomListItem itemReplace;

        // Dark mode colours the item text with a selector colour state list; light mode uses one
        // fixed colour read through the view.
        if (AccountConfig.isDarkMode()) {
            ColorStateList textColors = AppCompatResources.getColorStateList(requireContext(), com.dorratec.ui.R.color.selector_btn_text_dark_color);
            itemRemove = new BottomListItem(FragmentUtils.getStringFromView(v, R.string.set_remove_bind), textColors);
            itemReplace = new BottomListItem(FragmentUtils.getStringFromContext(v.getContext(), R.string.device_replace), textColors);
        } else {
            int textColor = ResourceUtil.getColorFromView(v, R.color.zyui_text_1);
            itemRemove = new BottomListItem(FragmentUtils.getStringFromContext(v.getContext(), R.string.set_remove_bind), textColor);
            itemReplace = new BottomListItem(FragmentUtils.getStringFromContext(v.getContext(), R.string.device_replace), textColor);
        }

        items.add(itemRemove);
        items.add(itemReplace);

        // createBottomListDialog applies the compact or wide sizing from the base class.
        BottomListDialog dialog = createBottomListDialog();
        dialog.items = items;
        dialog.itemSelectedCallback = position -> {
            // Position 0 (remove) asks for confirmation first; position 1 (replace) navigates
            // directly to the first change step.
            if (position == 0) {
                showRemoveBindConfirm(isPhone);
            } else if (1 == position) {
                NavigationUtils.navigate(v, com.dorratec.accountui.R.id.bindChangeFirstFragment);
            }
        };
        // The dialog is shown on the child fragment manager and tagged with the dialog class name.
        dialog.show(getChildFragmentManager(), BottomListDialog.class.getName());
    }

    public final void showRemoveBindConfirm(boolean isPhone) {
        // isPhone chooses between the phone and email message. Confirming calls removeBind with
        // the same flag; cancelling does nothing.
        ConfirmDialog.BaseBuilder dialog = ConfirmDialogs.createAccountDialog(getContext())
                .setMessageRes(isPhone ? R.string.set_remove_bind_phone : R.string.set_remove_bind_email)
                .setOnNegativeListener(BindSuccessFragment::onDialogCancel)
                .setOnPositiveListener(fragment -> viewModel.removeBind(isPhone));
        dialog.show(getChildFragmentManager());
    }
}

/*
 * Lists the third-party platforms and lets the user bind or unbind each one. onViewCreated starts
 * a load and observes bindThirdState, which drives the waiting dialog, the stateView error page
 * and the toasts; tapping the error page retries the load. The click handler checks isBound for
 * the tapped entity. A bound entry gets a confirm dialog before unbindThird runs, and an unbound
 * one calls bindThird right away with the platform and the configured third-login settings.
 */
package com.dorratec.accountui.set.privacy;

import viewmodel.ViewModelLocator;
import support.TextViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.ui.WaitingDialog;

import databinding.BindThirdBinding;

import viewmodel.PrivateAccountViewModel;

import app.account.dialog.ConfirmDialogs;

import app.errors.BaseNetCallback;

import navigation.NavigationUtils;

import resources.ResourceStrings;

import app.fragment.FragmentUtils;

public class BindThirdFragment extends BaseAccountFragment {
    public PrivateAccountViewModel viewModel;
    public BindThirdBinding binding;

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.set_private_bind_third_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        this.binding = (BindThirdBinding) binding;
        this.binding.setHandler(new BindThirdClickHandler());
        this.binding.setDarkMode(AccountConfig.isDarkMode());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Looked up with the activity as owner, the same lookup the other privacy screens here
        // use.
        viewModel = ViewModelLocator.get(requireActivity(), PrivateAccountViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLoginState();
        setupLabels();
        setupRetry();
    }

    private void observeLoginState() {
        binding.setViewModel(viewModel);
        // The load starts before the observer is attached; the error-page retry repeats the same
        // call with true.
        viewModel.loadBindThird(true);
        viewModel.bindThirdState.observe(getViewLifecycleOwner(), state -> {
            // A null state is ignored, and the state view and waiting dialog stay as they are.
            if (null == state) {
                return;
            }
            int errorCode = state.errorCode;
            // The message text is resolved once, up front, so that every status branch can test
            // it.
            String msg = BaseNetCallback.getMessageInfoText(getContext(), state.errorMsg);
            switch (state.status) {
                case RUNNING:
                    // RUNNING hides any error page and shows the waiting dialog.
                    binding.stateView.hideAll();
                    WaitingDialog.showLoading(getActivity());
                    break;
                case SUCCESS:
                    binding.stateView.hideAll();
                    WaitingDialog.hideLoading();
                    // A success toast appears only when the state carries a non-empty message.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showToast(msg);
                    }
                    break;
                case FAILED:
                    binding.stateView.hideAll();
                    WaitingDialog.hideLoading();
                    // Error code 208 shows the message in a confirm dialog instead of a toast.
                    // This check comes before the text checks below, so it wins over them.
                    if (208 == errorCode) {
                        ConfirmDialogs.createAccountDialog(getContext())
                                .setMessage(msg)
                                .show(getChildFragmentManager());
                    } else if ("show_error_page".equals(msg)) {
                        // Reached when the message text equals show_error_page. The error page's
                        // click listener from setupRetry reloads the list.
                        binding.stateView.showError();
                    } else if (!TextUtils.isEmpty(msg)) {
                        // Any other non-empty failure message becomes a toast; an empty message
                        // shows nothing.
                        ToastUtil.showToast(msg);
                    }
                    break;
                default:
                    break;
            }
        });
    }


    private void setupRetry() {
        // Retry reloads with the same argument as the first load, and the result comes back
        // through the same observer.
        binding.stateView.setOnClickErrorListener(view -> viewModel.loadBindThird(true));
    }


    private void setupLabels() {
        Context context = requireContext();
        binding.tvTitle.setText(FragmentUtils.getStringFromContext(context, R.string.set_bind_private_third));
        // Platform labels are read from string resources each time the view is created.
        TextViewUtils.setTextFromRes(context, R.string.share_we_chat, binding.tvWechat);
        TextViewUtils.setTextFromRes(context, R.string.share_weibo, binding.tvWeibo);
        TextViewUtils.setTextFromRes(context, R.string.share_qq, binding.tvQq);
        TextViewUtils.setTextFromRes(context, R.string.share_facebook, binding.tvFacebook);
    }

    public class BindThirdClickHandler {
        public void onBackClick(View view) {
            NavigationUtils.handleBackClick(view);
        }

        public void onUnbindRequested(ThirdPlatform platform, BindThirdEntity entity) {
            // isBound decides which way the tap goes: unbind with confirmation or bind without it.
            boolean showDialog = viewModel.isBound(entity);
            if (showDialog) {
                // The platform's app name is escaped and then inserted into the confirm message.
                // Confirming calls unbindThird with the entity id, and the negative button does
                // nothing.
                ConfirmDialogs.createAccountDialog(getContext())
                        .setMessage(ResourceStrings.getFormattedString(getResources(), R.string.set_remove_bind_confirm, ResourceStrings.getEscapedString(getResources(), platform.getAppName())))
                        .setOnNegativeListener(BindThirdClickHandler::onDialogDismiss)
                        .setOnPositiveListener(fragment -> viewModel.unbindThird(platform, entity.id))
                        .show(getChildFragmentManager());
            } else {
                // The bind call passes the account config's third-login settings along with the
                // platform.
                viewModel.bindThird(platform, AccountConfig.getThirdLoginConfig());
            }
        }

        public static void onDialogDismiss(DialogFragment fragment) {
            //NO-OP
        }

        public static void onDialogCancel(DialogFragment fragment) {
            //NO-OP
        }
    }
}

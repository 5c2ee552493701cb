/*
 * Code login screen that shares the activity's AccountSecurityViewModel with the password screen.
 * Typing the number enables the get-code button and updates the hint. A login click checks the
 * privacy box and opens a CaptchaDialog, and a captcha success asks the view model to send a code.
 * The codeSent LiveData then starts or cancels the countdown on tvGetCode. When the code input
 * reports its end, loginByCode submits country code, number and code. The captcha dialog is
 * created on first use, refreshed on configuration changes and destroyed with the fragment.
 */
package com.dorratec.accountui.account;

import a6.FragmentSwitcher;
import a6.LoginQuickDirections;
import a6.TextHelper;
import viewmodel.ViewModelLocator;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.widget.CaptchaDialog;
import com.dorratec.accountcoreui.widget.CountDownHelper;
import com.dorratec.common.util.TimerUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.WaitingDialog;

import app.account.binding.MeAccountLoginQuickFragBinding;

import app.account.dialog.ConfirmDialogs;

import j6.NavigationHelper;

import viewmodel.AccountSecurityViewModel;

import util.BoolUtil;

import app.errors.BaseNetCallback;

import app.ui3.Reporter;

import app.fragment.FragmentUtils;

public class LoginQuickFragment extends BaseBindingFragment {
    public AccountSecurityViewModel viewModel;
    public MeAccountLoginQuickFragBinding binding3;
    /**
     * Created on the first login click and reused afterwards; null until then, which
     * onConfigurationChanged and onDestroy check before using it.
     */
    public CaptchaDialog captchaDialog;
    /**
     * Countdown currently bound to tvGetCode, replaced on each startCountDown; null until the
     * first code is sent.
     */
    public CountDownHelper countDown;

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_account_login_quick_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        this.binding3 = (MeAccountLoginQuickFragBinding) binding;
        binding3.setHandler(new QuickLoginClickHandler());
        binding3.setConfig(AccountConfig.getConfig());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = ViewModelLocator.get(requireActivity(), AccountSecurityViewModel.class);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaDialog != null) {
            captchaDialog.refreshLayout();
        }
    }

    @Override
    public void onDestroy() {
        // The captcha dialog is a fragment field rather than part of the view, so it is released
        // in onDestroy.
        if (captchaDialog != null) {
            captchaDialog.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLoginState();
        setupViews();
        bindInputListeners();
        observeData();
    }

    private void setupLoginState() {
        // Same rule as the password screen: phone login starts on only when the language is
        // "zh_cn".
        viewModel.setPhoneLogin("zh_CN".toLowerCase().equals(TimerUtil.getLanguage()));
        binding3.setViewModel(viewModel);
    }

    private void setupViews() {
        binding3.cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Code login always shows the country code field, whatever phoneLogin holds.
        binding3.accountInput.setShowCode(true);
        Context context = requireContext();
        binding3.tvRegister.setText(FragmentUtils.getStringFromContext(context, R.string.me_register));
        TextHelper.setText(context, R.string.me_login_dorratec, binding3.tvTitle);
        TextHelper.setText(context, R.string.account_code_login_hint, binding3.tvHint);
        binding3.tvGetCode.setText(Reporter.getText(context.getResources(), R.string.me_get_code));
        TextHelper.setText(context, R.string.me_next, binding3.tvNext);
        TextHelper.setText(context, R.string.account_pass_login, binding3.tvPassLogin);
    }

    private void bindInputListeners() {
        binding3.accountInput.setOnTextChangedListener(text -> updateGetCodeState(binding3.accountInput.getName()));
        // Country code and number are read when the code input signals its end, not when the code
        // was sent.
        binding3.codeInput.setOnInputEndListener(s -> viewModel.loginByCode(binding3.accountInput.getCountryCode(), binding3.accountInput.getName(), s));
        // The positive button calls resetState, which asks the view model to confirm code login.
        viewModel.confirmMessage.observe(getViewLifecycleOwner(), info -> ConfirmDialogs.createAccountDialog(getContext()).setTitle(BaseNetCallback.getMessageInfoText(getContext(), info)).setPositiveClick(v -> resetState()).setNegativeClick(new FragmentSwitcher(0)).show(getChildFragmentManager()));
    }

    private void observeData() {
        viewModel.countryCode.observe(getViewLifecycleOwner(), code -> binding3.accountInput.setCountryCode(code));
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.hide();
            }
        });
        viewModel.toastMessage.observe(getViewLifecycleOwner(), info -> ToastUtil.show(BaseNetCallback.getMessageInfoText(getContext(), info)));
        viewModel.finishEvent.observe(getViewLifecycleOwner(), finished -> {
            if (finished && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });

        viewModel.dialogMessage.observe(getViewLifecycleOwner(), info -> ConfirmDialogs.createAccountDialog(getContext()).setTitle(BaseNetCallback.getMessageInfoText(getContext(), info)).show(getChildFragmentManager()));
        // codeSent true starts a fresh countdown; false clears the typed code and stops the
        // countdown, which is how the back, register and privacy clicks reset the screen.
        viewModel.codeSent.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                startCountDown();
            } else {
                binding3.codeInput.setCode("");
                cancelCountDown();
            }
        });
    }

    public class QuickLoginClickHandler implements MeAccountLoginQuickFragBinding.Handler {
        public void onLoginClick(View v) {
            if (!binding3.cbPrivacy.isChecked()) {
                // The missing-consent notice goes through dialogMessage, so observeData shows it
                // as a dialog rather than a toast.
                MessageInfo.setMessage(viewModel.dialogMessage, R.string.me_agress_dorratec_please);
                return;
            }
            showCaptcha(v);
        }

        public void onBackClick(View v) {
            // After a code was sent, back first returns to number entry by setting codeSent false;
            // a later back then navigates up or finishes.
            if (BoolUtil.isTrue(viewModel.codeSent.getValue())) {
                viewModel.codeSent.setValue(false);
                return;
            }
            if (NavigationHelper.navigateUp(v)) {
                return;
            }
            getActivity().finishAfterTransition();
        }

        public void onRegisterClick(View v) {
            // codeSent is reset before leaving so the countdown is cancelled and the typed code
            // cleared.
            viewModel.codeSent.setValue(false);
            NavigationHelper.navigate(v, LoginQuickDirections.toRegister());
        }

        public void onPrivacyClick(View v) {
            viewModel.codeSent.setValue(false);
            NavigationHelper.navigate(v, LoginQuickDirections.toPrivacy());
        }
    }


    public final void updateGetCodeState(String mobile) {
        // After a code is sent, typing no longer changes getCodeEnabled, but the hint is always
        // refreshed; country code 86 and number 12345 give the argument "+86 12345".
        if (!BoolUtil.isTrue(viewModel.codeSent.getValue())) {
            viewModel.getCodeEnabled.setValue(!TextUtils.isEmpty(mobile));
        }
        viewModel.codeHint.setValue(FragmentUtils.getFormattedStringFromContext(requireContext(), R.string.account_get_code_text, "+" + binding3.accountInput.getCountryCode() + " " + binding3.accountInput.getName()));
    }

    public final void showCaptcha(View v) {
        if (captchaDialog == null) {
            captchaDialog = new CaptchaDialog(getContext());
        }
        captchaDialog.show(new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onError(String error) {
                // A captcha failure shows a send-failed dialog and no code request is made.
                MessageInfo.setMessage(viewModel.dialogMessage, R.string.me_code_send_failed);
            }

            @Override
            public void onSuccess(String randStr, String sessionId, String ticket) {
                // The three captcha results are passed on unchanged, together with the number, for
                // the view model's code request.
                viewModel.sendCode(binding3.accountInput.getCountryCode(), binding3.accountInput.getName(), randStr, sessionId, ticket);
            }
        });
    }

    private void resetState() {
        viewModel.confirmCodeLogin();
    }

    public void startCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
        // Bound to the current view's tvGetCode with 60; any earlier helper is cancelled first.
        countDown = new CountDownHelper(binding3.tvGetCode, 60);
        countDown.start();
    }

    public void cancelCountDown() {
        // Does nothing before the first countdown; the helper stays in the field, so
        // startCountDown can still cancel it later.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}

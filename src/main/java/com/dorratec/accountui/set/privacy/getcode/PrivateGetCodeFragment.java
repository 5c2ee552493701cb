/*
 * Runs a screen where the user enters an email or phone account and a verification code, asks for
 * a code to be sent, and then submits. The view model comes from a provider built on the host
 * activity in onAttach, and the binding is cast and set up in onBindingCreated. The view model is
 * also used on view creation, which wires the view model, view state, listeners and observers in
 * that order. The subclass's getCodeStatus decides whether the account field is typed by the user
 * and checked, or filled from the view model and locked. Text changes recompute submitEnabled,
 * while the view model's LiveData drive toasts, dialogs, the waiting dialog, the countdown and
 * navigation.
 */
package com.dorratec.accountui.set.privacy.getcode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import app.binding.PrivateGetCodeFragmentBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountcoreui.widget.GetCodeInputView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.BaseAccountFragment;
import com.dorratec.common.util.InputValidator;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.ui.WaitingDialog;

import account.viewmodel.PrivateGetCodeViewModel;

import app.net.ApiCallback;

import app.util2.BooleanUtils;

import text.ResourceUtils;

import contract.GetCodeView;

import com.dorratec.common.util.ClickUtils;

import ui.dialog.DialogHelper;

import viewmodel.PrivateAccountViewModel;
import viewmodel.ViewModelLocator;

import lifecycle.ViewModelHelper;

public abstract class PrivateGetCodeFragment extends BaseAccountFragment implements GetCodeView {

    public PrivateGetCodeFragmentBinding binding;
    public PrivateGetCodeViewModel viewModel;


    @Override
    public int getLayoutId() {
        return R.layout.set_private_get_code_frag;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fetched in onAttach so the view model exists before onViewCreated and the listeners read
        // or write it.
        viewModel = ViewModelHelper.activityProvider(requireActivity()).get(PrivateGetCodeViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel data
        bindViewModel();
        // view state
        initViews();
        // bindings, listeners
        bindListeners();
        // Observers are attached last, so values they deliver find the status, view state and
        // listeners already in place.
        observeViewModel();
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        super.onBindingCreated(binding);
        // The cast assumes the layout from getLayoutId; any other binding class would throw
        // ClassCastException here.
        this.binding = (PrivateGetCodeFragmentBinding) binding;
        this.binding.setActions(new PageActions());

        this.binding.setIsDarkMode(AccountConfig.isDarkMode());
        this.binding.setIsDefaultStyle(AccountConfig.isDefaultStyle());
    }
    /* init start 初始化 */
    /**
     * set Viewmodel variable
     */
    public final void bindViewModel() {
        // Copies the current email/phone flag from the PrivateAccountViewModel once; later changes
        // to that LiveData are not followed here.
        viewModel.chosenEmail = ViewModelLocator.get(requireActivity(), PrivateAccountViewModel.class).isEmail.getValue();
        viewModel.setStatus(getStatus());
        binding.setViewModel(viewModel);
    }

    public final void initViews() {
        // Passing nulls makes submitEnabled false at start, since TextUtils.isEmpty(null) is true.
        updateGetCodeEnabled(null, null);
        // The get-code button is clickable only when the account field already has text, e.g. a
        // prefilled name.
        binding.codeInput.setGetCodeClickable(!TextUtils.isEmpty(binding.accountInput.getName()));
        // When isPhone has no value yet, the account input keeps its current show-code state.
        if (viewModel.isPhone.getValue() != null) setShowCode(viewModel.isPhone.getValue());
        // Only the non-default style recolors the submit button, picking dark or light selectors
        // from the dark-mode flag.
        if (!AccountConfig.isDefaultStyle()) {
            binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), AccountConfig.isDarkMode() ? R.color.selector_private_btn_dark_bg : R.color.selector_private_btn_bg));
            binding.submitButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), AccountConfig.isDarkMode() ? R.color.selector_white_2_30 : R.color.selector_black_2_30));
        }
    }
    /* init end 初始化完成 */
    /**
     * viewmodel 改变 数据 需要更新的ui 做一个绑定的 监听
     */
    public final void observeViewModel() {
        // For BIND and CHANGE_BIND_SECOND the user types a new account, so the name LiveData is
        // not observed and cannot lock the field.
        if (PrivateGetCodeStatus.BIND == getStatus() || PrivateGetCodeStatus.CHANGE_BIND_SECOND == getStatus()) {
            binding.accountInput.setEditable(true); //绑定 修改绑定的时候 可以 编辑
        } else {
            viewModel.name.observe(getViewLifecycleOwner(), this::applyName);
        }
        viewModel.countryCode.observe(getViewLifecycleOwner(), this::onCountryCodeChanged);
        viewModel.waiting.observe(getViewLifecycleOwner(), this::toggleWaitingDialog);
        viewModel.toastMessage.observe(getViewLifecycleOwner(), this::showMessage);
        viewModel.codeSent.observe(getViewLifecycleOwner(), this::onCodeSentChanged);
        viewModel.dialogMessage.observe(getViewLifecycleOwner(), this::showConfirmDialog);
        viewModel.countDown.observe(getViewLifecycleOwner(), this::toggleCountDown);
        // Any emission on next navigates, whatever value it carries.
        viewModel.next.observe(getViewLifecycleOwner(), passed -> navigateNext(binding.getRoot()));
    }

    /** The check this screen runs (the subclass's getCodeStatus). */
    public final PrivateGetCodeStatus getStatus() {
        return getCodeStatus();
    }
    /* 事件传递 区域*/
    private void applyName(String name) {
        //如果name 已经有值了 不让用户修改
        binding.accountInput.setName(name);
        // Example: a null or "" name leaves the field editable, while a filled name locks it.
        binding.accountInput.setEditable(TextUtils.isEmpty(name));
    }

    // 布局中绑定的点击事件
    public class PageActions {
        public void onBackClick(View v) {
            // Rapid repeat taps are dropped so the activity is not finished twice.
            if (ClickUtils.isFastClick(v)) return;
            ActivityCompat.finishAfterTransition(requireActivity());
        }

        public void onSubmitClick(View v) {
            // validateInput only checks for BIND and CHANGE_BIND_SECOND; other statuses submit
            // without an account check.
            if (!validateInput()) return;
            viewModel.submit(getStatus(), binding.accountInput.getCountryCode(), binding.accountInput.getName(), binding.codeInput.getCode());
        }
    }

    /**
     * 当edit name 改变 时候 根据current Email or phone 改变 修改 button selected
     *
     * @param account current Email or phone
     */
    private void onNameTextChanged(String account) {
        binding.codeInput.setGetCodeClickable(!TextUtils.isEmpty(account)); // Enable GetCodeView
        // Reads both fields from the views rather than using the argument, so submitEnabled
        // reflects account and code together.
        updateGetCodeEnabled(binding.accountInput.getName(), binding.codeInput.getCode());
    }

    private void onCodeTextChanged(String code) {
        // The code argument is unused; the same two-field check as for name changes runs.
        updateGetCodeEnabled(binding.accountInput.getName(), binding.codeInput.getCode());
    }

    private void onCountryCodeChanged(String code) {
        binding.accountInput.setCountryCode(code);
    }

    private void showMessage(MessageInfo messageInfo) {
        ToastUtils.show(ApiCallback.getMessageInfoText(getContext(), messageInfo));
    }

    private void onCodeSentChanged(Boolean isCodeSent) {
        // Hides the keyboard on every change of codeSent, whether true or false.
        hideKeyboard(binding.container);
    }

    private void showConfirmDialog(MessageInfo messageInfo) {
        DialogHelper.createBuilder(getContext())
                .setMessage(ApiCallback.getMessageInfoText(getContext(), messageInfo))
                .show(getChildFragmentManager());
    }

    private void toggleWaitingDialog(Boolean isShow) {
        if (isShow) WaitingDialog.show(getActivity());
        else WaitingDialog.dismiss();
    }

    private void toggleCountDown(Boolean isStart) {
        if (isStart) {
            binding.codeInput.startCountDown();
        } else {
            binding.codeInput.stopCountDown();
        }
    }

    /**
     * @param isPhone is Phone or email show input view
     */
    public final void setShowCode(boolean isPhone) {
        binding.accountInput.setShowCode(isPhone);
        // The view model is told after the input has switched between phone and email display.
        viewModel.onShowCodeChanged();
    }

    public final void requestCode(String codeRequestType, String codeAction, String type) {
        viewModel.requestCode(getStatus(), binding.accountInput.getCountryCode(), binding.accountInput.getName(), codeRequestType, codeAction, type);
    }

    /**
     * update btn interactive by account and code
     */
    public final void updateGetCodeEnabled(String account, String code) {
        viewModel.submitEnabled.setValue(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(code));
    }

    /**
     * binding listener
     */
    public final void bindListeners() {
        // A passed captcha leads to requestCode with the request type, action and type it reports.
        binding.codeInput.setOnClickGetCodeListener(new GetCodeInputView.OnGetCodeListener() {
            @Override
            public void onCaptchaPassed(String codeRequestType, String codeAction, String type) {
                requestCode(codeRequestType, codeAction, type);
            }

            @Override
            public void onError(String s) {
                // The failure is posted to dialogMessage, so the observer registered in
                // observeViewModel shows it through showConfirmDialog.
                MessageInfo.setMessage(viewModel.dialogMessage, R.string.me_code_send_failed);
            }
        });
        binding.accountInput.setOnTextChangedListener(this::onNameTextChanged);
        binding.codeInput.setOnTextChangedListener(this::onCodeTextChanged);
        // Lets the code input run the same account check as submit before it goes on.
        binding.codeInput.setVerificationListener(this::validateInput);
    }

    /**
     * 输入的 name合法性 判断
     *
     * @return 输入的name是否合法
     */
    public final boolean validateInput() {
        if (getStatus() == PrivateGetCodeStatus.CHANGE_BIND_SECOND || getStatus() == PrivateGetCodeStatus.BIND) {
            String name = binding.accountInput.getName();
            // A null isPhone counts as false, so the input is checked as an email.
            if (BooleanUtils.unboxBooleanOrDefault(viewModel.isPhone.getValue(), false)) {
                // For country code "86" only the length and first character are checked: "1"
                // followed by any ten characters passes, while "0123456789" fails on both length
                // and prefix.
                if (binding.accountInput.getCountryCode().equals("86")) {
                    if (name.length() != 11 || !name.startsWith("1")) {
                        showErrorDialog(ResourceUtils.getString(getResources(), R.string.me_phone_error));

                        return false;
                    }
                } else {
                    // Other country codes go through InputValidator.isPhoneNumber, with the same
                    // phone error message.
                    if (!InputValidator.isPhoneNumber(name)) {

                        showErrorDialog(ResourceUtils.getString(getResources(), R.string.me_phone_error));

                        return false;
                    }
                }

            } else {
                if (!InputValidator.isEmail(name)) {

                    showErrorDialog(ResourceUtils.getString(getResources(), R.string.me_email_error));
                    return false;
                }
            }
        }

        // Reached for statuses other than the two binding ones, and for input that passed its
        // check.
        return true;
    }

    public final void showErrorDialog(String error) {
        // The error dialog is shown through the child fragment manager, so it is tied to this
        // fragment.
        DialogHelper.createBuilder(getContext())
                .setMessage(error)
                .show(getChildFragmentManager());
    }

}

/*
 * Screen where the user picks a new password and confirms it, backed by an
 * AccountSecurityViewModel looked up for the host activity in onAttach. onBindingCreated stores
 * the data binding and installs SetPassClickHandler. Its next action checks the agreement box, the
 * password rules and the match before calling submitPassword. onViewCreated wires the view model
 * into the binding and seeds the checkboxes from the view model's stored agree and subscribe
 * choices. It also hooks text listeners that toggle submitEnabled and observes LiveData for
 * loading, messages, errors, the login dialog and finishing the page. Validation failures are
 * reported by posting to errorInfo, which its observer turns into a dialog.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import agreement.AgreementSpans;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountui.dialog.SelfLoginDialog;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import databinding.StateFlowMapper;

import app.account.dialog.ConfirmDialogs;

import app.errors.BaseNetCallback;

import helper.DialogCancelListener;
import helper.NavAction;
import helper.TextStyler;
import viewmodel.ViewModelLocator;

import nav.ViewNavigator;

import app.ui3.Reporter;

import app.fragment.FragmentUtils;

import validator.PasswordValidator;

import viewmodel.AccountSecurityViewModel;

/**
 * Set password for the account.
 */
public class SetPassFragment extends BaseBindingFragment {
    public StateFlowMapper binding4;
    public AccountSecurityViewModel viewModel;
    public SelfLoginDialog loginDialog;
    /**
     * Receives clicks from the layout through the binding; each handler reads the current input
     * straight from binding4 rather than from cached values.
     */
    public class SetPassClickHandler implements StateFlowMapper.Handler {
        public void onLinkClick(View v){
            ViewNavigator.handleClick(v);
        }
        /**
         * Guards run in order and each stops at the first failure. A visible but unticked
         * agreement box opens the agreement dialog, and an invalid password or a mismatched
         * confirmation posts an error to errorInfo. Only then is the password submitted along with
         * the subscribe choice. For example, "abc" and "abd" fail at the equality check if
         * PasswordValidator accepts "abc". The View argument is never read, which lets the
         * agreement dialog call this with null.
         */
        public void onNextClick(View v){
            if(binding4.agreeCheck.getVisibility() == View.VISIBLE && !binding4.agreeCheck.isChecked()){
                showAgreementDialog();
                return;
            }
            String pass = binding4.passwordInput.getPass();
            if(!PasswordValidator.isValid(pass)){
                MessageInfo.setMessage(viewModel.errorInfo, R.string.me_pass_error);
                return;
            }
            String confirm = binding4.confirmInput.getPass();
            if(!pass.equals(confirm)){
                MessageInfo.setMessage(viewModel.errorInfo, R.string.me_pass_not_equal);
                return;
            }
            viewModel.submitPassword(binding4.subscribeCheck.isChecked(), pass);
        }
        public void onLoginClick(View v){
            goToLogin(SetPassFragment.this);
        }
        /**
         * Accepting ticks the box before re-running onNextClick, so the retry passes the agreement
         * guard instead of reopening this dialog.
         */
        public final void showAgreementDialog(){
            SpannableString agreement = AgreementSpans.createAgreement(getContext());
            new ConfirmDialog.Builder(getContext(),0).setMessage(agreement)
                    .setMessageClickable(true).setCancelVisible(true).setOnCancelListener(new DialogCancelListener(0))
                    .setConfirmButton(R.string.private_agree,dialog->{
                        binding4.agreeCheck.setChecked(true);
                        dialog.dismiss();
                        // retry once the agreement has been accepted
                        onNextClick(null);
                    }).show(getChildFragmentManager());
        }

    }

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_acoount_set_pass_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding baseBinding) {
        // binding4 is assigned only here, and every other method in this class dereferences it.
        this.binding4 = (StateFlowMapper) baseBinding;
        this.binding4.setClickHandler(new SetPassClickHandler());
        this.binding4.setConfig(AccountConfig.getInstance());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Looked up with the host activity rather than this fragment, so other screens doing the
        // same lookup work with this view model's agree and subscribe state.
        viewModel = ViewModelLocator.get(requireActivity(), AccountSecurityViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViewModel comes first because initViews reads viewModel state and the listeners and
        // observers installed afterwards write to it.
        bindViewModel();
        initViews();
        setInputListeners();
        observeViewModel();
    }

    private void bindViewModel(){
        binding4.setViewModel(viewModel);
    }

    private void setInputListeners(){
        // The callback's text argument is ignored; both fields are reread so a change in either
        // one recomputes the same enable state.
        binding4.passwordInput.setOnTextChangedListener(s->{
            updateSubmitEnabled(binding4.passwordInput.getPass(), binding4.confirmInput.getPass());
        });
        binding4.confirmInput.setOnTextChangedListener(s-> {
            updateSubmitEnabled(binding4.passwordInput.getPass(), binding4.confirmInput.getPass());
        });
    }

    private void observeViewModel(){
        viewModel.loading.observe(getViewLifecycleOwner(), show->{
            if(show) {
                WaitingDialog.showLoading(getActivity());
            }else {
                WaitingDialog.hideLoading();
            }
        });
        viewModel.toastInfo.observe(getViewLifecycleOwner(), info->{
            ToastUtil.show(BaseNetCallback.getMessageInfoText(getContext(), info));
        });
        viewModel.loginRequiredInfo.observe(getViewLifecycleOwner(), info->{
            ConfirmDialogs.createAccountDialog(getContext()).setMessage(BaseNetCallback.getMessageInfoText(getContext(), info))
                    .setConfirmButton(R.string.me_login_now,dialog->{
                        goToLogin(SetPassFragment.this);
                    }).show(getChildFragmentManager());
        });
        viewModel.errorInfo.observe(getViewLifecycleOwner(), info->{
            ConfirmDialogs.createAccountDialog(getContext()).setMessage(BaseNetCallback.getMessageInfoText(getContext(), info))
                    .show(getChildFragmentManager());
        });
        viewModel.finishPage.observe(getViewLifecycleOwner(), finish->{
            if(finish){
                if(getActivity() != null){
                    // The null check guards requireActivity, which throws once the fragment is
                    // detached from its activity.
                    requireActivity().setResult(2);
                    ActivityCompat.finishAfterTransition(getActivity());
                }
            }
        });
        viewModel.loginDialogVisible.observe(getViewLifecycleOwner(), show->{
            showLoginDialog(this,show);
        });
        viewModel.navigateToLoginEvent.observe(getViewLifecycleOwner(), show->{
            if(show) goToLogin(SetPassFragment.this);
        });
    }

    private void initViews(){
        binding4.agreeCheck.setMovementMethod(LinkMovementMethod.getInstance());
        binding4.agreeCheck.setChecked(viewModel.isAgreed());
        binding4.subscribeCheck.setChecked(viewModel.isSubscribed());
        Context context = requireContext();
        binding4.titleText.setText(FragmentUtils.getStringFromContext(context,R.string.me_input_set_pass));
        binding4.subscribeCheck.setText((Reporter.getResourceText(context.getResources(), R.string.set_subscibe_dorratec)));
        TextStyler.applyStyle(context,R.string.me_login, binding4.loginLink);
    }

    private void updateSubmitEnabled(String pass, String confirm){
        // Enabled only when both fields are non-empty, so "secret" with an empty confirmation
        // gives false; the actual rule and match checks wait for onNextClick.
        viewModel.submitEnabled.setValue(!TextUtils.isEmpty(pass) && !TextUtils.isEmpty(confirm));
    }

    private void navigateToLogin() {
        // Uses the next button as the anchor view, whichever control or observer actually
        // triggered the login.
        ViewNavigator.navigate(binding4.nextButton, NavAction.create());
    }

    /**
     * Creates SelfLoginDialog lazily on the first show and reuses that instance afterwards; hiding
     * before any show does nothing. dismissAllowingStateLoss lets the hide go through even after
     * the fragment's state has been saved.
     */
    public static void showLoginDialog(SetPassFragment that, Boolean show) {
        if (show){
            if(that.loginDialog == null){
                that.loginDialog = new SelfLoginDialog();
            }
            that.loginDialog.showDialog(that.getChildFragmentManager());
        }else{
            if(that.loginDialog != null)
                that.loginDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Static entry used by the click handler and the observers; it only forwards to
     * navigateToLogin.
     */
    public static void goToLogin(SetPassFragment that) {
        that.navigateToLogin();
    }
}

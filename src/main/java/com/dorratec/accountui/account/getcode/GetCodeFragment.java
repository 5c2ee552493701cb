/*
 * Base screen for entering a phone number or email and requesting a verification code. Subclasses
 * supply getCodeStatus and the VerifyCodeView click hook. The AccountSecurityViewModel is looked
 * up in onAttach and the binding is stored in onBindingCreated. onViewCreated then sets the
 * initial mode and status, restores view state, installs listeners and finally observes LiveData.
 * Captcha-backed requests go from the code input's callback through onCaptchaVerified to
 * requestCodeWithCaptcha, and results return as loading, toast, error, login-required and
 * countdown events.
 */
package com.dorratec.accountui.account.getcode;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import agreement.AgreementSpans;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.widget.CaptchaDialog;
import com.dorratec.common.util.LanguageUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.login.ui.VerifyCodeView;

import databinding.GetCodeBinding;

import app.account.dialog.ConfirmDialogs;

import app.errors.BaseNetCallback;

import helper.DialogCancelListener;
import helper.DialogCloseListener;
import helper.TextStyler;
import viewmodel.ViewModelLocator;

import nav.ViewNavigator;

import app.ui3.Reporter;

import app.fragment.FragmentUtils;

import viewmodel.AccountSecurityViewModel;

/**
 *  get code layout
 *  enter phone or email -> get code
 */
public abstract class GetCodeFragment extends BaseBindingFragment implements VerifyCodeView {
    public GetCodeBinding codeBinding;
    public AccountSecurityViewModel viewModel;

    /**
     * Does nothing by default; subclasses override it to react to login clicks from the layout and
     * from the login-required dialog.
     */
    public void onLoginClick(View v) {}
    public void onAgreementClick(View view) {}
    public class GetCodeClickHandler implements GetCodeBinding.Handler {
        /**
         * Sends the current code status, country code, account name and typed code together in one
         * request.
         */
        public void onGetCodeClick(View view){
            viewModel.requestCode(getCodeStatus(), codeBinding.accountInput.getCountryCode(),
                    codeBinding.accountInput.getName(), codeBinding.codeInput.getCode());
        }

        public void onNextClick(View v){
            // When ViewNavigator reports the click as unhandled, the whole activity is closed with
            // its exit transition.
            if(!ViewNavigator.handleClick(v)) {
                requireActivity().finishAfterTransition();
            }
        }

        public void onLoginClick(View v) {
            GetCodeFragment.this.onLoginClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_account_get_code_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding baseBinding) {
        this.codeBinding = (GetCodeBinding) baseBinding;
        this.codeBinding.setClickHandler(new GetCodeClickHandler());
        this.codeBinding.setConfig(AccountConfig.getInstance());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewModel = ViewModelLocator.get(requireActivity(), AccountSecurityViewModel.class);
    }

    @Override
    public void onDestroy() {
        // The binding may never have been created, hence the null check; otherwise any countdown
        // still running is stopped as the fragment is destroyed.
        if(codeBinding!=null) {
            codeBinding.codeInput.stopCountDown();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initState must precede initViews, because initViews reads codeMode and relies on the
        // view model set on the binding; observers are added last.
        initState();
        initViews();
        setListeners();
        observeViewModel();
    }


    /**
     * Applies a restored mode to the toggle and to the country-code display, then asks the view
     * model to refresh.
     */
    private void applyCodeMode(boolean phoneMode){
        codeBinding.modeCheck.setChecked(phoneMode);
        codeBinding.accountInput.setShowCode(phoneMode);
        viewModel.refresh();
    }

    private void initState(){
        // phone mode is the default for the Chinese locale
        viewModel.setPhoneMode("zh_CN".toLowerCase().equals(LanguageUtil.getLanguage()));
        viewModel.setCodeStatus(getCodeStatus());
        codeBinding.setViewModel(viewModel);
    }

    private void setListeners(){
        // A solved captcha forwards its three values through verifyCaptcha to the captcha-backed
        // code request; a failure only posts the send-failed message to errorInfo.
        codeBinding.codeInput.setOnClickGetCodeListener(new CaptchaDialog.CaptchaCallback() {
            @Override
            public void onSuccess(String ticket, String code,String seccode) {
                verifyCaptcha(GetCodeFragment.this,ticket, code,seccode);
            }
            @Override
            public void onError(String message) {
                MessageInfo.setMessage(viewModel.errorInfo, R.string.me_code_send_failed);
            }
        });
        // Switching between phone and email mode clears both fields, so text typed in one mode is
        // not carried into the other.
        codeBinding.modeCheck.setOnCheckedChangeListener((buttonView, checked)-> {
            viewModel.setPhoneMode(checked);
            codeBinding.accountInput.setShowCode(checked);
            codeBinding.accountInput.setName("");
            codeBinding.codeInput.setCode("");
        });
        codeBinding.accountInput.setOnTextChangedListener(text->{
            codeBinding.codeInput.setGetCodeClickable(!TextUtils.isEmpty(text));
            updateGetCodeEnabled(codeBinding.accountInput.getName(), codeBinding.codeInput.getCode());
        });
        codeBinding.codeInput.setOnTextChangedListener(text->{
            updateGetCodeEnabled(codeBinding.accountInput.getName(),codeBinding.codeInput.getCode());
        });
        // The code input consults ensureAgreed as its verification check, which returns false and
        // shows the agreement dialog while the box is unticked.
        codeBinding.codeInput.setVerificationListener(this::ensureAgreed);
    }

    private void observeViewModel(){
        viewModel.countryCode.observe(getViewLifecycleOwner(), code->{
            codeBinding.accountInput.setCountryCode(code);
        });
        viewModel.loading.observe(getViewLifecycleOwner(), show->{
            if(show) {
                WaitingDialog.showLoading(getActivity());
            }else {
                WaitingDialog.hideLoading();
            }
        });
        viewModel.toastInfo.observe(getViewLifecycleOwner(),info->{
            ToastUtil.show(BaseNetCallback.getMessageInfoText(getContext(), info));
        });
        // Routes the login event to the subclass's onViewClick, passing the login button as the
        // view.
        viewModel.navigateToLoginEvent.observe(getViewLifecycleOwner(), unit->{
            onViewClick(codeBinding.loginButton);
        });
        viewModel.loginRequiredInfo.observe(getViewLifecycleOwner(),info->{
            // Confirming calls the onLoginClick hook, which does nothing unless a subclass
            // overrides it.
            ConfirmDialogs.createAccountDialog(getContext()).setMessage(BaseNetCallback.getMessageInfoText(getContext(), info)).setOnCancelListener(new DialogCloseListener(0))
                    .setConfirmButton(R.string.me_login_now,d1->{
                        onLoginClick(codeBinding.loginButton);
                    })
                    .show(getChildFragmentManager());
        });
        viewModel.errorInfo.observe(getViewLifecycleOwner(),info->{
            ConfirmDialogs.createAccountDialog(getContext()).setMessage(BaseNetCallback.getMessageInfoText(getContext(), info))
                    .show(getChildFragmentManager());
        });
        // true starts the code input's countdown and false stops it.
        viewModel.countDownEvent.observe(getViewLifecycleOwner(), startCountDown->{
            if(startCountDown){
                codeBinding.codeInput.startCountDown();
            }else{
                codeBinding.codeInput.stopCountDown();
            }
        });
    }

    private void initViews(){
        codeBinding.agreeCheck.setMovementMethod(LinkMovementMethod.getInstance());
        // Starts with getCodeEnabled false, since both values are null.
        updateGetCodeEnabled(null, null);
        codeBinding.codeInput.setGetCodeClickable(!TextUtils.isEmpty(codeBinding.accountInput.getName()));
        // Restores the mode only when codeMode holds a value. This runs before setListeners, so
        // setChecked here does not reach the mode listener that would clear the fields.
        if(viewModel.codeMode.getValue()!=null)
            applyCodeMode(viewModel.codeMode.getValue());
        Context context = requireContext();
        codeBinding.loginButton.setText(FragmentUtils.getStringFromContext(context,R.string.me_login));
        TextStyler.applyStyle(context, R.string.me_register_dorratec, codeBinding.registerText);
        TextStyler.applyStyle(context, R.string.me_next, codeBinding.nextText);
        codeBinding.subscribeCheck.setText((Reporter.getResourceText(context.getResources(), R.string.set_subscibe_dorratec)));
    }


    private void updateGetCodeEnabled(String account, String smsCode){
        viewModel.getCodeEnabled.setValue(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(smsCode));
    }

    /**
     * Static bridge from the anonymous captcha callback to the instance method.
     */
    public static void verifyCaptcha(GetCodeFragment that, String ticket, String code, String seccode) {
        that.onCaptchaVerified(ticket, code, seccode);
    }

    public final void onCaptchaVerified(String ticket, String code, String seccode) {
        // Country code and name are read when the captcha succeeds, so edits made while the
        // captcha was open are used.
        String countryCode = codeBinding.accountInput.getCountryCode();
        viewModel.requestCodeWithCaptcha(getCodeStatus(), countryCode, codeBinding.accountInput.getName(), ticket, code, seccode);
    }

    /**
     * Static form that forwards to the instance check on the given fragment.
     */
    public static boolean ensureAgreed(GetCodeFragment that) {
        return that.ensureAgreed();
    }
    public final boolean ensureAgreed() {
        if(!codeBinding.agreeCheck.isChecked()){
            showAgreementDialog();
            return false;
        }
        return true;
    }

    /**
     * Accepting ticks the box before calling requestCode on the code input, so ensureAgreed
     * returns true from then on instead of reopening this dialog.
     */
    public final void showAgreementDialog(){
        SpannableString agreement = AgreementSpans.createAgreement(getContext());
        new ConfirmDialog.Builder(getContext(),0).setMessage(agreement)
                .setMessageClickable(true).setCancelVisible(true).setOnCancelListener(new DialogCancelListener(0))
                .setConfirmButton(R.string.private_agree,d->{
                    codeBinding.agreeCheck.setChecked(true);
                    d.dismiss();
                    // retry the code request once the agreement has been accepted
                    codeBinding.codeInput.requestCode(null);
                }).show(getChildFragmentManager());
    }

}

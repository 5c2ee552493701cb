/*
 * Password login screen whose state lives in the AccountSecurityViewModel fetched from the
 * activity, so every account screen that fetches it the same way shares it. onViewCreated runs its
 * setup steps in order. First the phone-login flag is set from the device language, then the views
 * read it, then listeners are bound. Last, LiveData observers turn view-model events into a
 * waiting dialog, toasts, confirmation dialogs or finishing the activity. Text changes in either
 * input recompute loginEnabled, and a login click must pass the privacy check in LoginClickHandler
 * before viewModel.login is called. When the view model reports it came from a device, the device
 * orientation decides how toasts are rotated.
 */
package com.dorratec.accountui.account;

import a6.DialogClickAction;
import a6.FragmentSwitcher;
import a6.LoginDirections;
import a6.TextHelper;
import viewmodel.ViewModelLocator;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.TimerUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.viewmodel.DeviceViewModel;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;

import app.account.binding.MeAccountLoginFragBinding;

import app.account.dialog.ConfirmDialogs;

import j6.NavigationHelper;

import viewmodel.AccountSecurityViewModel;

import l8.IntUtil;

import app.errors.BaseNetCallback;

import app.view.input.OrientationTracker;

import y5.BleScanner;

import app.fragment.FragmentUtils;

public class LoginFragment extends BaseBindingFragment {
    public AccountSecurityViewModel viewModel;
    public MeAccountLoginFragBinding binding2;
    /**
     * Last surface rotation computed by updateStatus, fed back into OrientationTracker so each new
     * reading is resolved against it; starts at 0, the value of Surface.ROTATION_0.
     */
    public int lastStatus = 0;
    /**
     * Passed to ToastUtil.showRotated for device-originated toasts: 0 while lastStatus is
     * ROTATION_0 or ROTATION_180, and 3 for any other rotation.
     */
    public int statusHint = 0;

    @Override
    public int getLayoutId() {
        return com.dorratec.accountui.R.layout.me_account_login_frag;
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // The binding is kept in binding2 because every later step reads its views through it; the
        // handler receives the layout's click callbacks.
        this.binding2 = (MeAccountLoginFragBinding) binding;
        binding2.setHandler(new LoginClickHandler());
    }

    /**
     * The view model is fetched here, before onViewCreated, so all setup steps can already use it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //使用Activity的viewModel
        viewModel = ViewModelLocator.get(requireActivity(), AccountSecurityViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupInitialState must come first, because setupViews reads viewModel.phoneLogin and the
        // layout needs its view model before listeners and observers act.
        setupInitialState();
        setupViews();
        bindListeners();
        observeViewModel();
        observeDeviceState();
    }

    private void setupInitialState() {
        // The constant is lowercased to "zh_cn", so phone login starts on only when
        // TimerUtil.getLanguage() returns exactly that string; any other value starts with account
        // login.
        viewModel.setPhoneLogin("zh_CN".toLowerCase().equals(TimerUtil.getLanguage()));
        binding2.setViewModel(viewModel);
        binding2.setConfig(AccountConfig.getConfig());
    }

    private void setupViews() {
        //隐私政策
        binding2.cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Called with nulls so loginEnabled starts false, since TextUtils.isEmpty treats null as
        // empty.
        updateLoginButton(null, null);
        // If phoneLogin has no value yet the checkbox is left alone; otherwise the checkbox and
        // the code field mirror it.
        if (viewModel.phoneLogin.getValue() != null) {
            setShowCode(viewModel.phoneLogin.getValue());
        }
        Context context = requireContext();
        binding2.tvRegister.setText(FragmentUtils.getStringFromContext(context, R.string.me_register));
        TextHelper.setText(context, R.string.me_login_dorratec, binding2.tvTitle);
        TextHelper.setText(context, R.string.me_login, binding2.tvLogin);
        TextHelper.setText(context, R.string.me_forget_pass, binding2.tvForgetPass);
    }

    private void bindListeners() {
        // Switching mode clears the name and password, so a value typed for one mode is not
        // submitted in the other.
        binding2.cbPhoneLogin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.setPhoneLogin(isChecked);
            binding2.accountInput.setShowCode(isChecked);
            binding2.accountInput.setName("");
            binding2.passwordInput.setPass("");
        });
        // Both listeners read the current values of both inputs, so whichever field changed, the
        // button state reflects the pair.
        binding2.accountInput.setOnTextChangedListener(s -> updateLoginButton(binding2.accountInput.getName(), binding2.passwordInput.getPass()));
        binding2.passwordInput.setOnTextChangedListener(s -> updateLoginButton(binding2.accountInput.getName(), binding2.passwordInput.getPass()));
    }

    private void observeViewModel() {
        viewModel.countryCode.observe(getViewLifecycleOwner(), code -> binding2.accountInput.setCountryCode(code));
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.hide();
            }
        });
        viewModel.toastMessage.observe(getViewLifecycleOwner(), info -> {
            // Device-originated toasts use statusHint from updateStatus, so their rotation follows
            // the device orientation.
            if (viewModel.isFromDevice()) {
                ToastUtil.showRotated(BaseNetCallback.getMessageInfoText(getContext(), info), statusHint);
            } else {
                ToastUtil.show(BaseNetCallback.getMessageInfoText(getContext(), info));
            }
        });
        viewModel.finishEvent.observe(getViewLifecycleOwner(), finished -> {
            // getActivity() returns null once the fragment is detached, and finishing is then
            // skipped.
            if (finished && getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });
        // For an unregistered account the positive button opens registration through openPage,
        // passing tvRegister as the view for NavigationHelper.navigate.
        viewModel.unregisteredMessage.observe(getViewLifecycleOwner(), info -> ConfirmDialogs.createAccountDialog(getContext())
                .setTitle(BaseNetCallback.getMessageInfoText(getContext(), info))
                .setPositiveRes(R.string.me_register_now, v -> openPage(binding2.tvRegister))
                .setNegativeClick(new FragmentSwitcher(0))
                .show(getChildFragmentManager()));

        viewModel.dialogMessage.observe(getViewLifecycleOwner(), info -> ConfirmDialogs.createAccountDialog(getContext()).setTitle(BaseNetCallback.getMessageInfoText(getContext(), info)).show(getChildFragmentManager()));
        // The positive button repeats the login through login(), which calls
        // viewModel.confirmLogin with the current field values.
        viewModel.confirmMessage.observe(getViewLifecycleOwner(), info -> ConfirmDialogs.createAccountDialog(getContext())
                .setTitle(BaseNetCallback.getMessageInfoText(getContext(), info))
                .setPositiveClick(v -> login())
                .setNegativeClick(new FragmentSwitcher(0)).show(getChildFragmentManager()));
    }

    /**
     * Called from setupViews before bindListeners, so at that point the checkbox listener that
     * clears the inputs is not yet attached.
     */
    public final void setShowCode(boolean checked) {
        binding2.cbPhoneLogin.setChecked(checked);
        binding2.accountInput.setShowCode(checked);
    }

    /**
     * Returns at once unless the view model reports the screen was opened from a device;
     * statusHint then stays 0.
     */
    public final void observeDeviceState() {
        if (!viewModel.isFromDevice()) {
            return;
        }
        // The initial orientation is applied at once, before the first emission, so a toast shown
        // early is already oriented. The observer is tied to the view, not the activity.
        DeviceViewModel deviceViewModel = ViewModelLocator.get(requireActivity(), DeviceViewModel.class);
        updateStatus(IntUtil.toInt(deviceViewModel.orientation.getValue()));
        deviceViewModel.orientation.observe(getViewLifecycleOwner(), orientation -> updateStatus((int) orientation));
    }

    // 根据设备方向决定提示的显示方向
    private void updateStatus(int status) {
        // Example: a reading that OrientationTracker maps to Surface.ROTATION_90 sets lastStatus
        // to 1 and statusHint to 3, while ROTATION_180 gives 2 and statusHint 0.
        lastStatus = OrientationTracker.toSurfaceRotation(status, lastStatus);
        statusHint = lastStatus == Surface.ROTATION_0 || lastStatus == Surface.ROTATION_180 ? 0 : 3;
    }

    public final void openPage(View view) {
        NavigationHelper.navigate(view, LoginDirections.toRegister());
    }

    /**
     * Login is enabled only when both strings are non-empty, with null counted as empty; for
     * example, name "abc" with an empty password leaves it disabled.
     */
    public final void updateLoginButton(String countryCode, String pass) {
        viewModel.loginEnabled.setValue(!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(pass));
    }

    /**
     * Fields are read again at confirmation time, so edits made while the dialog was open are the
     * ones sent.
     */
    private void login() {
        viewModel.confirmLogin(binding2.accountInput.getCountryCode(), binding2.accountInput.getName(), binding2.passwordInput.getPass());
    }

    public class LoginClickHandler implements MeAccountLoginFragBinding.Handler {
        public void onLoginClick(View v) {
            // Without the privacy box ticked no request is made; the agreement dialog can tick it
            // and retry.
            if (!binding2.cbPrivacy.isChecked()) {
                showAgreementDialog();
                return;
            }
            viewModel.login(binding2.accountInput.getCountryCode(), binding2.accountInput.getName(), binding2.passwordInput.getPass());
        }

        public final void showAgreementDialog() {
            SpannableString span = BleScanner.getAgreementText(getContext());
            new ConfirmDialog.Builder(getContext(), 0)
                    .setTitle(span)
                    .setLinkEnabled(true)
                    .setCancelableOutside(true)
                    .setNegativeClick(new DialogClickAction(0))
                    .setPositiveRes(R.string.private_agree, fragment -> {
                        // The box is ticked before the recursive onLoginClick, so that call passes
                        // the privacy check and reaches viewModel.login; its null view argument is
                        // never read there.
                        binding2.cbPrivacy.setChecked(true);
                        fragment.dismiss();
                        onLoginClick(null);
                    }).show(getChildFragmentManager());
        }

        public void onBackClick(View v) {
            // If navigateUp returns true, a previous destination took the back press; only
            // otherwise is the activity finished.
            if (NavigationHelper.navigateUp(v)) {
                return;
            }
            requireActivity().finishAfterTransition();
        }

        public void onPrivacyClick(View v) {
            NavigationHelper.navigate(v, LoginDirections.toPrivacy());
        }

        public void onRegisterClick(View v) {
            openPage(v);
        }
    }
}

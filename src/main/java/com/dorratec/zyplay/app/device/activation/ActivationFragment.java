/*
 * Drives the device activation screen by showing one of five state layouts, reacting to
 * ActivationViewModel's status and step LiveData, and routing back presses and button taps through
 * the presenter and the small listener classes. The flow starts in afterViewCreated, which fetches
 * the view model, lets the presenter show the initial page, and wires listeners and observers.
 * Tapping start calls prepareActivation, and the resulting status either asks for login, offers a
 * visitor login through createVisitorAccount, shows the account page, or reports failure. activate
 * then runs the activation itself, and the status observer switches to the success or failure
 * layout. The presenter's state is updated with each layout change and decides what back does.
 */
package com.dorratec.zyplay.app.device.activation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.device.rx.DeviceInfo2;

import com.dorratec.accountcore.data.api.AccountApi;
import com.dorratec.accountcore.data.api.entity.VisitorAccountEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.device.active.ActivationViewModel;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;

import app.camera.data.SettingsPreferences;

import databinding.ActivationBinding;

import app.errors.BaseNetCallback;

import account.AccountRepository;

import viewmodel.ViewModelLocator;

import analytics.Analytics;

import report.ReportTracker;

import app.repository3.RepositoryFactory;

public class ActivationFragment extends BaseFragment implements ActivationContract.View2 {

    /**
     * Never created here: ActivationPresenter's constructor assigns it through setPresenter, and
     * it must be set before afterViewCreated runs.
     */
    public ActivationContract.Presenter presenter;
    /**
     * Fetched in afterViewCreated with the hosting activity passed to ViewModelLocator; every
     * status and step update comes from it.
     */
    public ActivationViewModel viewModel;
    /**
     * Holds the last dialog built by any of the three dialog methods; two of those methods dismiss
     * a still-visible one before replacing it.
     */
    public WhiteConfirmDialog confirmDialog;
    /**
     * Set in createContentView and cleared in afterDestroyView, so it is null while the fragment
     * has no view.
     */
    public ActivationBinding binding;

    private void startPresenter() {
        presenter.start();
    }

    /**
     * btnStart runs retryActivation, not activate. It is enabled only while the agreement box is
     * checked, and unchecking the box disables it again.
     */
    private void bindClickListeners() {
        binding.btnStart.setOnClickListener(new RetryClickListener(this));
        binding.btnActivate.setOnClickListener(new ActivateClickListener(this));
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        binding.btnLogin.setOnClickListener(new LoginClickListener(this));
        binding.btnFinish.setOnClickListener(new FinishClickListener(this));
        binding.tvCopyEmail.setOnClickListener(new CopyEmailClickListener(this));
        binding.cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btnStart.setEnabled(isChecked);
        });
    }

    private void observeViewModel() {
        // Every non-null status first closes the waiting dialog opened by retryActivation or by
        // the free-login path; statuses without a case only close it.
        viewModel.getActivationStatus().observe(getViewLifecycleOwner(), status -> {
            if (status != null) {
                WaitingDialog.dismissWaiting();
                switch (status) {
                    case ACTIVATION_STATUS_DEVICE_FAIL:
                    case ACTIVATION_STATUS_ACCOUNT_FAIL:
                        showAccessFailDialog();
                        break;
                    case ACTIVATION_STATUS_ACCOUNT_NO_LOGIN:
                        showNeedLoginDialog(false);
                        break;
                    case ACTIVATION_STATUS_ACCOUNT_FREE_LOGIN:
                        showNeedLoginDialog(true);
                        break;
                    case ACTIVATION_STATUS_PREPARE_SUCCESS:
                        handleLoggedIn();
                        break;
                    case ACTIVATION_STATUS_ACTIVE_SUCCESS:
                        showSuccessState();
                        // Bound devices are reloaded through a DeviceBindViewModel scoped to this
                        // fragment.
                        new ViewModelProvider(ActivationFragment.this).get(DeviceBindViewModel.class).loadBindDevices();
                        break;
                    case ACTIVATION_STATUS_ACTIVE_FAIL:
                        DeviceInfo2 deviceInfo = viewModel.getDeviceInfo();
                        // Missing device info gives an empty make string.
                        String makeInfo = deviceInfo == null ? "" : viewModel.getDeviceInfo().makeInfo;
                        Integer errCode = viewModel.getErrorCode();
                        // A null error code becomes -1 and then an empty suffix, while code 3
                        // gives the suffix "(-3)", which goes into the failure description with
                        // the make info. Code 10017 replaces the whole message with the version
                        // error string.
                        int errorCode = errCode == null ? -1 : errCode;
                        String code = errorCode != -1 ? String.format("(-%s)", errorCode) : "";
                        showFailure(errorCode == 10017 ? ResourceUtil.getString(getResources(), R.string.device_activation_fail_version_error)
                                : ResourceUtil.getFormattedString(getResources(), R.string.device_activation_fail_describe, makeInfo, code));
                        break;
                }
            }
        });
        viewModel.getActivationStep().observe(getViewLifecycleOwner(), step -> {
            if (step == null)
                return;
            // Steps light up cumulatively: step 2 turns indicators 1 and 2 blue and leaves 3 gray,
            // and a step of 0 or less leaves all three gray.
            int s = step.getStep();
            binding.ivStep1.setImageResource(s >= 1 ? R.drawable.ic_zf_xj_pop_up_ok_blue : R.drawable.ic_zf_xj_pop_up_ok);
            binding.tvStep1.setTextColor(getResources().getColor(s >= 1 ? R.color.activation_text_blue : R.color.com_color_black_25));
            binding.ivStep2.setImageResource(s >= 2 ? R.drawable.ic_zf_xj_pop_up_ok_blue : R.drawable.ic_zf_xj_pop_up_ok);
            binding.tvStep2.setTextColor(getResources().getColor(s >= 2 ? R.color.activation_text_blue : R.color.com_color_black_25));
            binding.ivStep3.setImageResource(s >= 3 ? R.drawable.ic_zf_xj_pop_up_ok_blue : R.drawable.ic_zf_xj_pop_up_ok);
            binding.tvStep3.setTextColor(getResources().getColor(s >= 3 ? R.color.activation_text_blue : R.color.com_color_black_25));
        });
    }

    public static ActivationFragment newInstance() {
        return new ActivationFragment();
    }

    @Override
    public void showInitialPage() {
        showStateView(binding.layoutInitial);
    }

    /**
     * Sets the presenter to the activating state before showing the progress layout, so a back
     * press during the run shows the exit dialog instead of finishing; the outcome comes back
     * through the status observer.
     */
    public void activate() {
        presenter.setState(ActivationPresenter.ACTIVATION_STATE.ACTIVATION_STATE_STATE);
        showPrepareState();
        viewModel.startActivation();
    }

    public void goBack() {
        presenter.onBack();
    }

    public void finishWithSuccess() {
        // Returns RESULT_OK with the extra bind=success to the activity's caller, then finishes
        // the activity.
        Intent intent = new Intent();
        intent.putExtra("bind", "success");
        requireActivity().setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    public void copySupportEmail() {
        ClipboardManager clipboard =
                (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", ResourceUtil.getString(getResources(), R.string.activation_support_email));
        // The copy and its toast happen only when the clipboard service is available.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.device_activation_copy_success));
        }
    }

    /**
     * Registers a visitor account for this install and, on success, continues as if the user had
     * logged in. It is called from the need-login dialog after showWaitingDialog, and each outcome
     * here closes that dialog while the fragment is attached.
     */
    public final void createVisitorAccount(){
        String installId = SettingsPreferences.Holder.INSTANCE.getInstallId();
        AccountApi.api
                .createVisitor(installId, 1, 1,  "active")
                .enqueue(new BaseNetCallback<VisitorAccountEntity>(0) {
                    @Override
                    public void onSuccess(VisitorAccountEntity data) {
                        if (data != null) {
                            hideWaitingDialog();
                            UserInfo userInfo = data.getUserInfo();
                            // The token is copied into the user info before saving, so the stored
                            // account carries it.
                            userInfo.setToken(data.getToken());
                            AccountRepository.getInstance().saveUserInfo(userInfo);
                            RepositoryFactory.createCommunityRepository().refreshLoginState();
                            ReportTracker.report(29);
                            Analytics.InstanceHolder.INSTANCE.setUserId(AccountRepository.getInstance().getUserId2());
                            viewModel.refreshAccount();
                            viewModel.getUserId().setValue(userInfo.getId());
                            viewModel.getAccountName().setValue(presenter.getAccountName());
                            // The response can arrive after the view is destroyed; activate needs
                            // the binding, so activation starts only while the view exists.
                            if (binding != null) {
                                activate();
                            }
                        } else {
                            // A null body is treated as a free-login failure, not a network error.
                            showNetErrorToast(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int code, String errorMsg) {
                        // Code -1 shows the network error message, and any other code shows the
                        // free-login error.
                        showNetErrorToast(code == -1);
                    }
                });
    }

    /**
     * Acts only when isAutoLoginEnabled is true. It then loads the saved user into the view model,
     * sets the account state so back returns to the initial page, and shows the account layout.
     */
    public final void handleLoggedIn() {
        if (AccountRepository.getInstance().isAutoLoginEnabled()) {
            WaitingDialog.dismissWaiting();
            UserInfo info = AccountRepository.getInstance().getUserInfo();
            viewModel.getUserId().setValue(info.getId());
            viewModel.getAccountName().setValue(presenter.getAccountName());
            presenter.setState(ActivationPresenter.ACTIVATION_STATE.ACTIVATION_STATE_ACCOUNT);
            showAccountInfo();
        }
    }

    public final void hideWaitingDialog() {
        // Dialogs are left alone once the fragment is detached.
        if (!isAdded())
            return;

        if (WaitingDialog.isShowing7()) {
            WaitingDialog.dismissWaiting();
        }
    }

    /**
     * Prepares activation; the waiting dialog stays up until the status observer receives the
     * outcome.
     */
    public void retryActivation() {
        showWaitingDialog();
        viewModel.prepareActivation(AccountRepository.getInstance().isAutoLoginEnabled());
    }

    @Override
    public void showMessage(int resId) {
        //empty
    }

    @Override
    public void setPresenter(@NonNull ActivationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public final void showAccountInfo() {
        binding.tvAccount.setText(presenter.getAccountName());
        showStateView(binding.layoutAccount);
    }

    public final void showAccessFailDialog() {
        if (!isAdded()) {
            return;
        }
        hideWaitingDialog();
        // A visible earlier dialog is dismissed first so the new one does not stack on top of it.
        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismissAllowingStateLoss();
        }
        confirmDialog = WhiteConfirmDialog.create(
                ResourceUtil.getContextString(requireContext(), R.string.device_activation_access_fail),
                ResourceUtil.getContextString(requireContext(),
                        R.string.device_activation_access_location_fail),
                ResourceUtil.getContextString(requireContext(), R.string.ok),
                R.color.activation_btn_red,
                "",
                -1,
                false
        );
        // Unchecking the agreement box also disables btnStart through its listener, so the user
        // must agree again before retrying.
        confirmDialog.confirmListener = view -> {
            binding.cbAgree.setChecked(false);
            confirmDialog.dismissAllowingStateLoss();
        };
        // Not cancelable, so it closes only through its button.
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Shown when back is pressed during activation. Its single button only closes the dialog; it
     * neither stops activation nor leaves the screen.
     */
    @Override
    public void showExitDialog() {
        confirmDialog = WhiteConfirmDialog.create(
                ResourceUtil.getContextString(requireContext(), R.string.notice),
                ResourceUtil.getContextString(requireContext(), R.string.device_activation_exit_tip),
                ResourceUtil.getContextString(requireContext(), R.string.ok),
                R.color.activation_btn_red,
                "",
                -1,
                false
        );
        confirmDialog.confirmListener = view -> confirmDialog.dismissAllowingStateLoss();
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getChildFragmentManager());
    }

    public final void showFailure(String failMsg) {
        if (!isAdded()) {
            return;
        }
        // Marks the failed state so that back finishes the activity.
        presenter.setState(ActivationPresenter.ACTIVATION_STATE.ACTIVATION_STATE_FAIL);
        showStateView(binding.layoutFail);
        binding.tvFailMessage.setText(failMsg);
    }

    public final void showPrepareState() {
        showStateView(binding.layoutActivating);
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return requireContext();
    }

    public final void showSuccessState() {
        // The success state also makes back finish the activity.
        presenter.setState(ActivationPresenter.ACTIVATION_STATE.ACTIVATION_STATE_SUCCESS);
        showStateView(binding.layoutSuccess);
    }

    /**
     * isNetError picks the generic network message over the free-login error, and nothing happens
     * once the fragment is detached.
     */
    public final void showNetErrorToast(boolean isNetError) {
        if (!isAdded())
            return;

        hideWaitingDialog();
        ToastUtil.show(
                ResourceUtil.getString(getResources(), isNetError ? R.string.common_net_error_and_try : R.string.device_free_login_error));
    }

    /**
     * With canFreeLogin set, the secondary button offers visitor login: it creates a visitor
     * account when the network is available and shows the network toast otherwise. Without the
     * flag, the same button only cancels.
     */
    public final void showNeedLoginDialog(final boolean canFreeLogin) {
        if (!isAdded())
            return;

        if (confirmDialog != null && confirmDialog.isVisible()) {
            confirmDialog.dismissAllowingStateLoss();
        }

        confirmDialog = WhiteConfirmDialog.create(
                ResourceUtil.getContextString(requireContext(), R.string.device_activation_need_login),
                ResourceUtil.getContextString(requireContext(), R.string.device_activation_need_login_tip),
                ResourceUtil.getContextString(requireContext(), R.string.me_login),
                R.color.activation_btn_red,
                ResourceUtil.getString(getResources(), canFreeLogin ? R.string.device_free_login : R.string.cancel),
                R.color.activation_text_gray,
                true
        );
        confirmDialog.cancelListener = view -> {
            if (canFreeLogin) {
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    showWaitingDialog();
                    createVisitorAccount();
                } else {
                    showNetErrorToast(true);
                }
            }
            confirmDialog.dismissAllowingStateLoss();
        };
        // Login opens for a result, which onActivityResult handles.
        confirmDialog.confirmListener = view -> {
            LoginActivity.startForResult(ActivationFragment.this);
            confirmDialog.dismissAllowingStateLoss();
        };
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activation;
    }

    /**
     * Exactly one of the five layouts becomes visible, or none if view is not one of them; the
     * back arrow shows only on the initial, account and failure layouts.
     */
    public final void showStateView(View view) {
        binding.ivBack.setVisibility((binding.layoutInitial == view || binding.layoutAccount == view || binding.layoutFail == view) ? View.VISIBLE : View.GONE);
        binding.layoutInitial.setVisibility(binding.layoutInitial == view ? View.VISIBLE : View.GONE);
        binding.layoutAccount.setVisibility(binding.layoutAccount == view ? View.VISIBLE : View.GONE);
        binding.layoutActivating.setVisibility(binding.layoutActivating == view ? View.VISIBLE : View.GONE);
        binding.layoutSuccess.setVisibility(binding.layoutSuccess == view ? View.VISIBLE : View.GONE);
        binding.layoutFail.setVisibility(binding.layoutFail == view ? View.VISIBLE : View.GONE);
    }

    public final void showWaitingDialog() {
        WaitingDialog.showWaiting(requireActivity());
    }

    /**
     * Unlike the dialog's login button, this uses a plain start; afterResume refreshes the account
     * label when the screen resumes.
     */
    public void goLogin() {
        LoginActivity.start(getContext());
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // System back goes through presenter.onBack like the on-screen arrow. Because the fragment
        // is the lifecycle owner, the callback is active only while the fragment is started and is
        // removed when it is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                presenter.onBack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View createContentView(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {
        // Binds the view the base class inflated.
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = ActivationBinding.bind(contentView);
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5001 paired with result code 5002 is handled, and the account page
        // appears only when auto-login is enabled.
        if (requestCode == 5001 && resultCode == 5002) {
            if (AccountRepository.getInstance().isAutoLoginEnabled()) {
                handleLoggedIn();
            }
        }
    }

    @Override
    public void afterDestroy() {
        // Releases the presenter when the fragment itself is destroyed, after its view is already
        // gone.
        presenter.release();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterResume() {
        // Refreshes the account label when the screen resumes, for instance after returning from
        // login.
        if (AccountRepository.getInstance().isAutoLoginEnabled()) {
            binding.tvAccount.setText(presenter.getAccountName());
        }
    }

    @Override
    public void finishActivity() {
        requireActivity().finish();
    }

    @Override
    public void afterViewCreated(View contentView, Bundle savedInstanceState) {
        // Order matters: the view model must exist before the observers and click handlers use it,
        // and startPresenter shows the initial page through the binding created in
        // createContentView.
        viewModel = ViewModelLocator.get(requireActivity(), ActivationViewModel.class);
        startPresenter();
        bindClickListeners();
        observeViewModel();
    }
}

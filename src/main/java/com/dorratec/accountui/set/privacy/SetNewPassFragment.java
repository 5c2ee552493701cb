/*
 * Lets the user enter and confirm a new password, using a PrivateGetCodeViewModel shared across
 * the activity so other screens in it see the same state. The binding is assigned in
 * onBindingCreated, and onViewCreated then uses it to set hints, attach text listeners and seed
 * the submit state. Every text change recomputes submitEnabled. A submit click either posts a
 * local error to viewModel.errorMessage or hands the password to submitNewPass. View-lifecycle
 * observers turn loading, message, finish and error values into a waiting dialog, a toast,
 * finishing the activity and an error dialog.
 */
package com.dorratec.accountui.set.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import databinding.PrivateSetNewPassFragBinding;
import app.net.ApiCallback;
import account.viewmodel.PrivateGetCodeViewModel;
import ui.dialog.DialogHelper;
import com.dorratec.common.util.ClickUtils;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountui.R;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.ui.WaitingDialog;

import text.ResourceUtils;

import account.AccountKeys;

import lifecycle.ViewModelHelper;

public class SetNewPassFragment extends BaseAccountFragment {
  public PrivateGetCodeViewModel viewModel;
  public PrivateSetNewPassFragBinding binding;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The activity-scoped provider returns the same instance to every fragment of this activity,
    // and getting it in onAttach means it exists before onViewCreated uses it.
    viewModel = ViewModelHelper.activityProvider(requireActivity()).get(PrivateGetCodeViewModel.class);
  }

  @Override
  public void onViewCreated(@NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViewModel();
    bindInputListeners();
    // Seeds the button state once before any text change fires a listener.
    updateSubmitEnabled(binding.passInput.getPass(), binding.confirmPassInput.getPass());
    bindObservers();
  }

  @Override
  public void onBindingCreated(ViewDataBinding binding) {
    super.onBindingCreated(binding);
    this.binding = (PrivateSetNewPassFragBinding) binding;
    this.binding.setHandler(new SetNewPassClickHandler());
    this.binding.setPrivacyEnabled(AccountConfig.isDarkMode());
    // Color state lists let the button's background and text follow its enabled state, with a
    // separate set for dark mode.
    this.binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(
        requireContext(),
        AccountConfig.isDarkMode() ? R.color.selector_private_btn_dark_bg
            : R.color.selector_private_btn_bg));
    this.binding.submitButton.setTextColor(AppCompatResources.getColorStateList(
        requireContext(),
        AccountConfig.isDarkMode() ? R.color.selector_white_2_30
            : R.color.selector_black_2_30));
  }

  @Override
  public int getLayoutId() {
    return R.layout.set_private_set_new_pass_frag;
  }

  public final void initViewModel() {
    binding.setViewModel(viewModel);
    // 根据账户状态设置不同的hint
    binding.passInput.setTextHint(AccountConfig.isLoggedIn() ?
        ResourceUtils.getString(getResources(), R.string.me_input_set_pass)
        : ResourceUtils.getString(getResources(), R.string.me_input_pass));
  }

  public final void bindInputListeners() {
    binding.passInput.setOnTextChangedListener(this::onPassChanged);
    binding.confirmPassInput.setOnTextChangedListener(this::onConfirmPassChanged);
  }

  public final void bindObservers() {
    viewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);
    viewModel.message.observe(getViewLifecycleOwner(), this::showMessage);
    viewModel.finishRequested.observe(getViewLifecycleOwner(), this::onFinishRequested);
    viewModel.errorMessage.observe(getViewLifecycleOwner(), this::showErrorDialog);
  }

  /**
   * The text resolved from the MessageInfo becomes the dialog title, and the dialog is hosted in
   * the child fragment manager.
   */
  private void showErrorDialog(MessageInfo errorMessage) {
    DialogHelper.createBuilder(getContext()).setTitle(
        ApiCallback.getMessageInfoText(getContext(), errorMessage))
        .show(getChildFragmentManager());
  }

  private void onFinishRequested(Boolean finish) {
    // Only a true value finishes the activity, and nothing is finished when getActivity returns
    // null.
    if (finish && getActivity() != null) {
      ActivityCompat.finishAfterTransition(getActivity());
    }
  }

  private void onPassChanged(String name) {
    updateSubmitEnabled(binding.passInput.getPass(), binding.confirmPassInput.getPass());
  }

  private void onConfirmPassChanged(String s) {
    updateSubmitEnabled(binding.passInput.getPass(), binding.confirmPassInput.getPass());
  }

  public final void updateSubmitEnabled(String pass, String confirmPass) {
    // Only emptiness is checked here, so "abc" with an empty confirmation gives false. Format and
    // matching are left to the submit click.
    viewModel.submitEnabled.setValue(!TextUtils.isEmpty(pass) && !TextUtils.isEmpty(confirmPass));
  }

  private void showLoading(Boolean loading) {
    // True shows the waiting dialog over the activity; false hides it.
    if (loading) {
      WaitingDialog.showWaiting(getActivity());
    } else {
      WaitingDialog.hideWaiting();
    }
  }

  private void showMessage(MessageInfo message) {
    ToastUtils.show(ApiCallback.getMessageInfoText(getContext(), message));
  }

  public class SetNewPassClickHandler {
    public void onSubmitClick(View view) {
      final String pass = binding.passInput.getPass();
      // Format is checked before matching, so an invalid password that also differs from the
      // confirmation reports me_pass_error. Only input passing both checks reaches submitNewPass.
      if (!AccountKeys.isValidPassword(pass)) {
        MessageInfo.setMessage(viewModel.errorMessage, R.string.me_pass_error);
        return;
      }
      if (!pass.equals(binding.confirmPassInput.getPass())) {
        MessageInfo.setMessage(viewModel.errorMessage, R.string.me_pass_not_equal);
        return;
      }
      viewModel.submitNewPass(pass);
    }

    public void onBackClick(View view) {
      // Clicks that ClickUtils judges too fast are ignored, so rapid taps do not finish the
      // activity repeatedly.
      if (!ClickUtils.isFastClick(view)) {
        ActivityCompat.finishAfterTransition(requireActivity());
      }
    }
  }
}

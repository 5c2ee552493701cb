/*
 * Account security screen with two options: binding an account and requesting account deletion. It
 * is driven by a LoginViewModel whose LiveData the activity observes. A deletion click asks the
 * view model for a region in the current language, and a non-empty cancellationUrl then opens the
 * cancellation screen for a result. A confirmed cancellation finishes this screen with RESULT_OK
 * for its caller. The loading state toggles a non-cancelable waiting dialog, general messages
 * become toasts, and a positive resource id on noBindsMessage opens a non-cancelable confirm
 * dialog.
 */
package com.dorratec.community.me.account.security;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.AccountSecurityBinding;
import app.logging.BaseActivity;
import app.net.ApiCallback;
import appdata.AccountInfoProvider;
import app.util2.BooleanUtils;

import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountui.set.AccountCancellationActivity;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.community.me.account.bind.BindSuccessActivity;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;

import account.viewmodel.LoginViewModel;

public class AccountSecurityActivity extends BaseActivity {
    public AccountSecurityBinding binding;
    /**
     * Request code for the cancellation screen; onActivityResult matches results against it.
     */
    public static final int REQUEST_CANCELLATION = 1;
    public LoginViewModel viewModel;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        binding = AccountSecurityBinding.inflate(getLayoutInflater());
        setContentViewNoColor(binding.getRoot(), true);
        // The view model is scoped to this activity, so the observers below get the same instance
        // across configuration changes.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initViews();
        observeViewModel();
    }

    public final void observeViewModel() {
        viewModel.loading.observe(this, this::handleLoading);
        viewModel.generalMessage.observe(this, this::showMessageInfo);
        viewModel.noBindsMessage.observe(this, this::showConfirmMessage);
        viewModel.cancellationUrl.observe(this, this::startCancellation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CANCELLATION && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only an explicit true success extra closes this screen. A missing extra reads as
                // false and the screen stays open.
                if (BooleanUtils.unboxBooleanOrDefault(data.getBooleanExtra("EXTRA_ACCOUNT_CANCELLATION_SUCCESS", false), false)) {
                    // Tells whoever called startForResult that the cancellation succeeded.
                    setResult(Activity.RESULT_OK);
                    ActivityCompat.finishAfterTransition(this);
                }
            }
        }
    }

    public static void startForResult(Activity ac, int requestCode) {
        Intent in = new Intent(ac, AccountSecurityActivity.class);
        ac.startActivityForResult(in, requestCode);
    }

    public final void initViews() {
        StatusBarUtil.applyStatusBar(this);
        binding.ibBack.setOnClickListener(this::onBackClick);
        binding.bindOpt.setOnClickListener(this::doBindOpt);
        binding.accountDeletionOpt.setOnClickListener(this::onDeletionClick);
    }

    public final void onBackClick(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public final void onDeletionClick(View view) {
        String lang = AccountInfoProvider.getLanguage();
        viewModel.requestRegion(lang);
    }

    private void startCancellation(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) return;
        AccountCancellationActivity.startForResultFromActivity(this, REQUEST_CANCELLATION, url);
    }

    public final void doBindOpt(View view) {
        BindSuccessActivity.start(this);
    }

    private void showMessageInfo(MessageInfo messageInfo) {
        String message = ApiCallback.getMessageInfoText(this, messageInfo);
        ToastUtils.show(message);
    }

    private void handleLoading(Boolean progress) {
        // true shows a waiting dialog the user cannot cancel; false dismisses whichever waiting
        // dialog is current.
        if (progress) {
            WaitingDialog.showNotCancelable(this);
        } else {
            WaitingDialog.dismissCurrent();
        }
    }

    private void showConfirmMessage(Integer resId) {
        // Zero or negative ids are ignored, so a value of 0 shows no dialog.
        if (resId <= 0) return;
        ConfirmDialog dialog = ConfirmDialog.ofTitle(ResourceUtils.getString(this, resId));
        // Back press and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);
        dialog.showSafely(getSupportFragmentManager());
    }
}

/*
 * Lets the user set a password by typing it twice, as the view of a PasswordContract pair run by
 * PasswordPresenter. Any change in either field sends both current values to the presenter, which
 * can enable or disable the submit button through setSubmitEnabled. Submitting calls
 * onPasswordSubmit. The presenter can read the values back through getPassword and getRePassword,
 * report problems through the show methods, and move on with goToNext or finish3. The back key
 * does nothing on this page, and the presenter is released when the activity is destroyed.
 */
package com.dorratec.community.me.account.bind;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.me.account.info.ReceiveInfoActivity;
import com.dorratec.community.me.account.view.ViewMePassword;
import com.dorratec.playcommon.dialog.WaitingDialog;

import databinding.AppSettings;
import navigation.ActivityNavigator;
import ui.BaseActivity;

public class SetPassActivity extends BaseActivity implements PasswordContract.View2 {

    public AppSettings binding;
    public PasswordContract.Presenter presenter;

    public ViewMePassword passwordView;
    public ViewMePassword rePasswordView;
    public Button submitButton;

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, SetPassActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = AppSettings.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        // The status bar is set after setContentViewNoStatus has installed the view.
        StatusBarUtil.setLightMode(this, true);
        bindViews();
        bindListeners();
        initPresenter();
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    @Override
    public void setPresenter(@NonNull PasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this page
    }

    private void bindViews() {
        passwordView = binding.passwordView;
        rePasswordView = binding.rePasswordView;
        submitButton = binding.submitButton;

        submitButton.setOnClickListener(this::doClickSubmit);
    }

    private void bindListeners() {
        passwordView.setOnTextChangedListener((content) -> {
            // Both fields send the pair, so the presenter always gets the latest value of each
            // whichever field changed.
            presenter.onPasswordInputChanged(passwordView.getPassword(), rePasswordView.getPassword());
        });

        rePasswordView.setOnTextChangedListener((content) -> {
            presenter.onPasswordInputChanged(passwordView.getPassword(), rePasswordView.getPassword());
        });
    }

    private void initPresenter() {
        // Built after the listeners are set; they reach the presenter only when text changes, and
        // by then it exists.
        presenter = new PasswordPresenter(this);
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        submitButton.setEnabled(enable);
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public String getPassword() {
        return passwordView.getPassword();
    }

    @Override
    public String getRePassword() {
        return rePasswordView.getPassword();
    }

    @Override
    public void showError(int resId) {
        // Turns the resource id into text and shows it as a toast through showErrorMessage.
        showErrorMessage(ResourceUtil.getString(getResources(), resId));
    }

    @Override
    public void showLoading() {
        WaitingDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        WaitingDialog.dismissLoading();
    }

    @Override
    public void finish3() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void goToNext() {
        // Opens ReceiveInfoActivity without finishing this page; finish3 is a separate call.
        ReceiveInfoActivity.start6(this);
    }

    public void doClickSubmit(View view) {
        this.presenter.onPasswordSubmit();
    }

    @Override
    public void onDestroyHook() {
        presenter.release();
    }
}

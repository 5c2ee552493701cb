/*
 * A confirmation page for logging in a web client with a sid taken from a scanned code. start
 * passes the sid as an intent extra, and onInit reads it into the sid field before creating the
 * presenter. The confirm button hands off to the presenter, which reshapes the page through the
 * view setters: prompt text, icon and button labels. Cancel and back just finish the page. After a
 * failed login, the presenter uses openScanner to return to scanning.
 */
package com.dorratec.community.me.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import ui.BaseActivity;
import binding.ActivityWebLoginBinding;
import ui.binding.MessageTextLayoutBinding;

public class WebLoginActivity extends BaseActivity implements WebLoginContract.WebLoginView {

    /**
     * Key shared by start, which writes the sid, and onInit, which reads it.
     */
    public static final String EXTRA_SID = "sid";

    /**
     * 5 × 60 × 1000 = 300000 ms, which is five minutes.
     */
    public static final long LOGIN_TIMEOUT_MS = 5 * 60 * 1000L;

    public static void start(Activity act, String sid) {
        Intent intent = new Intent(act, WebLoginActivity.class);
        intent.putExtra(EXTRA_SID, sid);
        act.startActivity(intent);
    }

    public ActivityWebLoginBinding binding ;

    public ImageButton backButton;
    public TextView titleView;
    public Button rightButton;
    public TextView promptView;
    public Button confirmButton;
    public Button cancelButton;


    public WebLoginContract.WebLoginPresenter presenter;

    /**
     * Null if the activity was started without the extra. The presenter reads it through getSid
     * when confirm is tapped.
     */
    public String sid;

    private void bindViews(){
        MessageTextLayoutBinding layoutBinding = binding.titleBar;
        backButton = layoutBinding.btnBack;
        titleView  = layoutBinding.tvTitle;
        rightButton = layoutBinding.btnRight;
        promptView = binding.tvPrompt;
        confirmButton = binding.btnConfirm;
        cancelButton = binding.btnCancel;


        // The right button gets no listener, because initTitleBar hides it.
        backButton.setOnClickListener(this::doTitleLeftBtnClick);
        confirmButton.setOnClickListener(this::doConfirm);
        cancelButton.setOnClickListener(this::doCancel);
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new WebLoginPresenterImpl(this);
        }
    }

    private void initTitleBar() {
        StatusBarUtil.setTransparentStatusBar(this, true);
        titleView.setText(R.string.web_login);
        rightButton.setVisibility(View.GONE);
    }

    private void initPromptText() {
        // The default prompt includes the app name. The presenter replaces it through
        // showPromptText if login fails.
        promptView.setText(ResourceUtil.getFormattedString(getResources(),R.string.web_login_web_confirm, AppUtils.getAppName(this)));
    }

    //////////////////////////////////////////////////////////////////////

    @Override
    public void setPresenter(@NonNull WebLoginContract.WebLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPromptText(String text) {
        promptView.setText(text);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void showConfirmText(String text) {
        confirmButton.setText(text);
    }

    @Override
    public void finishPage() {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void openScanner() {
        // Opens a fresh scan page. The presenter finishes this page right after.
        CaptureActivity.start(this);
    }

    //////////////////////////////////////////////////////////////////////

    public void doCancel(View view){
        // Cancelling never reaches the presenter, so no login request is sent.
        finishPage();
    }

    public void doConfirm(View view){
        presenter.onConfirm();
    }

    public void doTitleLeftBtnClick(View view) {
        finishPage();
    }

    @Override
    public void showMessage(int messageId) {
    }

    @Override
    public String getSid() {
        return sid;
    }

    @Override
    public void showCancelText(String text) {
        cancelButton.setText(text);
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    @Override
    public void showIcon(Drawable drawable) {
        // Places the icon above the prompt text, sized to the drawable.
        promptView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityWebLoginBinding.inflate(getLayoutInflater(), null, false);
        setContentViewWithStatusBar(binding.root,true, R.color.com_gray_background);
        bindViews();
        // Views are bound first because initTitleBar and initPromptText write to them.
        sid = getIntent().getStringExtra(EXTRA_SID);

        initTitleBar();
        initPresenter();
        initPromptText();
    }

    @Override
    public @NonNull Context getNonNullContext() {
        // Lets the presenter resolve strings and drawables without holding a nullable context.
        return this;
    }
}

/*
 * Settings screen that shows the usage and push switches, the cache size and the login-dependent
 * account options, and passes every user action to a SettingPresenterImpl. onInit inflates the
 * layout, caches the views, creates and starts the presenter, then attaches the switch listeners.
 * The presenter updates the screen through the SettingView callbacks. The bind option opens the
 * account security screen for a result, and a successful result logs out and closes this screen.
 */
package com.dorratec.zyplay.app.me.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.me.account.security.AccountSecurityActivity;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.lang.LanguageActivity;

import app.databinding.ActivitySettingBinding;

import navigation.ActivityNavigator;

import permission.PermissionRequest;

import ui.BaseActivity;
import ui.binding.MessageLayoutBinding;

import app.feedback.TipsDisplay;

import app.setting.viewmodel.SettingActivityCallback;

/**
 * @Description : 设置Activity
 */
public class SettingActivity extends BaseActivity implements SettingContract.SettingView {

    /**
     * Inflated in onInit, and every other view field is read from it in bindViews, so it must be
     * set before anything touches those fields.
     */
    public ActivitySettingBinding binding;
    /**
     * Set twice with the same instance: once by the presenter's constructor through setPresenter,
     * and once by the direct assignment in onInit.
     */
    public SettingContract.SettingPresenter presenter;

    /**
     * Request code handed to AccountSecurityActivity and checked again in onActivityResult, so
     * only that screen's result triggers the logout path.
     */
    public static final int REQUEST_CODE = 1;

    public ImageButton backButton;
    public TextView titleView;
    public Button rightButton;
    public FrameLayout rightLayout;

    public SwitchCompat usageSwitch;
    public OptionView cacheOption;
    public Button logoutButton;
    public OptionView bindOption;

    /**
     * Copies the title-bar and option views out of the binding into fields and wires the click
     * handlers. The presenter callbacks write to these fields, so this must run before
     * presenter.start().
     */
    private void bindViews() {
        MessageLayoutBinding messageLayoutBinding = binding.titleBar;
        backButton = messageLayoutBinding.btnBack;
        titleView = messageLayoutBinding.tvTitle;
        rightButton = messageLayoutBinding.btnRight;
        rightLayout = messageLayoutBinding.container;

        usageSwitch = binding.switchUsage;
        cacheOption = binding.optionCache;
        logoutButton = binding.btnLogout;
        bindOption = binding.optionBind;

        backButton.setOnClickListener(this::doTitleLeftBtnClick);
        cacheOption.setOnClickListener(this::doClecrCache);
        logoutButton.setOnClickListener(this::doLogout);
        binding.optionCamera.setOnClickListener(this::doCameraOpt);
        bindOption.setOnClickListener(this::doBindOpt);
        binding.optionCustom.setOnClickListener(this::doCustomOpt);
        binding.optionLanguage.setOnClickListener(this::onLanguageClick);
    }

    /**
     * Attached only after presenter.start() has set the switches' initial states. Those
     * programmatic setChecked calls therefore do not fire these listeners and write the same
     * values back to the store.
     */
    private void bindListeners() {
        usageSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> presenter.setUsage(isChecked));
        binding.switchEnable.setOnCheckedChangeListener((compoundButton, isChecked) -> presenter.setSwitchEnabled(isChecked));
    }

    private void initViews() {
        StatusBarUtil.setLightMode(this, true);
        titleView.setText(ResourceUtil.getString(getResources(), R.string.me_setting));// 设置
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black, null));
        rightButton.setVisibility(View.GONE);
        backButton.setImageResource(R.drawable.ic_community_back);
    }

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, SettingActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivitySettingBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);

        bindViews();

        // The constructor registers itself through setPresenter. start then pushes the stored
        // switch states and the login visibility to the views, and loadCacheSize fills the cache
        // option's end text.
        presenter = new SettingPresenterImpl(this);
        presenter.start();
        presenter.loadCacheSize(this);

        initViews();
        bindListeners();
    }

    /**
     * Requests the camera permission through the support fragment manager, and the outcome is
     * delivered to a SettingActivityCallback built around this activity.
     */
    public final void requestCameraPermission() {
        new PermissionRequest(new Permission[]{Permission.CAMERA}).request(getSupportFragmentManager(), new SettingActivityCallback(this));
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    public static void showDialog(SettingActivity activity) {
        TipsDisplay.showFeedbackDialog(activity.getSupportFragmentManager());
    }

    public void onLanguageClick(View view) {
        LanguageActivity.start(this);
    }

    @Override
    public void setPresenter(@NonNull SettingContract.SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int messageResId) {
    }

    /**
     * The bind option and the logout button follow the same login state: the presenter shows both
     * on start when logged in and hides both after logout.
     */
    @Override
    public void setBindOptionVisible(boolean isShow) {
        bindOption.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLogoutVisible(boolean isShow) {
        logoutButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String messageStr) {
        ToastUtil.show(messageStr);
    }

    public void doBindOpt(View v) {
        AccountSecurityActivity.startForResult(this, REQUEST_CODE);
    }

    public void doCameraOpt(View v) {
        requestCameraPermission();
    }

    /**
     * The presenter clears the cache and then reads the size again, so the end text updates right
     * after the click.
     */
    public void doClecrCache(View view) {
        presenter.clearCache(this);
    }

    public void doCustomOpt(View v) {
        SettingCustomActivity.start(this);
    }

    public void doLogout(View v) {
        presenter.logout();
    }

    public void doTitleLeftBtnClick(View v) {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showCacheSize(String cacheSize) {
        cacheOption.setEndText(cacheSize);
    }

    @Override
    public void setUsageChecked(boolean isUse) {
        usageSwitch.setChecked(isUse);
    }

    @Override
    public void setEnabledChecked(boolean enable) {
        binding.switchEnable.setChecked(enable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the screen opened with REQUEST_CODE gets here; any other code or
        // result leaves this screen open and the user logged in.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {// logout
            presenter.logout();
            ActivityCompat.finishAfterTransition(this);
        }
    }
}

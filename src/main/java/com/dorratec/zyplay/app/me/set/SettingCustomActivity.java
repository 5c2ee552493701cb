/*
 * Custom-setting screen with a single switch backed by SettingToggleViewModel. onInit inflates the
 * layout, gets the view model, styles the title bar, subscribes to the view model's enabled,
 * loading and error LiveData, and then attaches the back-button and switch listeners. Changes to
 * the switch go to toggleEnabled, and the view model's observable state drives the switch back.
 */
package com.dorratec.zyplay.app.me.set;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import app.databinding.ActivitySettingCustomBinding;

import app.setting.viewmodel.SettingToggleViewModel;

import navigation.ActivityNavigator;

import ui.BaseActivity;

/**
 * @Description : 定制设置Activity
 */
public class SettingCustomActivity extends BaseActivity {

    public SettingToggleViewModel viewModel;

    public ActivitySettingCustomBinding binding;

    private void bindListeners() {
        binding.titleBar.btnBack.setOnClickListener(view -> ActivityCompat.finishAfterTransition(this));
        binding.switchCustom.setOnCheckedChangeListener((button, checked) -> viewModel.toggleEnabled(this, checked));
    }

    private void observeViewModel() {
        // The enabled value sets the switch's checked state, while the loading value is applied
        // directly as the switch's enabled flag.
        viewModel.enabled.observe(this, value -> binding.switchCustom.setChecked(value));
        viewModel.loading.observe(this, value -> binding.switchCustom.setEnabled(value));
        viewModel.errorMessage.observe(this, SettingCustomActivity::showMessage);
    }

    private void initViews() {
        StatusBarUtil.setLightMode(this, true);
        binding.titleBar.tvTitle.setText(ResourceUtil.getString(getResources(), R.string.me_set_custom));// 定制
        binding.titleBar.tvTitle.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black, null));
        binding.titleBar.btnRight.setVisibility(View.GONE);
        binding.titleBar.btnBack.setImageResource(R.drawable.ic_community_back);
    }

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, SettingCustomActivity.class);
    }

    /**
     * Shows a toast only for real text, because TextUtils.isEmpty treats both null and an empty
     * string as empty and so neither produces a toast.
     */
    public static void showMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            ToastUtil.show(content);
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivitySettingCustomBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);

        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes, so the toggle state survives recreation.
        viewModel = new ViewModelProvider(this).get(SettingToggleViewModel.class);

        initViews();
        observeViewModel();
        bindListeners();
    }
}

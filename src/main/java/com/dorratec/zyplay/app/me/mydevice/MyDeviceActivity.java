/*
 * Hosts the device screens in one container, starting with DeviceListFragment. It creates and
 * initializes DeviceBindViewModel in onInit and releases it in onDestroyHook. It also turns a
 * successful activation result into a bind-success state, and maps Back on the detail screen to a
 * return to the list.
 */
package com.dorratec.zyplay.app.me.mydevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import navigation.ActivityNavigator;

import app.muxer.FragmentNavigator;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;

import java.util.Objects;

import ui.BaseActivity;

public class MyDeviceActivity extends BaseActivity {
    /**
     * DeviceListFragment starts ActivationActivity through this activity with this code.
     */
    public static final int REQUEST_CODE_ACTIVATION = 711;
    /**
     * A successful activation result must carry this extra, with the value VALUE_SUCCESS, to count
     * as a bind.
     */
    public static final String EXTRA_BIND = "bind";
    public static final String VALUE_SUCCESS = "success";

    public DeviceBindViewModel viewModel;

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, MyDeviceActivity.class);
    }

    @Override
    public void onDestroyHook() {
        viewModel.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK activation results are handled. requireNonNull throws if such a result
        // carries no data.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_ACTIVATION == requestCode) {
                Objects.requireNonNull(data);
                boolean isBind = Objects.equals(data.getStringExtra(EXTRA_BIND), VALUE_SUCCESS);
                if (isBind) {
                    // The list fragment's observer reacts to this state with a success toast and a
                    // reload of the list.
                    viewModel.setBindOperateState(DeviceBindViewModel.BindOperateState.BIND_OPERATE_STATE_BIND_SUCCESS);
                }
            }
        }

    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentViewNoStatusRes(R.layout.activity_container, true);
        DeviceListFragment fragment = new DeviceListFragment();
        FragmentNavigator.replace(getSupportFragmentManager(), fragment, R.id.container);
        StatusBarUtil.setLightStatusBar(this, true);
        viewModel = new ViewModelProvider(this).get(DeviceBindViewModel.class);
        viewModel.init();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Any fragment other than the detail screen finishes the activity. From the detail screen,
        // a new list fragment replaces it and loads the devices again.
        if (!(fragment instanceof DeviceDetailFragment)) {
            finish();
        } else {
            //返回到绑定列表
            DeviceListFragment f = new DeviceListFragment();
            FragmentNavigator.replace(getSupportFragmentManager(), f, R.id.container);
        }
    }
}

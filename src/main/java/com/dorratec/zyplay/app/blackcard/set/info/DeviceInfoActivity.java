/*
 * Opens a screen that shows details of the current device. onInit colours the navigation bar, sets
 * the layout, and reuses the fragment already in contentFrame or adds a new one. It then builds a
 * presenter, which registers itself on that fragment through setPresenter. The fragment later
 * calls start on that presenter from afterViewCreated.
 */
package com.dorratec.zyplay.app.blackcard.set.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import app.muxer.FragmentNavigator;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import ui.BaseActivity;

public class DeviceInfoActivity extends BaseActivity {

    /**
     * Launches this activity with a plain intent that carries no extras, so the screen takes all
     * its data from the presenter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DeviceInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onInit(Bundle bundle) {
        Window window = getWindow();
        window.setNavigationBarColor(ResourceUtil.getColor(getResources(), R.color.cam_set_bg, null));

        setContentViewNoStatusRes(R.layout.act_device_info, true);

        // A fragment is already in contentFrame when the activity is recreated, so it is reused
        // here instead of a second one being stacked.
        DeviceInfoFragment deviceInfoFragment = (DeviceInfoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (deviceInfoFragment == null) {
            deviceInfoFragment = DeviceInfoFragment.newInstance();
            FragmentNavigator.addFragment(getSupportFragmentManager(), deviceInfoFragment, R.id.contentFrame, false);
        }
        // A new presenter is built on every onInit, even for a reused fragment, so a recreated
        // activity always rebinds the fragment to a fresh presenter.
        new DeviceInfoPresenter(deviceInfoFragment);
    }
}

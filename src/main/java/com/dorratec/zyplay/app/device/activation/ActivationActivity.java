/*
 * Hosts the activation screen: start launches the activity, and onInit lays out a container with a
 * light status bar, reuses the fragment already in the container after recreation or adds a new
 * one, then builds an ActivationPresenter around that fragment.
 */
package com.dorratec.zyplay.app.device.activation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;

import ui.BaseActivity;
import app.muxer.FragmentNavigator;

public class ActivationActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivationActivity.class));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentViewNoStatusRes(R.layout.container, true);
        applyStatusBar();

        ActivationFragment fragment = (ActivationFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new ActivationFragment();
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.container, false);
        }

        // A presenter is built on every onInit, also when the fragment was reused; this activity
        // keeps no reference to it.
        new ActivationPresenter(fragment);
    }

    private void applyStatusBar() {
        StatusBarUtil.setLightStatusBar(this, true);
    }
}

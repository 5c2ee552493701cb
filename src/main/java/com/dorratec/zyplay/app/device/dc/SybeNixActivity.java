/*
 * Hosts the camera screen in a plain container layout. It reuses the SybeNixFragment already in
 * the container or adds a new one, wires a SybeNixPresenter to it, and starts and stops a
 * ConnectViewModel's listening with the activity's start and stop hooks.
 */
package com.dorratec.zyplay.app.device.dc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;

import app.stabilizer.connect.ConnectViewModel;
import app.muxer.FragmentNavigator;

import ui.BaseActivity;

public class SybeNixActivity extends BaseActivity {

    public ConnectViewModel viewModel;

    public static void start(final Context context) {
        final Intent intent = new Intent(context, SybeNixActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResumeHook() {
        Windows.applyImmersive(this);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentView(R.layout.container);
        SybeNixFragment fragment = (SybeNixFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // when none is found, which avoids stacking a duplicate.
        if (fragment == null) {
            fragment = new SybeNixFragment();
            FragmentNavigator.addFragment(getSupportFragmentManager(),
                    fragment, R.id.container, false);
        }
        // A presenter is built on every onInit, also for a restored fragment; it is not kept in a
        // field here.
        new SybeNixPresenter(fragment);
        // ViewModelProvider returns the same ConnectViewModel for this activity across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(ConnectViewModel.class);
    }

    @Override
    public void onStartHook() {
        // Listening is active only between onStartHook and onStopHook.
        viewModel.startListening();
    }

    @Override
    public void onStopHook() {
        viewModel.stopListening();
    }
}

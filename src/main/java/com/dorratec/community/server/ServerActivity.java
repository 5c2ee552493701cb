/*
 * Hosts the server list screen. onInit inflates the view binding, switches the status bar to light
 * mode, hides the title bar and adds a ServersFragment into the base content container. The order
 * matters, because applyTitleStyle uses the contentLayout that bindViews sets.
 */
package com.dorratec.community.server;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import navigation.ActivityNavigator;

import viewbinding.ActivityServerBinding;

import ui.BaseActivity;

import app.muxer.FragmentNavigator;

public class ServerActivity extends BaseActivity {

    public ActivityServerBinding binding;
    public RelativeLayout contentLayout;

    public static void start(Activity act) {
        ActivityNavigator.start(act, ServerActivity.class);
    }

    @Override
    public void onInit(final Bundle savedInstanceState) {
        bindViews();
        applyTitleStyle();
        addServersFragment();
    }

    protected void bindViews() {
        binding = ActivityServerBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        contentLayout = binding.titleLayout.titleBar;
    }

    private void applyTitleStyle() {
        StatusBarUtil.setStatusBarLightMode(this, true);
        contentLayout.setVisibility(View.GONE);
    }

    private void addServersFragment() {
        // Looks for an existing fragment under its simple class name first, so a fragment the
        // manager restored after recreation is reused instead of a second copy being added. The
        // same name is used as the tag when adding.
        ServersFragment serversFragment = (ServersFragment) getSupportFragmentManager().findFragmentByTag(ServersFragment.class.getSimpleName());
        if (serversFragment == null) {
            serversFragment = ServersFragment.newInstance();
            FragmentNavigator.addFragment(getSupportFragmentManager(), serversFragment, R.id.base_fl_content, serversFragment.getClass().getSimpleName());
        }
    }
}

/*
 * Hosts the help screens: start opens it through ActivityNavigator, and onInit sets the
 * me_help_act layout and calls StatusBarUtil.setLightMode with false.
 */
package com.dorratec.community.me.help;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import ui.BaseActivity;

import navigation.ActivityNavigator;

public class HelpActivity extends BaseActivity {

    public static void start(Activity activity) {
        ActivityNavigator.start(activity, HelpActivity.class);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.me_help_act);
        StatusBarUtil.setLightMode(this, false);
    }
}

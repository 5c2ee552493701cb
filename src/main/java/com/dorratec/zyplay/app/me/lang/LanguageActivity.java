/*
 * Hosts the language settings screen by reusing or creating a LanguageFragment in the container,
 * attaching a fresh LanguagePresenter to it, and setting a light status bar.
 */
package com.dorratec.zyplay.app.me.lang;

import android.app.Activity;
import android.os.Bundle;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;

import navigation.ActivityNavigator;

import app.muxer.FragmentNavigator;

import ui.BaseActivity;

/**
 * 语言设置页面
 *
 */
public class LanguageActivity extends BaseActivity {

    public static void start(Activity act) {
        ActivityNavigator.start(act, LanguageActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentViewNoStatusRes(R.layout.activity_container, true);
        // Checks for a fragment the fragment manager already restored into the container, so that
        // a recreated activity does not add a second copy.
        LanguageFragment fragment = (LanguageFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new LanguageFragment();
        }
        // The presenter registers itself with the fragment
        new LanguagePresenter(fragment);
        // The presenter is created on both paths, because a restored fragment instance comes back
        // without the presenter field set.
        if (!restored) {
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }
        StatusBarUtil.setLightMode(this, true);
    }
}

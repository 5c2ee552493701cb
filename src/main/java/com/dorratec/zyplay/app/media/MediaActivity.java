/*
 * Hosts a MediaFragment in the container layout and connects it to a new MediaPresenter built with
 * the MediaRepository returned by ServiceProviders.provideAccountService, passing true as the
 * presenter's last argument.
 */
package com.dorratec.zyplay.app.media;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.repository.MediaRepository;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;

import app.stabilizer.connect.ServiceProviders;

import navigation.ActivityNavigator;

import ui.BaseActivity;

public class MediaActivity extends BaseActivity {

    public static void launch(Activity activity) {
        ActivityNavigator.start(activity, MediaActivity.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentViewRes(R.layout.container, false, R.color.com_color_transparent);
        StatusBarUtil.setStatusBarMode(this, 3);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // After the activity is recreated, the fragment manager has already restored the fragment
        // into R.id.container, so it is reused rather than added a second time; the presenter is
        // still built anew on every onInit.
        MediaFragment mediaFragment = (MediaFragment) supportFragmentManager.findFragmentById(R.id.container);
        if (mediaFragment == null) {
            mediaFragment = MediaFragment.newInstance();
            transaction.add(R.id.container, mediaFragment).commit();
        }
        MediaRepository fetcher = ServiceProviders.provideAccountService(this);
        new MediaPresenter(mediaFragment, fetcher, true);
    }
}

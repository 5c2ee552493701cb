/*
 * Hosts the camera brand screen: start() launches it from any context. onInit reuses the fragment
 * already in the container after recreation, or adds a new one, then attaches a new presenter that
 * registers itself with the fragment.
 */
package com.dorratec.zyplay.app.blackcard.set.pelmefen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import app.muxer.FragmentNavigator;
import ui.BaseActivity;

public class PelmeFenActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PelmeFenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getWindow().setNavigationBarColor(ResourceUtil.getColor(getResources(), R.color.cam_set_bg, null));
        setContentViewNoStatusRes(R.layout.container, true);
        PelmeFenFragment fragment = (PelmeFenFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = PelmeFenFragment.newInstance();
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment,
                    R.id.container, false);
        }
        // The fragment needs this presenter before its view is created, because afterViewCreated
        // calls loadBrands on it.
        new PelmeFenPresenter(fragment);
    }

}

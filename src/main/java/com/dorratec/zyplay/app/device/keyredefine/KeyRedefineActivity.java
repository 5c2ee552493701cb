/*
 * Hosts the key-remapping screen. It sets the navigation bar colour and inflates a layout that
 * holds a content frame. It then reuses the KeyRedefineFragment already in that frame, or adds a
 * new one, and binds a new presenter to it.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import app.muxer.FragmentNavigator;
import ui.BaseActivity;

public class KeyRedefineActivity extends BaseActivity {
    public static void launch(Context context) {
        context.startActivity(new Intent(context, KeyRedefineActivity.class));
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getWindow().setNavigationBarColor(ResourceUtil.getColor(getResources(), R.color.cam_set_bg, null));
        setContentViewNoStatusRes(R.layout.act_scene_mode, true);
        KeyRedefineFragment fragment =
            (KeyRedefineFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none is found.
        if (fragment == null) {
            fragment = new KeyRedefineFragment();
            FragmentNavigator.addFragment(getSupportFragmentManager(),
                    fragment, R.id.contentFrame, false);
        }

        // The constructor registers itself on the fragment through setPresenter, so no reference
        // is kept here.
        new KeyRedefinePresenterImpl(fragment);
    }
}

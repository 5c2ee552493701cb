/*
 * Opens the scene-mode list screen. onInit colours the navigation bar, sets the layout, and reuses
 * the fragment already in contentFrame or adds a new one. It then builds a presenter that
 * registers itself on that fragment. The fragment drives the rest, starting the presenter from
 * afterViewCreated.
 */
package com.dorratec.zyplay.app.blackcard.set.scenemode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import app.muxer.FragmentNavigator;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import ui.BaseActivity;

public class SceneModeActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SceneModeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        Window window = getWindow();
        window.setNavigationBarColor(ResourceUtil.getColor(getResources(), R.color.cam_set_bg, null));

        setContentViewNoStatusRes(R.layout.act_scene_mode, true);

        // After recreation the fragment manager already holds the fragment, so only a missing one
        // is created and added.
        SceneModeFragment sceneModeFragment = (SceneModeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (sceneModeFragment == null) {
            sceneModeFragment = SceneModeFragment.newInstance();
            FragmentNavigator.addFragment(getSupportFragmentManager(), sceneModeFragment, R.id.contentFrame, false);
        }
        // A fresh presenter is attached on every onInit, including when the fragment is reused.
        new SceneModePresenter(sceneModeFragment);
    }
}

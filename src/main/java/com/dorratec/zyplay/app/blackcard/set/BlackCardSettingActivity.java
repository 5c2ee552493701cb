/*
 * Hosts the black card settings screen: start() launches it, and onInit colours the navigation
 * bar, reuses or adds the settings fragment in the content frame, then attaches a new presenter to
 * it.
 */
package com.dorratec.zyplay.app.blackcard.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import app.muxer.FragmentNavigator;
import ui.BaseActivity;

public class BlackCardSettingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackCardSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getWindow().setNavigationBarColor(ResourceUtil.getColor(getResources(), R.color.cam_set_bg, null));
        setContentViewNoStatusRes(R.layout.act_black_card_setting, true);
        BlackCardSettingFragment fragment = (BlackCardSettingFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found.
        if (fragment == null) {
            fragment = BlackCardSettingFragment.newInstance();
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment,
                    R.id.contentFrame, false);
        }
        new BlackCardSettingPresenter(fragment);
    }
}

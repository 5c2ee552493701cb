/*
 * Host screen for the motor strength settings: it colours the navigation bar, sets its layout and
 * places a MotorStrengthFragment in the content frame.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.muxer.FragmentNavigator;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import ui.BaseActivity;

public class MotorStrengthActivity extends BaseActivity {

    /**
     * Starts this activity from any context with a plain explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent i = new Intent(context, MotorStrengthActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        getWindow().setNavigationBarColor(ResourceUtil.getColor(getResources(), R.color.cam_set_bg, null));
        setContentViewNoStatusRes(R.layout.act_motor_strength, true);
        MotorStrengthFragment fragment = (MotorStrengthFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the frame is empty, which avoids a second copy.
        if (fragment == null) {
            fragment = new MotorStrengthFragment();
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame, false);
        }
    }

}

/*
 * Hosts the black-card camera screen: onInit styles the status bar, inflates the layout, and
 * reuses or adds a BlackCardCameraFragment in R.id.contentFrame. It then hands that fragment a new
 * presenter and starts listening on a ConnectViewModel. onDestroyHook stops that listening again.
 */
package com.dorratec.zyplay.app.blackcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.muxer.FragmentNavigator;
import app.stabilizer.connect.ConnectViewModel;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;

import java.util.List;

import ui.BaseActivity;

public class BlackCardCameraActivity extends BaseActivity {

    public ConnectViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlackCardCameraActivity.class));
    }

    @Override
    public void onDestroyHook() {
        // Pairs with the startListening call made at the end of onInit.
        viewModel.stopListening();
    }

    @Override
    public void onResumeHook() {
        // Reapplies the light status-bar mode each time the screen resumes; the status-bar colour
        // is set only once, in onInit.
        Window window = getWindow();
        if (window != null) {
            StatusBarUtil.setStatusBarLightMode(window, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the first BlackCardCameraFragment found and is consumed there; the default
        // back handling runs only when no such fragment is attached.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragments) {
            if (frag instanceof BlackCardCameraFragment) {
                ((BlackCardCameraFragment) frag).onTouchStop();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            StatusBarUtil.setStatusBarLightMode(window, true);
            StatusBarUtil.setStatusBarColor(window, ResourceUtil.getColor(getResources(), R.color.slide_edit_background, null));
        }

        setContentViewNoStatusRes(R.layout.act_black_card_camera, true);
        // After a recreation the fragment manager may already hold the fragment, so it is reused
        // instead of stacking a second copy in contentFrame.
        BlackCardCameraFragment fragment = (BlackCardCameraFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = new BlackCardCameraFragment();
            FragmentNavigator.addFragment(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.contentFrame,
                    false
            );
        }

        // The activity keeps no reference to the presenter; its constructor passes itself to the
        // fragment through setPresenter.
        new BlackCardCameraPresenter(fragment);

        viewModel = new ViewModelProvider(this).get(ConnectViewModel.class);
        viewModel.startListening();
    }
}

/*
 * Hosts the camera album screen in a single container. On init it styles the status bar, creates
 * the album fragment and builds its presenter, whose constructor hands itself to the fragment
 * through setPresenter. This has to happen before the fragment's view is set up, or the fragment
 * skips its setup. Each resume turns off status bar light mode.
 */
package com.dorratec.zyplay.app.cam.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;

import ui.BaseActivity;

public class CamAlbumActivity extends BaseActivity {

    @Override
    public void onResumeHook() {
        Window window = getWindow();
        if(window!=null){
            StatusBarUtil.setStatusBarLightMode(window,false);
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        setContentView(R.layout.container);
        StatusBarUtil.setStatusBarStyle(this, 3);
        initFragment();
    }

    private void initFragment() {
        CamAlbumFragment fragment = CamAlbumFragment.newInstance();
        CamAlbumContract.Presenter presenter = new CamAlbumPresenter(fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment, CamAlbumFragment.TAG);
        transaction.commit();
    }


    /**
     * Launches the album screen from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CamAlbumActivity.class);
        context.startActivity(intent);
    }
}

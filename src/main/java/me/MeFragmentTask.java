/*
 * Permission callback bound to one MeFragment: when the permission is granted it calls
 * MeFragment.scanFromPresenter with that fragment, and a denial does nothing.
 */
package me;

import com.dorratec.zyplay.app.me.MeFragment;

import permission.ActionCallback;

public final class MeFragmentTask implements ActionCallback {
    public final MeFragment fragment;

    public MeFragmentTask(MeFragment target) {
        fragment = target;
    }

    @Override
    public void onDenied() {

    }

    @Override
    public final void onGranted() {
        MeFragment.scanFromPresenter(fragment);
    }
}

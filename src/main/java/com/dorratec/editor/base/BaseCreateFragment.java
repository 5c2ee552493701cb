/*
 * Base fragment that keeps its content view when the view is recreated and puts off loading until
 * lazyLoad. lazyLoad runs once, after the view exists and the fragment is visible to the user.
 */
package com.dorratec.editor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.playcommon.base.BaseFragment;

public abstract class BaseCreateFragment extends BaseFragment {
    public View rootView = null;
    public boolean viewCreated = false;
    public boolean dataLoaded = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only on the first call, and later calls return the same view with
        // its state.
        if (rootView == null) {
            rootView = super.createContentView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        // If the fragment is already visible when the view is created, loading starts now rather
        // than waiting for a later visibility callback.
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    // 视图创建后只懒加载一次
    @Override
    public final void onUserVisible() {
        // A visibility callback before view creation does nothing. After the first lazyLoad,
        // dataLoaded stays true, so lazyLoad never runs twice.
        if (viewCreated && !dataLoaded) {
            lazyLoad();
            dataLoaded = true;
        }
    }

    public void bindViews(View view) {

    }

    public void setupListeners() {

    }

    public void loadData() {
    }

    public void onPrepare() {

    }

    public void lazyLoad() {
    }

}

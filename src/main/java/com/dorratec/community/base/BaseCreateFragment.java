/*
 * Runs a fragment's setup in a fixed order and holds back first-time loading until the view exists
 * and the fragment is visible. afterViewCreated calls initView, setListeners and initData, then
 * marks the view created. onUserVisible runs lazyLoad once and onVisibleLoad on every call, but
 * only after that mark. A visibility signal that arrives earlier is replayed from afterViewCreated
 * when getUserVisibleHint is true.
 */
package com.dorratec.community.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorratec.playcommon.base.BaseFragment;

public abstract class BaseCreateFragment extends BaseFragment {

    public View rootView = null;

    public boolean viewCreated = false;

    public boolean lazyLoaded = false;

    /**
     * 布局文件中的root_view 布局加入fragment中只需要执行一次
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.createContentView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    /**
     * 1. viewCreated
     * 2. setUserVisibleHint
     */
    @Override
    public final void onUserVisible() {
        if (viewCreated) {
            if (!lazyLoaded) {
                lazyLoad();
                lazyLoaded = true;
            }
            onVisibleLoad();
        }
    }

    /**
     * 每次可见时执行，由子类重写
     */
    public void onVisibleLoad() {

    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        setListeners();
        initData();
        // Set only after the three setup hooks, so onUserVisible cannot load before they finish.
        viewCreated = true;
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    /**
     * 第一次可见时才执行
     * 1. viewCreated
     * 2. setUserVisibleHint
     */
    public void lazyLoad(){

    }

    public void initView(View view) {

    }

    public void setListeners() {

    }

    public void initData() {

    }
}

/*
 * Implements the activity popup's presenter contract around the view passed to its constructor,
 * which ActivityDialogFragment supplies as itself in initData.
 */
package com.dorratec.community.social.nearsocial.activity;

import com.dorratec.community.data.database.model.Active;

import data.resource.Resource;

/**
 * desc    : 活动子页面控制器
 */

public class ActivityPresenterImpl implements ActivityContract.ActivityPresenter {
    public ActivityContract.ActivityView view;

    public ActivityPresenterImpl(ActivityContract.ActivityView activityView) {
        view = activityView;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void loadActivity(Resource<Active> circleResource) {

    }
}

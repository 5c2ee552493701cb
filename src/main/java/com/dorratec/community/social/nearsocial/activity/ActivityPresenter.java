/*
 * Presenter that keeps the ActivityContract.View2 given to its constructor; start, release and
 * onActivityLoaded have empty bodies, so no call order is required.
 */
package com.dorratec.community.social.nearsocial.activity;

import com.dorratec.community.data.database.model.Active;

import resource.Resource;

/**
 * 活动Presenter
 */

public class ActivityPresenter implements ActivityContract.Presenter {
    /**
     * Public and non-final, so other code can replace the view after construction.
     */
    public ActivityContract.View2 view;

    public ActivityPresenter(ActivityContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onActivityLoaded(Resource<Active> activeResource) {

    }
}

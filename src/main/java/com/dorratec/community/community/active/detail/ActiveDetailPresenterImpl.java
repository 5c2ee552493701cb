/*
 * Drives the activity-detail view. On start it hides the actions and disables joining, then
 * showActive decides what to display from the Active's type and its start and end times. Each
 * click is forwarded to a single view call.
 */
package com.dorratec.community.community.active.detail;

import android.text.TextUtils;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Active;

import data.resource.Resource;

public class ActiveDetailPresenterImpl implements ActiveDetailContract.ActiveDetailPresenter {

    public ActiveDetailContract.ActiveDetailView view;

    /**
     * The presenter registers itself on the view here, so the view must already accept
     * setPresenter when this object is built.
     */
    public ActiveDetailPresenterImpl(ActiveDetailContract.ActiveDetailView v) {
        view = v;
        v.setPresenter(this);
    }

    @Override
    public void start() {
        view.hideActions();
        view.setJoinEnabled(false);
    }

    @Override
    public void showActive(Resource<Active> data) {
        // A null resource or a null payload leaves the view in whatever state start put it in.
        if (data == null || data.data == null) return;
        Active a = data.data;
        // Type 1 gets the content, countdown and a join status; every other type hides the action
        // area and the works list instead.
        if (a.getType() == 1) {
            view.showActiveContent();
            view.showCountdown();
            if (TimeUtil.isPast(a.getStartAt())) {
                String deadline = TimeUtil.getDeadline(view.getNonNullContext(), a.getEndAt());
                // An empty deadline string from getDeadline is treated as the activity having
                // ended, so joining stays disabled.
                if (!TextUtils.isEmpty(deadline)) {
                    // activity
                    view.showStatusText(R.string.active_join);
                    view.setJoinEnabled(true);
                } else {
                    // end
                    view.showStatusText(R.string.active_finished);
                    view.setJoinEnabled(false);
                }
            } else {
                // about to begin
                view.showStatusText(R.string.active_about_to_begin);
                view.setJoinEnabled(false);
            }
        } else {
            view.hideActions();
            view.hideWorksList();
        }
    }

    @Override
    public void onJoinClick() {
        view.navigateToWorks();
    }

    @Override
    public void release() {

    }

    @Override
    public void onDetailClick() {
        view.finishPage();
    }

    @Override
    public void onShareClick() {
        view.showShareDialog();
    }
}

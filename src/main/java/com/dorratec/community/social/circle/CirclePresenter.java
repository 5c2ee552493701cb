/*
 * Turns circle results into calls on the circle page's view. The constructor registers itself with
 * the view, and each result passed to handleCircleResult sets the header fields, the join and
 * choose buttons and the topic button. The last circle and cover URL are kept, so getCircle can
 * serve the share action and the cover is only reloaded when the avatar changes.
 */
package com.dorratec.community.social.circle;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import session.UserSession;

public class CirclePresenter implements CircleContract.Presenter {

    public Circle circle;
    public String avatarUrl;
    public CircleContract.View2 view;

    public CirclePresenter(CircleContract.View2 view) {
        this.view = view;
        // Self-registration means the view gets this presenter as soon as it is constructed.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public Circle getCircle() {
        return circle;
    }

    @Override
    public void handleCircleResult(Resource<Circle> data) {
        if (data != null && data.status == Status.SUCCESS) {
            // The more button is shown first and then hidden again below when the success result
            // has no data.
            view.showMoreButton();
            if (data.data != null) {
                circle = data.data;
                view.showAvatar(circle.getAvatar());
                view.setHotCount(NumberFormatUtils.formatCountUpperK(circle.getActivity()));
                view.setCircleName(circle.getName());
                view.setDescription(circle.getDes());
                int joinStatus = circle.getJoinStatus();
                // 0: not joined, 1: joined, otherwise: applied
                if (joinStatus == 0) {
                    // A circle not yet joined gets an enabled join button and no publish menu
                    // toggle.
                    view.setJoinEnabled(false);
                    view.setJoinTextRes(R.string.circle_add);
                    view.hideChooseButton();
                } else if (joinStatus == 1) {
                    view.hideJoinButton();
                    view.showChooseButton();
                } else {
                    // Any status other than 0 or 1 shows the applied text on a disabled button.
                    view.setJoinEnabled(true);
                    view.setJoinTextRes(R.string.circle_applied);
                    view.hideChooseButton();
                }
                view.setPublisherId(circle.getPublisher());
                // Only the circle's publisher, matched against the session's user id, sees the
                // topic button.
                if (circle.getPublisher() == UserSession.getInstance().getUserId()) {
                    view.showTopicButton();
                } else {
                    view.hideTopicButton();
                }

                // Example: the first result with avatar "a.png" differs from the initial null, so
                // the header is resized and the cover loaded; a later result with the same avatar
                // skips both.
                String painting = circle.getAvatar() == null ? "" : circle.getAvatar();
                if (!painting.equals(avatarUrl)) {
                    view.adjustHeaderHeight();
                    view.setCoverImage(circle.getAvatar());
                    avatarUrl = circle.getAvatar();
                }
            } else {
                view.hideMoreButton();
            }
        } else if (data != null && data.status == Status.ERROR) {
            // On error the join button is hidden; the error toast follows after the branch. Any
            // other status, or a null result, hides the more button.
            view.hideJoinButton();
        } else {
            view.hideMoreButton();
        }
        if (data != null && data.status == Status.ERROR) {
            view.showMessage(R.string.request_error);
        }
    }
}

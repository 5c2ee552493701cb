/*
 * Fills a circle detail view from a loaded Circle resource and handles join requests, sending
 * users who are not logged in to the login screen instead. Both paths use the view given to the
 * constructor.
 */
package com.dorratec.community.social.nearsocial.circle;

import app.resource.Resource;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import net.Callback2;

public class CirclePresenter implements CircleContract.Presenter {
    public CircleContract.CircleView view;

    @Override
    public void onCircleLoaded(Resource<Circle> resource) {
        // A null resource or a resource without data leaves the view unchanged.
        if (resource != null && resource.data != null) {
            view.showName(resource.data.getName());
            view.showDescription(resource.data.getDes());
            // Longitude is passed before latitude.
            view.updateDistance(resource.data.getLongitude(), resource.data.getLatitude());
            view.showAvatar(resource.data.getAvatar());
            int status = resource.data.getJoinStatus();
            // 0：可申请加入；1：隐藏加入按钮；其余：已申请
            if (status == 0) {
                // The applied flag and the label are set together so the button's state matches
                // its text.
                view.setJoinButtonApplied(false);
                view.showJoinStatus(R.string.circle_add);
            } else if (status == 1) {
                view.hideJoinButton();
            } else {
                view.setJoinButtonApplied(true);
                view.showJoinStatus(R.string.circle_applied);
            }
        }
    }

    @Override
    public void requestJoin(int circleId) {
        // Login is checked first, so no join call is made for a user who is not signed in.
        if (!view.isLoggedIn()) {
            view.openLogin();
        } else {
            view.joinCircle(circleId, new Callback2<String>() {
                @Override
                public void onSuccess(String body) {
                }

                @Override
                public void onError(Throwable e, int code, String message) {
                    // The error code and server message are ignored, and the user sees one fixed
                    // error string.
                    view.showMessage(R.string.request_error);
                }
            });
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    public CirclePresenter(CircleContract.CircleView mView) {
        this.view = mView;
    }
}

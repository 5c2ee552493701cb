/*
 * Turns loaded circle data into view calls and handles the join action, holding only the view it
 * was built with.
 */
package com.dorratec.community.social.nearsocial.circle;

import app.callback.RequestCallback;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import data.resource.Resource;

public class CirclePresenterImpl implements CircleContract.CirclePresenter {
    public CircleContract.CircleView view;

    public CirclePresenterImpl(CircleContract.CircleView view) {
        this.view = view;
    }


    /**
     * 已经登录时请求加入圈子
     */
    @Override
    public void joinCircle(int circleId) {
        // 如果没有登录，先登录
        if (!view.isLoggedIn()) {
            view.navigateToLogin();
            return;
        }
        // Logged-in users send the request through the view's loadCircle; any failure, whatever
        // its code or message, shows the generic request_error text.
        view.loadCircle(circleId, new RequestCallback<String>() {
            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                view.showMessage(R.string.request_error);
            }

            @Override
            public void onSuccess(String response) {
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public void onCircleLoaded(Resource<Circle> circle) {
        // A null resource or one without data leaves the view untouched.
        if (circle != null && circle.data != null) {
            view.showCircleName(circle.data.getName());
            view.showDescription(circle.data.getDes());
            view.updateDistance(circle.data.getLongitude(), circle.data.getLatitude());
            view.showAvatar(circle.data.getAvatar());
            // Status 0 enables the join button with the circle_add label, and 1 hides it. Any
            // other value, such as 2, disables the button with the circle_applied label, because
            // the dialog inverts the setJoinEnabled flag.
            int joinStatus = circle.data.getJoinStatus();
            if (joinStatus == 0) { // 未加入
                view.setJoinEnabled(false);
                view.showJoinStringRes(R.string.circle_add);
            } else if (joinStatus == 1) { // 已经加入
                view.hideJoinButton();
            } else { // 待审核
                view.setJoinEnabled(true);
                view.showJoinStringRes(R.string.circle_applied);
            }
        }
    }
}

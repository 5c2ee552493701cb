/*
 * Completes dismissCircle in CircleRepositoryImpl, which sends a quitCircle request. On success
 * one disk-executor task removes the signed-in user from the circle's local member list, sets join
 * status 0 and lowers the member count by one. Success is then reported to the caller, and errors
 * are forwarded unchanged.
 */
package app.circle.repository;

import app.callback.RequestCallback;
import app.errors.BaseNetCallback;
import session.UserSession;

import com.dorratec.net.BaseEntity;

public class CircleJoinCallback extends BaseNetCallback<BaseEntity> {

    public final CircleRepositoryImpl repository;
    public final int circleId;

    public final RequestCallback callback;

    public CircleJoinCallback(CircleRepositoryImpl repository, int circleId, RequestCallback callback) {
        super(0);
        this.repository = repository;
        this.circleId = circleId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseEntity response) {
        repository.appExecutors.diskIO().execute(() -> {
            // The current user id is read from UserSession when the task runs, not when this
            // callback was built.
            repository.userInfoLocalDataSource.removeCircleMember(circleId, UserSession.getInstance().getUserInfo().getId());
            repository.circleLocalDataSource.setJoinStatus(circleId, 0);
            repository.circleLocalDataSource.addUserCount(circleId, -1);
        });
        if (callback != null) {
            callback.onSuccess("");
        }
    }

    @Override
    public void onError(Throwable t, int errorCode, String msg) {
        if (callback != null) {
            callback.onError(t, errorCode, msg);
        }
    }
}

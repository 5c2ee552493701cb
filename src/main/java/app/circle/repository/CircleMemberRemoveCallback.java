/*
 * Completes setMemberRole in CircleRepositoryImpl, which sends removeCircleMember keyed by
 * memberId. On success one disk-executor task removes userId from the circle's local member list
 * and lowers the count by one. The caller then hears of success without waiting for that task, and
 * errors are forwarded unchanged.
 */
package app.circle.repository;

import app.callback.RequestCallback;
import app.errors.BaseNetCallback;

import com.dorratec.net.BaseEntity;

public class CircleMemberRemoveCallback extends BaseNetCallback<BaseEntity> {

    public final CircleRepositoryImpl repository;
    public final int circleId;
    public final int userId;

    public final RequestCallback callback;

    public CircleMemberRemoveCallback(CircleRepositoryImpl repository, int circleId, int userId, RequestCallback callback) {
        super(0);
        this.repository = repository;
        this.circleId = circleId;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseEntity response) {
        repository.appExecutors.diskIO().execute(() -> {
            // The local removal uses userId, while the server request was keyed by memberId, so
            // callers must pass both ids.
            repository.userInfoLocalDataSource.removeCircleMember(circleId, userId);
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

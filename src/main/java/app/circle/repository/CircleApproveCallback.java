/*
 * Completes updateCircleSetting in CircleRepositoryImpl, which sends checkJoinCircle with 1. On
 * success it marks the user as agreed, adds them to the circle's local members and raises the
 * member count by one, all on the disk executor, then reports success. Errors are passed to the
 * caller unchanged.
 */
package app.circle.repository;

import app.callback.RequestCallback;
import app.errors.BaseNetCallback;

import com.dorratec.net.BaseEntity;

public class CircleApproveCallback extends BaseNetCallback<BaseEntity> {

    public final CircleRepositoryImpl repository;
    public final int circleId;
    public final int userId;

    public final RequestCallback callback;

    /**
     * The parameter order is userId then circleId, and CircleRepositoryImpl passes them in that
     * order.
     */
    public CircleApproveCallback(CircleRepositoryImpl repository, int userId, int circleId, RequestCallback callback) {
        super(0);
        this.repository = repository;
        this.userId = userId;
        this.circleId = circleId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseEntity response) {
        // The caller's onSuccess below does not wait for this task, so it can run before these
        // writes finish.
        repository.appExecutors.diskIO().execute(() -> {
            repository.userInfoLocalDataSource.setAgree(userId, true);
            repository.userInfoLocalDataSource.addCircleMember(circleId, userId);
            repository.circleLocalDataSource.addUserCount(circleId, 1);
            // This is submitted from inside the task, so the applicant entry is removed only after
            // the agree flag, membership and count writes have run.
            repository.appExecutors.diskIO().execute(() -> repository.userInfoLocalDataSource.removeApplicant(userId));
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

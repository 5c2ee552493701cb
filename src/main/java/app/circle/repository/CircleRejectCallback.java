/*
 * Completes blockMember in CircleRepositoryImpl, which sends checkJoinCircle with 0. On success
 * the user's applicant entry is dropped locally on the disk executor, with no membership or count
 * change, and the caller is told of success. Errors pass to the caller unchanged.
 */
package app.circle.repository;

import app.callback.RequestCallback;
import app.errors.BaseNetCallback;

import com.dorratec.net.BaseEntity;

public class CircleRejectCallback extends BaseNetCallback<BaseEntity> {

    public final CircleRepositoryImpl repository;
    public final int userId;

    public final RequestCallback callback;

    public CircleRejectCallback(CircleRepositoryImpl repository, int userId, RequestCallback callback) {
        super(0);
        this.repository = repository;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseEntity response) {
        repository.appExecutors.diskIO().execute(() -> repository.userInfoLocalDataSource.removeApplicant(userId));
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

/*
 * Completes leaveCircle in CircleRepositoryImpl, which sends a dissolveCircle request. On success
 * the circle row is removed from the local store on the disk executor, and the caller is told of
 * success without waiting for that removal. Errors pass straight to the caller. With a null
 * callback both outcomes are silent, but the local removal still happens.
 */
package app.circle.repository;

import app.callback.RequestCallback;
import app.errors.BaseNetCallback;

import com.dorratec.net.BaseEntity;

public class CircleDeleteCallback extends BaseNetCallback<BaseEntity> {

    public final CircleRepositoryImpl repository;
    public final int circleId;

    public final RequestCallback callback;

    public CircleDeleteCallback(CircleRepositoryImpl repository, int circleId, RequestCallback callback) {
        super(0);
        this.repository = repository;
        this.circleId = circleId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseEntity response) {
        repository.appExecutors.diskIO().execute(() -> repository.circleLocalDataSource.removeCircle(circleId));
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

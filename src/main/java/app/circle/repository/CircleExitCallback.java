/*
 * Completes joinCircle in CircleRepositoryImpl. Once the join request succeeds, the circle's local
 * join status is set to 2 on the disk executor, and the caller is told of success without waiting
 * for that write. Errors go to the caller unchanged, and a null callback silences both outcomes.
 */
package app.circle.repository;

import app.callback.RequestCallback;
import app.errors.BaseNetCallback;

import com.dorratec.net.BaseEntity;

public class CircleExitCallback extends BaseNetCallback<BaseEntity> {

    public final CircleRepositoryImpl repository;
    public final int circleId;

    public final RequestCallback callback;

    public CircleExitCallback(CircleRepositoryImpl repository, int circleId, RequestCallback callback) {
        super(0);
        this.repository = repository;
        this.circleId = circleId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseEntity response) {
        repository.appExecutors.diskIO().execute(() -> repository.circleLocalDataSource.setJoinStatus(circleId, 2));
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

/*
 * Lazily created singleton that reports a works share to the server, sending the current user's
 * token along with the works id and an optional circle id.
 */
package app.share4;

import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.net.BaseEntity;

import app.net.ApiCallback;

import user.UserManager;

public class WorksShareManager {

    public static volatile WorksShareManager instance;

    public static WorksShareManager getInstance() {
        if (instance == null) {
            synchronized (WorksShareManager.class) {
                if (instance == null) {
                    instance = new WorksShareManager();
                }
            }
        }
        return instance;
    }

    public void shareWorks(int worksId, int circleId) {
        // The call is asynchronous and fire-and-forget. circleId 12 is sent as "12", while 0 or a
        // negative value sends null, and neither callback reports anything back.
        WorksApi.service.sharePostIncrshare(worksId, circleId > 0 ? String.valueOf(circleId) : null, getToken())
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity resp) {

                    }

                    @Override
                    public void onError(Throwable e, int errorCode, String msg) {

                    }
                });
    }

    public final String getToken() {
        return UserManager.getInstance().getToken();
    }
}

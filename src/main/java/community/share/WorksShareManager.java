/*
 * Reports a share of a work through WorksApi's sharePostIncrshare call, sending the work id, an
 * optional circle id and the current user id as a string. The call is enqueued, and both its
 * success and error callbacks are empty, so callers learn nothing of the result.
 */
package community.share;

import com.dorratec.community.data.api.community.WorksApi;
import com.dorratec.net.BaseEntity;

import app.errors.BaseNetCallback;

import session.UserSession;

/**
 * 作品分享管理类
 */
public class WorksShareManager {

    public static volatile WorksShareManager instance;

    public WorksShareManager() {
    }

    public static WorksShareManager getInstance() {
        if (instance == null) {
            synchronized (WorksShareManager.class) {
                if (instance == null) {
                    instance = new WorksShareManager(0);
                }
            }
        }
        return instance;
    }

    /**
     * A circleId of zero or less is sent as null; for example, 5 is sent as "5", while 0 sends
     * null.
     */
    public void shareWorks(int worksId, int circleId){
        WorksApi.SERVICE.sharePostIncrshare(worksId, circleId > 0 ? String.valueOf(circleId): null,getCurrentUserId()).enqueue(new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onError(Throwable throwable, int code, String error) {

            }

            @Override
            public void onSuccess(BaseEntity data) {

            }

        });
    }

    public final String getCurrentUserId() {
        return String.valueOf(UserSession.getInstance().getUserId());
    }

    public WorksShareManager(int i) {
    }

}

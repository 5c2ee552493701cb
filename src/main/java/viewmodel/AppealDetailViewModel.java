package viewmodel;

import androidx.lifecycle.ViewModel;

import app.community.request.CommunityRequests;
import app.errors.BaseNetCallback;

import com.dorratec.community.data.api.entity.AppealDetailEntity;

/**
 * The appeal detail screen's data: one request for an appeal with the approval or punishment it
 * answers. The answer comes only through the callback.
 */
public class AppealDetailViewModel extends ViewModel {
    public CommunityRequests requests = CommunityRequests.getInstance();

    public void getAppealDetail(String appealId, BaseNetCallback<AppealDetailEntity> callback) {
        requests.getAppealDetail(appealId).enqueue(callback);
    }
}

/*
 * Gives appeal screens a lifecycle-scoped entry point for submitting an appeal and loading an
 * appeal's detail. Both calls go to a community repository created once in the constructor.
 * Results arrive only through the supplied callbacks, and nothing is stored here.
 */
package community.appeal;

import androidx.lifecycle.ViewModel;

import com.dorratec.community.data.api.entity.AppealDetailEntity;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.Punish;

import java.util.List;

import app.community.support.CommunityFactory;

import app.community4.CommunityRepository;

import app.net.ApiCallback;

public class AppealViewModel extends ViewModel {
    public CommunityRepository repository;

    public AppealViewModel() {
        repository = CommunityFactory.createCommunityRepository();
    }


    public void submitAppeal(String type, Approval approval, Punish punish, String appealReason,
                             List<String> pics, ApiCallback<BaseEntity> callback) {
        // Every argument reaches the repository unchanged, and the result goes back through
        // callback.
        repository.submitAppeal(type, approval, punish, appealReason, pics, callback);
    }

    public void loadAppealDetail(String appealId, ApiCallback<AppealDetailEntity> callback) {
        // appealId and callback are passed straight through; this method neither reads nor keeps
        // the detail.
        repository.fetchAppealDetail(appealId, callback);
    }

}

package viewmodel;

import androidx.lifecycle.ViewModel;

import app.errors.BaseNetCallback;

import com.dorratec.community.data.community.AppealHelper;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.Punish;

import java.util.List;

/**
 * The appeal screen's data: sends an appeal (its reason and chosen pictures) against a punishment
 * ("punish_notice") or against an approval's verdict. The answer comes only through the callback.
 */
public class AppealViewModel extends ViewModel {

    public void submit(String type, Approval approval, Punish punish, String appealReason,
                       List<String> pics, BaseNetCallback<BaseEntity> callback) {
        AppealHelper.submitAppeal(type, approval, punish, appealReason, pics, callback);
    }
}

package app.feedback;

import android.os.Build;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.AppUtils;
import com.dorratec.net.BaseEntity;

import java.util.List;

import account.AccountRepository;
import app.callback.RequestCallback;
import app.database.StringListConverter;
import app.net.ApiCallback;

/**
 * Sends one feedback (site/add_feedback) for FeedbackServiceImpl: the module (the feedback's type),
 * the text and the pictures' addresses joined into one field, with the user, the phone and the app
 * version. The answer's text reaches the callback on success, the server's code on failure.
 */
public final class FeedbackApi {

    private FeedbackApi() {
    }

    public static void submitFeedback(String module, String content, List<String> images,
                                      RequestCallback<String> callback) {
        AccountRepository account = AccountRepository.getInstance();
        UserInfo user = account.getUser();
        String name = user == null ? "" : user.getNickname();
        com.dorratec.zyplay.app.api.FeedbackApi.INSTANCE.addFeedback(module, content, StringListConverter.join(images),
                account.getUserId(), name, "", Build.MODEL, AppUtils.getVersionName(), Build.VERSION.RELEASE, "")
                .enqueue(new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity result) {
                        callback.onSuccess(result.errmsg);
                    }

                    @Override
                    public void onError(Throwable throwable, int code, String message) {
                        callback.onError(throwable, code, message);
                    }
                });
    }
}

/*
 * Singleton that builds a Retrofit call to submit user feedback. The call carries the feedback
 * type, description and joined image list, the session user's id and nickname, the device model,
 * the OS release and an app version string. The caller executes or enqueues the returned call.
 */
package app.repository2;

import android.os.Build;

import com.dorratec.common.util.AppUtils;
import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.api.FeedbackApi;

import session.UserSession;
import app.database.StringListConverter;
import appcontext.AppContextHolder;

import java.util.List;

import retrofit2.Call;

public class FeedbackRepository {
    public FeedbackRepository() {
    }

    public static FeedbackRepository getInstance() {
        if (instance == null) {
            synchronized (FeedbackRepository.class) {
                if (instance == null) {
                    instance = new FeedbackRepository();
                }
            }
        }
        return instance;
    }

    public static volatile FeedbackRepository instance;

    public final int getUserId() {
        // Reads the user from UserSession on each call, so a user must be present in the session
        // when feedback is submitted.
        return UserSession.getInstance().getUser().getId();
    }

    public final String getNickname2() {
        return UserSession.getInstance().getUser().getNickname();
    }
    public final String getDeviceModelInfo(){
        // Formats the app's version name followed by its version code in parentheses, both read
        // from the application context.
        return AppUtils.getVersionName(AppContextHolder.getInstance().getContext())+"("+AppUtils.getVersionCode(AppContextHolder.getInstance().getContext())+")";
    }

    public Call<BaseEntity> submitFeedback(String feedbackType, String desc, List<String> images) {

        // The image list is collapsed into one string by StringListConverter, and the two empty
        // strings fill fixed argument slots of the feedback request.
        return FeedbackApi.INSTANCE.addFeedback(feedbackType, desc, StringListConverter.join(images), getUserId(),
                getNickname2(),"", android.os.Build.MODEL,getDeviceModelInfo(),String.valueOf(Build.VERSION.RELEASE),"");

    }
}

/*
 * Runnable that uploads each non-empty local picture path through UploadManager, then submits the
 * feedback type, description and upload results through FeedbackRepository, waiting synchronously
 * for the response. Every outcome reaches netCallback on the main thread: onSuccess with the
 * server message for a success code, onError with the server's code and message for any other
 * code, and onError with code 1 for an empty body or any thrown exception. run blocks on the
 * uploads and on execute(), so it must not run on the main thread.
 */
package app.device2;

import android.text.TextUtils;

import user.UserManager;

import app.repository2.FeedbackRepository;

import com.dorratec.common.util.AppExecutors;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.net.BaseEntity;

import callback.Callback2;

import app.upload.UploadManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FeedbackSubmitTask implements Runnable {

    public static final String TAG = "FeedbackSumitTask";

    public FeedbackRepository api;

    public String feedbackType;
    public String feedbackDesc;

    public List<String> feedbackPics;

    public Callback2<String> netCallback;

    public FeedbackSubmitTask(String feedbackType, String feebackDes, List<String> feedbackPics, Callback2<String> netCallback) {
        this.api = FeedbackRepository.getInstance();
        this.feedbackType = feedbackType;
        this.feedbackDesc = feebackDes;
        this.feedbackPics = feedbackPics;
        this.netCallback = netCallback;
    }

    @Override
    public void run() {
        try {
            List<String> uploadPics = new ArrayList<>();
            // If getUserInfo returns null, the resulting NullPointerException is caught below and
            // reported as an exception.
            int uid = UserManager.getInstance().getUserInfo().getId();
            for (String path : feedbackPics) {
                // TextUtils.isEmpty also rejects null, so skipped entries make uploadPics shorter
                // than feedbackPics.
                if (!TextUtils.isEmpty(path)) {
                    // Keys take the form uid-index-time.jpg, e.g. user 42 and the third picture
                    // give 42-2-<formatted time>.jpg; indexOf returns the first match, so
                    // duplicate paths share an index.
                    String uploadKey = uid + "-" + feedbackPics.indexOf(path) +
                            "-" + TimeFormatter.format(System.currentTimeMillis()) + ".jpg";
                    // An exception from any upload aborts the whole submission and goes to the
                    // catch block.
                    String upload = UploadManager.getInstance().upload(uploadKey, path, null);
                    uploadPics.add(upload);
                }
            }
            // execute() runs the Retrofit call on this thread and blocks until the response
            // arrives.
            Response<BaseEntity> baseEntityResponse = api.submitFeedback(feedbackType, feedbackDesc, uploadPics).execute();
            final BaseEntity requestResult = baseEntityResponse.body();
            // A non-null body is judged by errcode alone; the HTTP status matters only when
            // Retrofit returns no body, e.g. a 500 reports "HTTP 500".
            if (requestResult != null && requestResult.errcode == BaseEntity.CODE_SUCCESS) {
                AppExecutors.getInstance().getMainThread().execute(() -> onSubmitSuccess(requestResult));
            } else if (requestResult != null){
                AppExecutors.getInstance().getMainThread().execute(() -> onSubmitFailure(requestResult));
            } else {
                final Exception httpError = new Exception("HTTP " + baseEntityResponse.code());
                AppExecutors.getInstance().getMainThread().execute(() -> onSubmitException(httpError));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppExecutors.getInstance().getMainThread().execute(() -> onSubmitException(e));
        }
    }

    private void onSubmitSuccess(BaseEntity requestResult) {
        netCallback.onSuccess(requestResult.errmsg);
    }


    private void onSubmitFailure(BaseEntity requestResult) {
        // A fresh Exception without a message is passed; the server's code and message carry the
        // detail.
        netCallback.onError(new Exception(), requestResult.errcode, requestResult.errmsg);
    }

    private void onSubmitException(Exception e) {
        // Both exceptions and empty bodies are reported with code 1 and a fixed message.
        netCallback.onError(e, 1, "异常");
    }

}

/*
 * Submits user feedback with optional images. The non-empty image paths are uploaded one after
 * another to OSS, the returned URLs are gathered in order, and the feedback request is then sent
 * with them on an io thread. The server's reply reaches the callback on the main thread, through
 * notifyResult on success or notifyError on any failure along the chain.
 */
package app.stabilizer.connect;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import session.UserSession;
import app.callback.RequestCallback;
import app.repository2.FeedbackRepository;

import com.dorratec.net.BaseEntity;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 上传反馈信息
 */
public class FeedbackService {

    public static boolean isNotEmpty(String url) {
        return !TextUtils.isEmpty(url);
    }

    public static ObservableSource<String> secondOf(Pair<String, String> result) {
        return Observable.just(result.second);
    }

    @SuppressLint({"CheckResult"})
    public static void submitFeedback(String feedbackType, String feedbackDes, List<String> urls, RequestCallback<String> callback) {
        // User id and token are read on the calling thread at call time, before the chain moves to
        // io.
        int uid = UserSession.getInstance().getUser().getId();
        String token = UserSession.getInstance().getToken();
        // A null list counts as empty, so the feedback still goes out with no images; concatMap
        // keeps upload order equal to path order.
        Observable.fromIterable(urls == null ? new ArrayList<String>() : urls)

                .filter((Predicate<String>) new NonEmptyStringPredicate(0)).concatMap(url -> uploadImage(uid, token, url))

                .toList().map(ossUrls -> requestFeedback(feedbackType, feedbackDes, ossUrls))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(entity -> notifyResult(callback, entity), throwable -> notifyError(callback, throwable));

    }

    public static void notifyError(RequestCallback<String> callback, Throwable error) {
        if (callback != null) {
            callback.onError(error, 1, "异常");
        }
    }

    public static void notifyResult(RequestCallback<String> callback, BaseEntity result) {
        // A non-success code reaches onError with the server's code and message, paired with a
        // placeholder exception.
        if (result.errcode == BaseEntity.CODE_SUCCESS) {
            if (callback != null) {
                callback.onSuccess(result.errmsg);
            }
        } else if (callback != null) {
            callback.onError(new Exception(), result.errcode, result.errmsg);
        }
    }

    @Nullable
    public static BaseEntity requestFeedback(String feedbackType, String feedbackDes, List<String> urls) throws IOException {
        FeedbackRepository repository = FeedbackRepository.getInstance();
        // execute runs the call synchronously, on the io scheduler the chain has already moved to.
        Response<BaseEntity> response = repository.submitFeedback(feedbackType, feedbackDes, urls).execute();
        return response.body();
    }

    public static Observable<String> uploadImage(int uid, String token, String path) {
        String name0 = OssUtil.generateOssFileName(".jpg", uid);
        // lastOrError keeps only the final emission of the upload and fails the chain if none
        // arrives; that pair's second string becomes the uploaded URL.
        return OssManager.upload(uid, token, Scene.FEEDBACK, name0, path)
                .lastOrError().flatMapObservable(new PairSecondMapper(0));
    }
}

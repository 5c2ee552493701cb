/*
 * Submits user feedback with optional pictures: each picture path is uploaded to OSS, the
 * resulting URLs are collected, and one feedback request is posted. sendFeedbackWithImages runs
 * the chain on an IO thread and reports success or failure to the DataCallback on the main thread,
 * using the public static helpers as its steps.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dorratec.net.BaseEntity;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import callback.DataCallback;

import io.ApiClient;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import account.UserSession;

public class FeedbackUploader {

    public static ObservableSource uploadPicture(int userId, @NonNull String token, @NonNull String picture)
            throws Exception {

        return uploadImage(userId, token, picture);
    }

    /**
     * Arguments pass by position, so the feedbackType from sendFeedbackWithImages arrives here as
     * desc and goes first to the API.
     */
    public static BaseEntity submitFeedback(String desc, String title, List<String> pictureUrls)
            throws Exception {
        return postFeedback(desc, title, pictureUrls);
    }

    public static void notifyEntity(DataCallback<String> netCallback, BaseEntity entity) throws Exception {
        handleEntity(netCallback, entity);
    }

    public static void notifyError(DataCallback<String> netCallback, Throwable e) throws Exception {
        handleError(netCallback, e);
    }

    @SuppressLint("CheckResult")
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void sendFeedbackWithImages(String feedbackType, String feedbackDes, List<String> feedbackPics,
                                              DataCallback<String> netCallback) {
        // A null list is treated as empty, so feedback is still posted with no picture URLs.
        if (feedbackPics == null) {
            feedbackPics = new ArrayList<>();
        }

        // User id and token are read once on the calling thread and captured for every upload.
        int userId = UserSession.getInstance().getUser().getId();
        String token = UserSession.getInstance().getToken();

        // Empty paths are dropped; concatMap uploads one at a time so URLs keep the input order;
        // toList waits for all before the single submit, and any upload error skips the submit and
        // reaches notifyError.
        Observable.fromIterable(feedbackPics)
                .filter(FeedbackUploader::isNotEmpty)
                .concatMap((Function<String, ObservableSource<String>>) pictureUrl -> uploadPicture(userId, token
                        , pictureUrl))
                .toList()
                .map((Function<List<String>, BaseEntity>) pictureUrls ->
                        submitFeedback(feedbackType, feedbackDes, pictureUrls))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<BaseEntity>) entity -> notifyEntity(netCallback, entity),
                        throwable -> notifyError(netCallback, throwable));
    }

    public static boolean isNotEmpty(String pictureUrl) throws Exception{
        return !TextUtils.isEmpty(pictureUrl);
    }

    @Nullable
    public static BaseEntity postFeedback(String feedbackType, String feedbackDes, List<String> pictureUrls) throws IOException {
        // Blocking call, run on the IO thread by the chain; body() is null when the HTTP response
        // is not successful.
        return ApiClient.get().submitFeedback(feedbackType, feedbackDes, pictureUrls).execute().body();
    }

    public static void handleError(DataCallback<String> netCallback, Throwable throwable) {
        if (netCallback != null) {
            netCallback.onError(throwable, 1, "异常");
        }
    }

    public static void handleEntity(DataCallback<String> netCallback, BaseEntity entity) {
        // errcode 0 passes errmsg to onSuccess; any other code goes to onError with a new
        // Exception plus the server's code and message.
        if (entity.errcode == 0) {
            if (netCallback != null) {
                netCallback.onSuccess(entity.errmsg);
            }
        } else {
            if (netCallback != null) {
                netCallback.onError(new Exception(), entity.errcode, entity.errmsg);
            }
        }
    }

    public static Observable<String> uploadImage(int userId, @NonNull String token, @NonNull String pictureUrl) {
        String fileName = OssUtil.generateOssFileName(".jpg", userId);
        // lastOrError keeps only the final emission of the upload, failing if there is none; that
        // pair's second value becomes the URL for this picture.
        return OssManager.upload(userId, token, Scene.FEEDBACK, fileName, pictureUrl)
                .lastOrError()
                .flatMapObservable((Function<Pair<String, String>, ObservableSource<String>>) pair ->
                        Observable.just(pair.second));
    }

}

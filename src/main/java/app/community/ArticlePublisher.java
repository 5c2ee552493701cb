/*
 * Publishes a rich-text article to a circle in the background and keeps a stored PublishWorks row
 * in step with it. The row is saved in the publishing state first. Then the cover and each image
 * item are uploaded to object storage, and the resulting item list is turned into JSON. Finally
 * the title, cover result and content JSON are posted to the community API. Every upload step
 * writes a new percent into the same PublishWorks instance and persists it. The server reply, or
 * any error, then leaves the row marked as succeeded or failed.
 */
package app.community;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import app.muxer.Logger;

import com.google.gson.Gson;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.net.BaseEntity;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor.EditData;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import account.AccountManager2;

import session.UserSession;

import api.CommunityService;

import app.community4.PublishWorksDao;

import retrofit2.Call;

import report.ErrorReporter;

public class ArticlePublisher {
    public static final String TAG = "PublishArticleTask";

    @SuppressLint("CheckResult")
    @WorkerThread
    public static void publishArticle(int circleId, String articleTitle, String cover, List<EditData> editDataList) {
        // The row starts in the publishing state at 0 percent and is reused by every later step,
        // so all progress and state changes land on this one object.
        PublishWorks info = new PublishWorks(cover, articleTitle, editDataList, PublishState.STATE_PUBLISHING, 0, circleId, 1);
        // Counted once, before any upload starts, so cover progress and item progress divide by
        // the same total.
        int imageCount = countImages(editDataList);
        // zipWith pairs the single cover result with the single content JSON, so the post waits
        // for both. An error in any step goes to PublishWorksConsumer with the same info. The
        // Disposable from subscribe is discarded, which is why CheckResult is suppressed.
        Observable.just(info)
                .doOnNext(ArticlePublisher::persistWorks)
                .flatMap(new CoverUploadFunction(imageCount, circleId, cover))
                .zipWith(uploadEditImages(editDataList, info, imageCount, circleId), Pair::create)
                .map(pair -> ArticlePublisher.postArticle(circleId, articleTitle, pair))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(entity -> ArticlePublisher.onPublishResult(info, entity), new PublishWorksConsumer(info));
    }

    /**
     * Each write goes through the DAO; only a success state also asks the DAO to refresh.
     */
    public static void persistWorks(PublishWorks info) {
        PublishWorksDao.getInstance().update(info);
        if (info.getState() == PublishState.STATE_SUCCESS) {
            PublishWorksDao.getInstance().refresh();
        }
    }

    /**
     * Sends the file with the signed-in user's id and token under the circle-post scene. The
     * stream emits (fraction, string) pairs, and callers keep only the string of the last pair.
     */
    public static Observable<Pair<Float, String>> uploadFile(String ossPath, String filePath) {
        return OssManager.upload(UserSession.getInstance().getUser().getId(), UserSession.getInstance().getToken(),
                Scene.CIRCLE_POST, ossPath, filePath);
    }

    /**
     * lastOrError reduces the stream to the final pair, and fails if the upload emitted nothing.
     */
    public static Observable<String> uploadCover(PublishWorks info, int imageCount, int circleId, String coverPath) {
        Observable<Pair<Float, String>> observable = uploadFile(OssUtil.generateOssFileName(".jpg", circleId, "cover"), coverPath);
        return observable
                .doOnNext(pair -> reportCoverFraction(imageCount, info, pair))
                .doOnComplete(() -> reportCountProgress(imageCount, info))
                .lastOrError()
                .flatMapObservable(pair -> Observable.just(pair.second));
    }

    /**
     * When the cover is the only image (imageCount 1), the upload fraction drives the percent
     * directly: 0.42 becomes 42.
     */
    private static void reportCoverFraction(int imageCount, PublishWorks info, Pair<Float, String> pair) {
        if (imageCount == 1) {
            updateProgress(info, (int) (100 * pair.first));
        }
    }

    /**
     * When there are more images, the whole cover counts as one step: with imageCount 4, the
     * percent becomes 100 / 4 = 25.
     */
    private static void reportCountProgress(int imageCount, PublishWorks info) {
        if (imageCount != 1) {
            updateProgress(info, (int) (100f / imageCount));
        }
    }

    public static Observable<String> uploadEditImages(List<EditData> editDataList, PublishWorks info, int imageCount, int circleId) {
        // A null or empty list posts "" as the content, not an empty JSON array.
        if (editDataList == null || editDataList.isEmpty()) {
            return Observable.just("");
        }
        // Single-element array so the lambdas can mutate the shared counter. It starts at 1
        // because the cover is the first step; concatMap uploads items one by one, in list order.
        int[] current = {1};
        return Observable.fromIterable(editDataList)
                .concatMap(editData -> uploadEditItem(info, imageCount, circleId, current, editData))
                .toList()
                .toObservable()
                .map(ArticlePublisher::toJson);
    }

    /**
     * Returns 1 plus the number of items with a non-empty path; a null list gives 1. Example:
     * three items, two of them with paths, gives 3.
     */
    public static int countImages(List<EditData> editDataList) {
        int imageCount = 1; // cover
        if (editDataList != null) {
            for (EditData editData : editDataList) {
                if (!TextUtils.isEmpty(editData.path)) {
                    imageCount++;
                }
            }
        }
        return imageCount;
    }

    /**
     * Every progress update also forces the state back to publishing before persisting.
     */
    public static void updateProgress(PublishWorks info, int progress) {
        info.setState(PublishState.STATE_PUBLISHING);
        info.setPercent(progress);
        persistWorks(info);
    }

    // Text items pass through unchanged; image items are uploaded first
    public static Observable<EditData> uploadEditItem(PublishWorks info, int imageCount, int circleId, int[] current, EditData editData) {
        // Text is checked first, so an item with text is passed on unchanged. An item with neither
        // text nor path is dropped from the output list.
        if (!TextUtils.isEmpty(editData.text)) {
            return Observable.just(editData);
        }
        if (TextUtils.isEmpty(editData.path)) {
            return Observable.empty();
        }
        // After upload, the item is replaced by a new EditData built from "" and the uploaded
        // string.
        Observable<Pair<Float, String>> observable = uploadFile(OssUtil.generateOssFileName(".jpg", circleId), editData.path);
        return observable
                .doOnComplete(() -> advanceImageProgress(current, imageCount, info))
                .lastOrError().flatMapObservable(pair -> Observable.just(new EditData("", pair.second)));
    }

    private static void advanceImageProgress(int[] current, int imageCount, PublishWorks info) {
        // Pre-increments before dividing. With imageCount 3, the first image moves current from 1
        // to 2 (66), and the second moves it to 3 (100).
        int progress = (int) (++current[0] * 100f / imageCount);
        updateProgress(info, progress);
    }

    private static String toJson(List<EditData> editData) {
        return new Gson().toJson(editData);
    }

    @Nullable
    public static BaseEntity postArticle(int circleId, String articleTitle, Pair<String, String> content) throws IOException {
        // execute() blocks the IO thread. An IOException becomes an error in the Rx chain, and a
        // response without a body returns null.
        Call<BaseEntity> call = CommunityService.getInstance().publishArticle(circleId, articleTitle, content.first, content.second);
        return call.execute().body();
    }

    public static void onPublishResult(PublishWorks info, BaseEntity value) {
        // On failure the row is marked failed, and the code is passed to the token-validity check.
        // Three specific codes are also reported with the server message and punish field. Both
        // branches end by persisting the row.
        if (value.errcode == BaseEntity.CODE_SUCCESS) {
            info.setState(PublishState.STATE_SUCCESS);
        } else {
            Logger.log(TAG, "createPublishVideo Failed");
            info.setState(PublishState.STATE_FAILED);
            AccountManager2.getInstance().isTokenInvalid(value.errcode);
            int errcode = value.errcode;
            if (10184 == errcode
                    || 10185 == errcode
                    || 10081 == errcode) {
                ErrorReporter.report(886, errcode, value.errmsg, value.punish);
            }
        }
        persistWorks(info);
    }

    public static void markFailed(PublishWorks info) {
        info.setState(PublishState.STATE_FAILED);
        persistWorks(info);
    }
}

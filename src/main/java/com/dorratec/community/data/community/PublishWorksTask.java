/*
 * Publishes one user work: it marks the record as publishing, makes a cover image if none exists,
 * uploads cover and work file to OSS, calls the publish API and finally marks the record succeeded
 * or failed. Each step writes its result (cover path, cover URL, file URL, progress) into the same
 * PublishWorks, and state changes are persisted through PublishWorksDao. A step is skipped when
 * its result is already present, so publishing an earlier failed work again resumes after the last
 * finished step. Errors become PublishExceptions with a ReasonCode, which handleError turns into a
 * failed state plus a PublishLogManager failure record.
 */
package com.dorratec.community.data.community;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.image.Images;
import com.dorratec.net.BaseEntity;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.exception.ClientError;
import com.dorratec.sdk.oss.exception.OssException;
import com.dorratec.sdk.oss.exception.ServiceError;
import com.dorratec.sdk.oss.util.OssUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.List;

import account.AccountRepository;

import app.common2.AppInfo;

import app.community.request.CommunityRequests;

import app.community4.PublishWorksDao;

import app.repository3.ShareUrls;

import community.api.CommunityApi2;

import session.UserSession;

import report.ReportTracker;

import appcontext.AppContextHolder;

import retrofit2.Call;

public class PublishWorksTask {

    /**
     * Message prefixes for PublishException; the text ends up inside the reason JSON of the
     * failure log.
     */
    public static final String PUBLISH_API_FAILED_TEXT = "发布作品接口失败";
    public static final String COVER_CREATE_FAILED_TEXT = "制作封面图失败";
    public static final String COVER_SAVE_FAILED_TEXT = "保存封面图到本地失败";
    public static final String OSS_ACCESS_FAILED_TEXT = "访问阿里云失败";
    public static final String OSS_RETURNED_ERROR_TEXT = "阿里云返回了错误消息";


    /**
     * Carries the ReasonCode that handleError copies into the failure log; any other Throwable is
     * logged as OTHER.
     */
    public static class PublishException extends Exception {
        PublishLogManager.ReasonCode reasonCode;

        public PublishException(String message, @NonNull PublishLogManager.ReasonCode reasonCode) {
            super(message);
            this.reasonCode = reasonCode;
        }

        @NonNull
        @Override
        public String toString() {
            return "PublishException{" +
                    "message='" + getMessage() + '\'' +
                    ", reasonCode=" + reasonCode +
                    '}';
        }
    }

    /**
     * The publish API call blocks, hence the worker-thread annotation.
     */
    @SuppressLint("CheckResult")
    @WorkerThread
    public static void publish(@NonNull final PublishWorks mPublishWorks) {
        // The local works id doubles as the server post id and as the number in the share URL.
        final String postID = String.valueOf(mPublishWorks.getWorksId());
        final int userId = UserSession.getInstance().getUser().getId();
        // Generated once, so the local cover file and its OSS object share the same name.
        final String smallFileName = OssUtil.generateOssFileName(".jpg");

        Observable.just(mPublishWorks)
                .doOnNext(works -> startPublish(works))
                .flatMap(works -> {
                    if (TextUtils.isEmpty(works.getCoverPath())) {
                        return createCoverImage(works, smallFileName);
                    } else {
                        return Observable.just(works);
                    }
                })
                .flatMap(works -> {
                    if (TextUtils.isEmpty(works.getSmallImgUrl())) {
                        return uploadCover(userId, smallFileName, works);
                    } else {
                        return Observable.just(works);
                    }
                })
                .flatMap(works -> {
                    String fileUrl = works.getFileUrl();
                    // A non-empty value that is not an http URL is reused by uploadFile as the OSS
                    // object name.
                    if (TextUtils.isEmpty(fileUrl) || !fileUrl.startsWith("http")) {
                        return uploadFile(works, userId);
                    } else {
                        return Observable.just(works);
                    }
                })
                .map(works -> publishWorksSync(postID, works))
                .subscribe(result -> handlePublishResult(mPublishWorks, postID, result),
                        throwable -> onPublishError(postID, mPublishWorks, throwable));
    }

    public static void onPublishError(String postID, PublishWorks mPublishWorks, Throwable throwable) {
        handleError(throwable, postID, mPublishWorks);
    }

    @Nullable
    public static BaseEntity publishWorks(@NonNull final PublishWorks mPublishWorks, String postID) throws PublishException {
        try {
            // 发布
            String[] urls = new String[2];
            urls[0] = mPublishWorks.getSmallImgUrl(); // 封面照
            urls[1] = mPublishWorks.getFileUrl(); // 作品文件
            Call<BaseEntity> pubCall = CommunityRequests.getInstance().publishWorks(
                    postID,
                    urls,
                    mPublishWorks.getWorksDes(),
                    mPublishWorks.getFileDuration(),
                    joinTags(mPublishWorks.getTags()),
                    joinTags(mPublishWorks.getDevices()),
                    mPublishWorks.getActiveId(),
                    mPublishWorks.getThemeId(),
                    mPublishWorks.getCircleId(),
                    mPublishWorks.getAddress());
            BaseEntity resp = pubCall.execute().body();
            return resp;
        } catch (Exception e) {
            throw new PublishException(PUBLISH_API_FAILED_TEXT + e, PublishLogManager.ReasonCode.NETWORK_ERROR);
        }
    }

    public static void handleError(Throwable throwable, String postID, PublishWorks mPublishWorks) {
        if (throwable instanceof PublishException) {
            PublishException publishException = (PublishException) throwable;
            markFailed(postID, publishException.getMessage(), publishException.reasonCode, mPublishWorks);
        } else {
            markFailed(postID, throwable.getMessage(), PublishLogManager.ReasonCode.OTHER, mPublishWorks);
        }
    }

    /**
     * On success the circle report runs before the share URL is set and the state saved; a
     * circleId of -1 skips the circle report.
     */
    public static void handlePublishResult(PublishWorks mPublishWorks, String postID, BaseEntity resp) {
        if (resp.errcode == BaseEntity.CODE_SUCCESS) {
            if (mPublishWorks.getCircleId() != -1) {
                reportToCircle(mPublishWorks);
            }
            // 生成 url 并存在本地
            mPublishWorks.setPostUrl(ShareUrls.getWorksShareUrl(Integer.parseInt(postID)));
            markSuccess(mPublishWorks);
        } else {
            int errcode = resp.errcode;
            // Passes the errcode to the account repository's token check before the failure is
            // recorded.
            AccountRepository.getInstance().isTokenInvalid(errcode);
            // Only these three errcodes additionally send errmsg and punish to ReportTracker.
            if (10184 == errcode
                    || 10185 == errcode
                    || 10081 == errcode) {
                // 上报
                ReportTracker.report(886, errcode, resp.errmsg, resp.punish);
            }
            markFailed(postID, PUBLISH_API_FAILED_TEXT + " " + resp.errcode + " " + resp.errmsg,
                    PublishLogManager.ReasonCode.API_FAILED, mPublishWorks);
        }
    }


    /**
     * Joins with commas and no spaces, e.g. [a, b, c] gives "a,b,c"; null or empty input gives
     * null rather than an empty string.
     */
    public static String joinTags(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            builder.append(tags.get(i));
            if (i != tags.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Builds the cover from the work file: decode, scale with the 600 argument, then save as JPEG
     * at quality 100 into the cache directory under smallFileName.
     */
    public static Observable<PublishWorks> createCoverImage(PublishWorks mPublishWorks, String smallFileName) {
        Bitmap scale;
        try {
            Bitmap bitmap = Images.loadBitmap(AppContextHolder.getInstance().getContext(), mPublishWorks.getFilePath());
            scale = BitmapUtil.scale(bitmap, 600);
        } catch (Exception e) {
            e.printStackTrace();
            // Decode or scale failures abort the chain with OTHER before any file is written.
            return Observable.error(new PublishException(COVER_CREATE_FAILED_TEXT + e, PublishLogManager.ReasonCode.OTHER));
        }
        File file = new File(FileUtil.getCacheDir(), smallFileName);
        int i = BitmapUtil.saveBitmap(scale, Bitmap.CompressFormat.JPEG, 100, file.getPath());
        if (0 == i) {//成功
            mPublishWorks.setCoverPath(file.getPath());
        }
        // coverPath was empty on entry, so it is still empty here exactly when the save did not
        // return 0.
        if (TextUtils.isEmpty(mPublishWorks.getCoverPath())) {
            return Observable.error(new PublishException(COVER_SAVE_FAILED_TEXT, PublishLogManager.ReasonCode.OTHER));
        }
        return Observable.just(mPublishWorks);
    }


    /**
     * The current URLs go into the log, so a failure after the cover upload still records the
     * cover URL.
     */
    public static void markFailed(String postID, String message, PublishLogManager.ReasonCode reasonCode, PublishWorks mPublishWorks) {
        mPublishWorks.setState(PublishState.STATE_FAILED);
        PublishWorksDao.getInstance().update(mPublishWorks);
        reportFailureWithUrls(postID, message, reasonCode, mPublishWorks.getSmallImgUrl(), mPublishWorks.getFileUrl());
    }

    public static void startPublish(PublishWorks mPublishWorks) {
        markPublishing(mPublishWorks);
    }

    /**
     * Also called for each upload progress event, so the stored percent follows the upload.
     */
    public static void markPublishing(PublishWorks mPublishWorks) {
        mPublishWorks.setState(PublishState.STATE_PUBLISHING);
        PublishWorksDao.getInstance().update(mPublishWorks);
    }

    public static BaseEntity publishWorksSync(String postID, PublishWorks mPublishWorks) throws PublishException {
        return publishWorks(mPublishWorks, postID);
    }

    /**
     * State is saved, the publish count raised by 1, the row inserted, and the DAO refreshed after
     * the calling thread sleeps 200 ms; an interrupt cuts the pause short but the refresh still
     * runs.
     */
    public static void markSuccess(PublishWorks mPublishWorks) {
        //发布成功
        mPublishWorks.setState(PublishState.STATE_SUCCESS);
        PublishWorksDao.getInstance().update(mPublishWorks);
        //上传成功，用户发布作品数量加1
        UserSession.getInstance().updatePublishCount(1);
        //插入发布成功的作品
        PublishWorksDao.getInstance().insert(mPublishWorks);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        PublishWorksDao.getInstance().refresh();
    }

    public static void onPublishResponse(PublishWorks mPublishWorks, String postID, BaseEntity resp) {
        handlePublishResult(mPublishWorks, postID, resp);
    }

    public static void reportToCircle(PublishWorks mPublishWorks) {
        // The address is used only when it splits into exactly three comma-separated parts, and
        // only the first two are sent, e.g. "a,b,c" gives a and b; otherwise both are null.
        String[] addr = null, addr2;
        if (!TextUtils.isEmpty(mPublishWorks.getAddress())
                && (addr2 = TextUtils.split(mPublishWorks.getAddress(), ",")) != null && addr2.length == 3) {
            addr = new String[]{addr2[0], addr2[1]};
        }
        try {
            CommunityApi2.getInstance()
                    .publishVideo(
                            mPublishWorks.getWorksDes(),
                            mPublishWorks.getFileUrl(),
                            mPublishWorks.getCircleId(),
                            addr != null ? addr[0] : null,
                            addr != null ? addr[1] : null,
                            mPublishWorks.getWorksId(),
                            joinTags(mPublishWorks.getTags()),
                            joinTags(mPublishWorks.getDevices()))
                    .execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For failures with no work at hand: no post id and empty URLs.
     */
    public static void reportFailure(String message, PublishLogManager.ReasonCode reasonCode) {
        reportFailureWithUrls(null, message, reasonCode, "", "");
    }

    public static void reportFailureWithUrls(@Nullable String postID, String message, PublishLogManager.ReasonCode reasonCode, String smallFileUrl, String fileUrl) {
        String reason = buildReasonJson(message);
        String userId = null;
        // userId stays null when nobody is logged in.
        if (UserSession.getInstance().isLogin()) {
            userId = String.valueOf(UserSession.getInstance().getUser().getId());
        }
        String phoneId = AppInfo.phoneId;
        String versionName = AppInfo.versionName;
        PublishLogManager.getInstance().recordPublishFailure(userId, postID, phoneId, reason, reasonCode, smallFileUrl, fileUrl, versionName);
    }

    /**
     * Builds {"brand":...,"model":...,"reason":message}; the "" + prefix turns a null brand into
     * the text null.
     */
    public static String buildReasonJson(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("brand", "" + Build.BRAND);
        json.addProperty("model", Build.MODEL);
        json.addProperty("reason", message);
        return json.toString();
    }

    /**
     * OssManager.upload emits pairs whose second element is the uploaded URL; only the last pair
     * is used. An upload that emits nothing fails in lastOrError, after the error mapper, and so
     * ends as OTHER.
     */
    public static Observable<PublishWorks> uploadCover(int userId, String smallFileName, PublishWorks mPublishWorks) {
        return OssManager.upload(userId, UserSession.getInstance().getToken(),
                Scene.SHARE, smallFileName, mPublishWorks.getCoverPath())
                .onErrorResumeNext(ossErrorMapper(false))
                .lastOrError()
                .flatMapObservable(pair -> {
                    mPublishWorks.setSmallImgUrl(pair.second);
                    return Observable.just(mPublishWorks);
                });
    }

    public static Observable<PublishWorks> uploadFile(PublishWorks mPublishWorks, int userID) {
        String ossFileName;
        // A new object name is generated only when no fileUrl is stored; otherwise the stored
        // value is reused as the object name.
        if (TextUtils.isEmpty(mPublishWorks.getFileUrl())) {
            final String filePath = mPublishWorks.getFilePath();
            // Content URIs take the extension from the resolved file name, plain paths from the
            // path itself; both fall back to jpg, and e.g. mp4 becomes ".mp4".
            String ext = FileUtils2.isContentUri(filePath) ?
                    FileUtils2.getExtensionOrDefault(FileUtils2.getFileExtension(FileUtils2.getFileNameFromUri(Uri.parse(filePath))), "jpg") :
                    FileUtils2.getExtensionOrDefault(FileUtils2.getFileExtension(filePath), "jpg");
            if (TextUtils.isEmpty(ext)) {
                ext = "jpg";
            }
            ext = "." + ext;
            ossFileName = OssUtil.generateOssFileName(ext);
        } else {
            ossFileName = mPublishWorks.getFileUrl();
        }
        return OssManager.upload(userID, UserSession.getInstance().getToken(),
                Scene.SHARE, ossFileName, mPublishWorks.getFilePath())
                .onErrorResumeNext(ossErrorMapper(true))
                .doOnNext(pair -> {
                    // The first element is scaled by 100 and truncated, e.g. 0.426 gives 42.
                    mPublishWorks.setPercent((int) (pair.first * 100));
                    markPublishing(mPublishWorks);
                })
                .lastOrError()
                .flatMapObservable(pair -> {
                    mPublishWorks.setFileUrl(pair.second);
                    return Observable.just(mPublishWorks);
                });
    }

    @NonNull
    public static Function<Throwable, ObservableSource<Pair<Float, String>>> ossErrorMapper(boolean isVideo) {
        return ((Function<Throwable, ObservableSource<Pair<Float, String>>>) throwable -> {
            OssException exception = (OssException) throwable;
            String type = isVideo ? "video" : "titlePage";
            switch (exception.exceptionType) {
                case 2: // 客户端异常
                    String message = buildClientErrorMessage(type, exception.getMessage(), exception.clientError);
                    return Observable.error(new PublishException(message, PublishLogManager.ReasonCode.NETWORK_ERROR));
                case 3: // 服务端异常
                    // Service errors are the only case whose ReasonCode depends on which upload
                    // failed.
                    PublishLogManager.ReasonCode reasonCode = isVideo ? PublishLogManager.ReasonCode.UPLOAD_VIDEO_FAILED :
                            PublishLogManager.ReasonCode.UPLOAD_IMAGE_FAILED;
                    message = buildServiceErrorMessage(type, exception.serviceError);
                    return Observable.error(new PublishException(message, reasonCode));
                // Any other exceptionType keeps the OSS message unchanged and is logged as OTHER.
                default:
                    return Observable.error(new PublishException(exception.getMessage(), PublishLogManager.ReasonCode.OTHER));
            }
        });
    }


    /**
     * Result is the fixed access-failed prefix, a comma, then
     * {"type":...,"oss":{"isCanceledException":...,"Message":...}}.
     */
    public static String buildClientErrorMessage(String type, String message, ClientError clientError) {
        JsonObject json = new JsonObject();
        json.addProperty("isCanceledException", clientError.canceled);
        json.addProperty("Message", message);
        JsonObject root = new JsonObject();
        root.addProperty("type", type);
        root.add("oss", json);
        message = "访问阿里云失败, " + root;
        return message;
    }

    /**
     * Same layout as the client message, with hostId, requestId, statusCode, errorCode and Message
     * under oss and OSS_RETURNED_ERROR_TEXT as prefix.
     */
    public static String buildServiceErrorMessage(String type, ServiceError serviceError) {
        JsonObject json = new JsonObject();
        json.addProperty("hostId", serviceError.hostId);
        json.addProperty("requestId", serviceError.requestId);
        json.addProperty("statusCode", serviceError.statusCode);
        json.addProperty("errorCode", serviceError.errorCode);
        json.addProperty("Message", serviceError.message);
        JsonObject root = new JsonObject();
        root.addProperty("type", type);
        root.add("oss", json);
        String message = OSS_RETURNED_ERROR_TEXT + ", " + root;
        return message;
    }
}

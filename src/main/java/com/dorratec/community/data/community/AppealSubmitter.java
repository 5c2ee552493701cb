/*
 * Submits an appeal against a punishment or an approval decision. Each non-empty local image path
 * is uploaded to OSS one at a time, and the resulting URLs are collected in order. They are sent
 * with the text in one blocking API call on an io thread. On a success code the new appeal id is
 * written into the matching local message, works or article record. The result is then switched to
 * the main thread and handed to the callback, with failures and non-success codes going to
 * onError.
 */
package com.dorratec.community.data.community;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.database.StringListConverter;

import com.dorratec.community.data.api.entity.IntegerEntity;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.Punish;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiCallback;

import article.ArticleRepository;

import app.community4.PublishWorksDao;
import app.community4.MessageRepository;

import api.CommunityApi2;

import account.AccountManager2;

import session.UserSession;

/**
 * 申诉提交器
 */
public class AppealSubmitter {
    /**
     * 提交申诉
     */
    @SuppressLint("CheckResult")
    public static void submitAppealWithPictures(String messageType, Approval approval, Punish punish,
                        String content, List<String> localImages, ApiCallback<BaseEntity> callback) {
        int refId;
        String userId;
        String punishId;
        String approvalId;
        int replyType;

        // A punish_notice appeal takes its user and ids from punish with reply type 2, so punish
        // must be non-null; any other type uses approval and the current account user with reply
        // type 1, so approval must be non-null. For example punish id 7 gives refId 7, punishId
        // "7", approvalId null.
        if ("punish_notice".equals(messageType)) {
            userId = punish.getUserId();
            punishId = String.valueOf(punish.getId());
            approvalId = null;
            refId = punish.getId();
            replyType = 2;
        } else {
            userId = String.valueOf(AccountManager2.getInstance().getUser().getId());
            punishId = null;
            approvalId = String.valueOf(approval.getId());
            refId = approval.getId();
            replyType = 1;
        }

        // A null list counts as no images: the stream then emits an empty URL list and the appeal
        // is still submitted.
        if (localImages == null) {
            localImages = new ArrayList<>();
        }

        final String finalUserId = userId;
        final String finalPunishId = punishId;
        final String finalApprovalId = approvalId;
        final int finalReplyType = replyType;
        final int finalRefId = refId;

        // 先逐张上传图片到 OSS，再携带图片地址提交申诉
        Observable
                .fromIterable(localImages)
                .filter(AppealSubmitter::hasText)
                .concatMap(imagePath -> uploadToOss(finalUserId, imagePath))
                .toList()
                .toObservable()
                .map(urls -> requestAppeal(content, finalUserId, finalReplyType, finalPunishId, finalApprovalId, urls))
                .doOnNext(entity -> onAppealSubmitted(finalRefId, messageType, approval, entity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        entity -> dispatchResult(callback, entity),
                        error -> deliverError(callback, error)
                );
    }

    /**
     * Drops null and empty paths before upload, so they never yield a URL.
     */
    private static boolean hasText(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Used through concatMap, so uploads run one after another and URLs keep the order of
     * localImages; bucket only feeds the generated .jpg file name, while the upload uses the
     * session user id and token.
     */
    public static Observable<String> uploadToOss(String bucket, String imagePath) {
        int userId = UserSession.getInstance().getUser().getId();
        String moduleBucket = UserSession.getInstance().getToken();
        String fileName = OssUtil.generateOssFileName(".jpg", bucket);
        // Only the last emitted pair is kept; an upload that completes without emitting makes
        // lastOrError fail, sending the whole submission to deliverError.
        return OssManager.upload(userId, moduleBucket, Scene.APPEAL, fileName, imagePath)
                .lastOrError()
                .flatMapObservable(AppealSubmitter::extractUrl);
    }

    private static ObservableSource<String> extractUrl(Pair<?, ?> pair) {
        return Observable.just((String) pair.second);
    }

    /**
     * Blocks the io thread inside map; an IOException, or a null body rejected by RxJava's null
     * check on map results, ends the stream in deliverError with code -1.
     */
    @Nullable
    public static IntegerEntity requestAppeal(String content, String bucket, int replyType, String punishId,
                                               String approvalId, List<String> urls) throws IOException {
        return CommunityApi2.getApi()
                .submitAppeal(bucket, replyType, content, StringListConverter.join(urls), punishId, approvalId)
                .execute()
                .body();
    }

    /**
     * Runs in doOnNext before observeOn, so local storage is updated on the io thread before the
     * callback sees the result; non-success codes leave local data untouched.
     */
    private static void onAppealSubmitted(int refId, String messageType, Approval approval, IntegerEntity entity) {
        if (entity.errcode == BaseEntity.CODE_SUCCESS) {
            updateAppealStatus(refId, entity.id, messageType, approval);
        }
    }

    /**
     * A non-success response becomes onError carrying the entity's text and errcode; a null
     * callback drops the result silently.
     */
    public static void dispatchResult(ApiCallback<BaseEntity> callback, IntegerEntity entity) {
        if (entity.errcode == BaseEntity.CODE_SUCCESS) {
            if (callback != null) {
                callback.onSuccess(entity);
            }
        } else if (callback != null) {
            callback.onError(new Throwable(entity.toString()), entity.errcode, "");
        }
    }

    public static void deliverError(ApiCallback<BaseEntity> callback, Throwable throwable) {
        if (callback != null) {
            callback.onError(throwable, -1, "");
        }
    }

    /**
     * A found personal message for (mType, refId) gets the appeal id as text; works or article
     * records, looked up by approval id, are updated only for the two approval notice types, so
     * mApproval may be null for punish_notice.
     */
    public static void updateAppealStatus(int refId, int appealId, String mType, Approval mApproval) {
        MessageRepository messageSource = MessageRepository.getInstance();
        MessagePersonal messagePersonal = messageSource.getMessagePersonal(mType, refId);
        if (null != messagePersonal) {
            messagePersonal.setAppeal_id(String.valueOf(appealId));
            messageSource.savePersonal(messagePersonal);
        }
        if ("person_production_approval_notice".equals(mType)) {
            PublishWorksDao dao = PublishWorksDao.getInstance();
            Works works = dao.getApprovalWorks(mApproval.getId());
            if (null != works) {
                works.setAppeal(new Appeal(appealId));
                dao.saveWorks(works);
            }
        } else if ("person_article_approval_notice".equals(mType)) {
            ArticleRepository repository = ArticleRepository.getInstance();
            Article article = repository.getArticle(mApproval.getId());
            if (null != article) {
                article.setAppeal(new Appeal(appealId));
                repository.saveArticle(article);
            }
        }
    }
}

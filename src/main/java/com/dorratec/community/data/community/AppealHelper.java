/*
 * Submits an appeal against a punishment or an approval notice. It uploads the picture files one
 * by one through OssManager, sends the appeal with the strings the uploads return, and stores the
 * returned appeal id on the matching local message and work or article. It then reports the
 * outcome to a BaseNetCallback on the main thread. submitAppeal builds the RxJava chain, and the
 * other static methods are its steps. NonEmptyStringPredicate and PairSecondMapper call back into
 * isNotEmpty and pairSecondToObservable.
 */
package com.dorratec.community.data.community;

import app.database.StringListConverter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.errors.BaseNetCallback;

import article.ArticleRepository;

import app.community4.PublishWorksDao;
import app.community4.MessageRepository;

import app.community.request.CommunityRequests;

import account.AccountRepository;

import retrofit2.Response;

import session.UserSession;

/**
 * 申诉管理类。
 */
public class AppealHelper {

    /**
     * Any errcode other than success goes to onError with that errcode, the result's text as the
     * Throwable message and an empty message string; a null callback drops the result.
     */
    public static void notifyResult(final BaseNetCallback<BaseEntity> netCallback, final IntegerEntity result) {
        if (result.errcode == BaseEntity.CODE_SUCCESS) {
            if (netCallback != null) {
                netCallback.onSuccess(result);
            }
        } else {
            if (netCallback != null) {
                final int errcode = result.errcode;
                netCallback.onError(new Throwable(result.toString()), errcode, "");
            }
        }
    }

    /**
     * errcode -1 marks errors raised inside the chain, such as upload or network exceptions, as
     * distinct from server errcodes.
     */
    public static void notifyError(final BaseNetCallback<BaseEntity> netCallback, final Throwable e) {
        if (netCallback != null) {
            netCallback.onError(e, -1, "");
        }
    }

    public static boolean isNotEmpty(final String path) {
        return !TextUtils.isEmpty(path);
    }

    public static ObservableSource uploadPicture(final String id, final String filePath) {
        return uploadToOss(id, filePath);
    }

    public static ObservableSource pairSecondToObservable(final Pair pair) {
        final String second = (String) pair.second;
        return Observable.just(second);
    }

    /**
     * A null response body returned here makes RxJava's map fail with a NullPointerException, so
     * it reaches notifyError rather than notifyResult.
     */
    @Nullable
    public static IntegerEntity requestAppealUnchecked(final String appealReason, final String userId, final int classify, final String punishId, final String approvalId, final List picUrls) {
        try {
            return requestAppeal(appealReason, userId, classify, punishId, approvalId, picUrls);
        } catch (final IOException e) {
            // 原样抛出受检异常，交给订阅方的错误处理
            throw sneakyThrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable
     * leaves undeclared and unwrapped; the return type only lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * messageRefId is the punish or approval id that submitAppeal passes, and the appeal id is
     * stored on the message as a String. mApproval is read only for the two approval notice types,
     * so it may be null for a punish notice.
     */
    public static void bindAppeal(final int messageRefId, final int appealId, final String mType, final Approval mApproval) {
        final MessageRepository repository = MessageRepository.getInstance();
        final MessagePersonal messagePersonal = repository.getMessagePersonal(mType, messageRefId);
        if (messagePersonal != null) {
            messagePersonal.setAppeal_id(String.valueOf(appealId));
            repository.savePersonal(messagePersonal);
        }

        if ("person_production_approval_notice".equals(mType)) {
            final PublishWorksDao publishWorksDao = PublishWorksDao.getInstance();
            final Works productionDes = publishWorksDao.getApprovalWorks(mApproval.getId());
            if (productionDes != null) {
                productionDes.setAppeal(new Appeal(appealId));
                publishWorksDao.saveWorks(productionDes);
            }
        } else if ("person_article_approval_notice".equals(mType)) {
            final ArticleRepository articleRepository = ArticleRepository.getInstance();
            final Article article = articleRepository.getArticle(mApproval.getId());
            if (article != null) {
                article.setAppeal(new Appeal(appealId));
                articleRepository.saveArticle(article);
            }
        }
    }

    @Nullable
    public static IntegerEntity requestAppeal(final String appealReason, final String userId, final int classify, final String punishId, final String approvalId, final List<String> picUrls) throws IOException {
        // execute() blocks the caller, and picUrls is joined into one String by
        // StringListConverter before sending.
        final Response<IntegerEntity> response = CommunityRequests.getInstance().submitAppeal(userId, classify, appealReason, StringListConverter.join(picUrls), punishId, approvalId).execute();
        return response.body();
    }


    /**
     * The Disposable from subscribe is dropped, hence the CheckResult suppression: the chain
     * cannot be cancelled from here and runs to its end.
     */
    @SuppressLint("CheckResult")
    public static void submitAppeal(final String type, final Approval approval, final Punish punish, final String appealReason, List<String> pics, final BaseNetCallback<BaseEntity> callback) {
        // Each local is assigned once in each branch, so it stays effectively final for the
        // lambdas. Punish notices send classify 2 with the punished user's id. Any other type
        // sends classify 1 with the logged-in account and needs a non-null approval.
        int messageId;
        String approvalId;
        String punishId;
        int classify;
        String userId;
        if ("punish_notice".equals(type)) {
            userId = punish.getUserId();
            punishId = String.valueOf(punish.getId());
            messageId = punish.getId();
            classify = 2;
            approvalId = null;
        } else {
            userId = String.valueOf(AccountRepository.getInstance().getUserInfo().getId());
            approvalId = String.valueOf(approval.getId());
            messageId = approval.getId();
            classify = 1;
            punishId = null;
        }
        if (pics == null) {
            pics = new ArrayList<String>();
        }
        // For pics ["a.jpg", "", "b.jpg"] the empty path is dropped, and concatMap uploads a.jpg
        // then b.jpg one at a time, in order. toList emits both results once all uploads end. With
        // no pictures it emits an empty list and the appeal goes out without images.
        Observable.fromIterable(pics)
                .filter((Predicate<String>) new NonEmptyStringPredicate(0))
                .concatMap((Function<String, ObservableSource<? extends String>>) path -> uploadPicture(userId, path))
                .toList()
                .toObservable()
                .map(paths -> requestAppealUnchecked(appealReason, userId, classify, punishId, approvalId, paths)).doOnNext(entity -> {
                    // Runs on the IO thread, before observeOn, so bindAppeal's local database
                    // writes stay off the main thread.
                    if (entity.errcode == BaseEntity.CODE_SUCCESS) {
                        bindAppeal(messageId, entity.id, type, approval);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(entity ->
                        notifyResult(callback, entity),
                        (Consumer<Throwable>) throwable -> notifyError(callback, throwable));
    }

    public static Observable<String> uploadToOss(final String id, final String filePath) {
        // Uploads under the session user's id and token; fileName is generated from id with a
        // fixed ".jpg" extension argument.
        final int userId = UserSession.getInstance().getUserInfo().getId();
        final String token = UserSession.getInstance().getToken();
        final String fileName = OssUtil.generateOssFileName(".jpg", id);
        final Observable<Pair<Float, String>> upload = OssManager.upload(userId, token, Scene.APPEAL, fileName, filePath);
        // lastOrError keeps only the final Pair the upload emits and errors if it emits none.
        // PairSecondMapper then turns that Pair into its String second.
        return upload.lastOrError().flatMapObservable(new PairSecondMapper(0));
    }
}

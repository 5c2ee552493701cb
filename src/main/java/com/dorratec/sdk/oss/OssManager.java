/*
 * Uploads a local file or content Uri to object storage in two stages. First, upload asks the
 * server for temporary credentials: it builds a Secret, encrypts its JSON with the key and IV
 * passed to init, URL-encodes the result and calls the oss/sts endpoint, then decrypts the reply
 * into an Sts. Second, it runs a resumable upload with those credentials and emits progress from 0
 * to 1, paired with the CDN access URL. init must be called before upload. The static OssData
 * store maps each file path to the object name of a failed upload; a later upload sends that name
 * back, and a success removes it.
 */
package com.dorratec.sdk.oss;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.CreateBucketRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.sdk.oss.exception.ClientError;
import com.dorratec.sdk.oss.exception.OssException;
import com.dorratec.sdk.oss.exception.ServiceError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import appcontext.AppContextHolder;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class OssManager {

  /**
   * Set only by init; upload checks these three for null and throws NullPointerException if init
   * has not run.
   */
  private static String KEY;
  private static String IV;
  private static String PASS_NAME;

  /**
   * Keyed by local path, and holds the object name saved when an upload of that path failed.
   */
  private static OssData data;

  private OssManager() {
  }

  public static void init(Context context, String key, String iv, String passName) {
    KEY = key;
    IV = iv;
    PASS_NAME = passName;

    data = new OssData(context);
  }

  private static Observable<Sts> getSts(int userId, String token, @NonNull Scene type,
                                        String name, @NonNull String path) {
    // defer builds the Secret only on subscription, so its timestamp reflects subscribe time and
    // each resubscription reads the stored name again.
    return Observable.defer(() -> {
      Secret secret = getSecret(userId, type, name, path);
      String encryptedSecret = Ciphers.encrypt(secret.toJson(), KEY, IV);
      // The secret is encrypted first and then URL-encoded; parseSts undoes the reply in the
      // reverse order, URL-decoding before decrypting.
      encryptedSecret = URLEncoder.encode(encryptedSecret, "utf-8");

      return OssNet.api.getSts("android", PASS_NAME, encryptedSecret, token);
    })
      .map(OssManager::parseSts)
      .onErrorResumeNext(OssManager::wrapAsStsException);
  }

  @NonNull
  private static Secret getSecret(int userId, @NonNull Scene type, String name, @NonNull String path) {
    Secret secret = new Secret();
    secret.userId = userId;
    secret.scene = type;
    // A stored name means an earlier upload of this path failed, so that name is sent in place of
    // the caller's name and flagged CUSTOM_RESUME.
    String fileName = data.getString(path);
    if (TextUtils.isEmpty(fileName)) {
      secret.filename = name;
      secret.custom = Secret.CUSTOM_DEFAULT;
    } else {
      secret.filename = fileName;
      secret.custom = Secret.CUSTOM_RESUME;
    }

    return secret;
  }

  private static Sts parseSts(Result result) throws Exception {
    // For example, errcode 5 with errmsg "x" produces the message "oss/sts 5:x".
    if (result.errcode != 0) {
      String errmsg = String.format(Locale.ENGLISH, "oss/sts %d:%s", result.errcode, result.errmsg);
      throw new Exception(errmsg);
    }

    String data = Ciphers.decrypt(URLDecoder.decode(result.data, "utf-8"), KEY, IV);
    Sts sts = Sts.fromJson(data);

    // name and cdn are required because getAccessUrl joins them; the bucket and keys are not
    // checked here.
    if (TextUtils.isEmpty(sts.name) || sts.config == null || TextUtils.isEmpty(sts.config.cdn)) {
      throw new Exception("oss/sts access url is null.");
    }

    return sts;
  }

  private static String getAccessUrl(@NonNull Sts sts) {
    // For example, cdn "X" and name "Y" give "X/Y".
    return sts.config.cdn + '/' + sts.name;
  }

  private static String getOssRecordDir() {
    return FileUtil.getRecordDir().getAbsolutePath();
  }

  private static float calculateProgress(long current, long total) {
    // For example, current 50 and total 200 give 0.25; whenever current >= total the result is
    // 1.0, which also covers total 0 without dividing by zero.
    return (float) ((current < total) ? (current * 1.0 / total) : 1.00);
  }

  private static ResumableUploadRequest getResumeUploadRequest(@NonNull Sts sts, @NonNull String path) {
    // The SDK keeps its upload checkpoint records in this directory, so a later request for the
    // same bucket, object and file can continue.
    String recordDir = getOssRecordDir();

    // Content Uri strings use the Uri overload; plain file paths use the String overload.
    return FileUtils2.isUri(path)
      ? new ResumableUploadRequest(sts.config.bucket, sts.name, Uri.parse(path), recordDir)
      : new ResumableUploadRequest(sts.config.bucket, sts.name, path, recordDir);
  }

  @NonNull
  private static <T> OSSProgressCallback<T> getProgressCallback(ObservableEmitter<Float> emitter) {
    return (req, currentSize, totalSize) -> {
      float progress = calculateProgress(currentSize, totalSize);
      emitter.onNext(progress);
    };
  }

  @NonNull
  private static <T extends OSSRequest, R extends OSSResult> OSSCompletedCallback<T, R> getOssCompletedCallback(ObservableEmitter<Float> emitter, Sts sts, String path) {
    return new OSSCompletedCallback<T, R>() {
      @Override
      public void onSuccess(T request, R result) {
        // A success clears the stored name, so the next upload of this path starts with a fresh
        // name.
        data.removeKey(path);
        emitter.onComplete();
      }

      @Override
      public void onFailure(T request, ClientException clientException, ServiceException serviceException) {
        // On any failure the object name is stored under the path, so the next getSecret asks to
        // resume with it.
        data.saveString(path, sts.name);

        // exceptionType 2 marks client-side failures and 3 marks service errors
        // (wrapAsStsException uses 1); tryOnError drops the error instead of raising it if the
        // stream is already disposed.
        if (clientException != null) {
          ClientError clientError = new ClientError();
          clientError.canceled = clientException.isCanceledException();

          OssException exception = new OssException(clientException.getMessage(), clientException.getCause());
          exception.clientError = clientError;
          exception.exceptionType = 2;

          emitter.tryOnError(exception);
        } else {
          ServiceError serviceError = new ServiceError();
          serviceError.statusCode = serviceException.getStatusCode();
          serviceError.message = serviceException.getMessage();
          serviceError.errorCode = serviceException.getErrorCode();
          serviceError.requestId = serviceException.getRequestId();
          serviceError.hostId = serviceException.getHostId();
          serviceError.rawMessage = serviceException.getRawMessage();
          serviceError.partNumber = serviceException.getPartNumber();
          serviceError.partEtag = serviceException.getPartEtag();

          OssException exception = new OssException(serviceException.getMessage(), serviceException.getCause());
          exception.serviceError = serviceError;
          exception.exceptionType = 3;

          emitter.tryOnError(exception);
        }
      }
    };
  }

  @NonNull
  private static OSSClient createOssClient(Sts.Config config) {

    // Builds a credential provider from the temporary key id, key secret and token in the STS
    // response.
    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(config.accessKeyId, config.accessKeySecret, config.stsToken);

    CreateBucketRequest createBucketRequest = new CreateBucketRequest(config.bucket);
    createBucketRequest.setBucketACL(CannedAccessControlList.PublicRead);
    createBucketRequest.setLocationConstraint(config.region);

    Application application = AppContextHolder.getInstance().getApplication();
    return new OSSClient(application, config.endpoint, credentialProvider);
  }

  private static Observable<Float> resumeUpload(@NonNull Sts sts, @NonNull String path) {
    return Observable.create(emitter -> {
      OSSClient oss = createOssClient(sts.config);

      ResumableUploadRequest r = getResumeUploadRequest(sts, path);
      // false keeps the parts already uploaded when the task is cancelled, so a later upload can
      // resume.
      r.setDeleteUploadOnCancelling(false);
      r.setProgressCallback(getProgressCallback(emitter));

      OSSAsyncTask task = oss.asyncResumableUpload(
        r,
        getOssCompletedCallback(emitter, sts, path)
      );

      // Disposing the subscription cancels the upload task; tryOnError in the failure callback
      // then has no effect because the emitter is already disposed.
      emitter.setCancellable(() -> task.cancel());
    });
  }

  public static Observable<Pair<Float, String>> upload(int userId, String token, @NonNull Scene type,
                                                       String name, @NonNull String path) {
    Objects.requireNonNull(KEY);
    Objects.requireNonNull(IV);
    Objects.requireNonNull(PASS_NAME);

    // Holds the URL from the single Sts emission; doOnNext sets it before concatMap starts the
    // upload, so every progress pair carries it.
    AtomicReference<String> url = new AtomicReference<>();

    return getSts(userId, token, type, name, path)
      .doOnNext(s -> url.set(getAccessUrl(s)))
      .concatMap(s -> resumeUpload(s, path))
      .map(p -> Pair.create(p, url.get()))
      .onErrorResumeNext(mapError())
      .subscribeOn(Schedulers.io());
  }

  @NonNull
  private static Function<Throwable, ObservableSource<Pair<Float, String>>> mapError() {
    return OssManager::wrapAsOssException;
  }

  public static ObservableSource wrapAsOssException(Throwable e) {
    if (!(e instanceof OssException)) {
      OssException exception = new OssException(e.getMessage(), e);
      return Observable.error(exception);
    } else {
      return Observable.error(e);
    }
  }

  public static ObservableSource wrapAsStsException(Throwable throwable) {
    // Type 1 marks failures in the credential stage, as opposed to the upload stage.
    OssException exception = new OssException(throwable.getMessage(), throwable);
    exception.exceptionType = 1;

    return Observable.error(exception);
  }
}

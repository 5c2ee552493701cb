/*
 * Drives the feedback screens: a paged feedback history restarted through refreshTrigger, one
 * feedback's detail, and a submission form whose product, version, rate and advice-type choices
 * live in LiveData. Repository calls answer through BaseNetCallback, and each answer is written to
 * LiveData or SingleLiveEvent fields the UI observes, with toastRes carrying string resources for
 * messages. A feedback loaded for editing before the server lists arrive gets UNKNOWN_ID
 * placeholder products and versions, which loadProducts and loadVersions later swap for matching
 * list entries. Submissions upload local images through uploadPaths first, then send the joined
 * result with the form values.
 */
package feedback2;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.community.R;
import com.dorratec.community.data.Listing;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.me.help.data.FeedbackSet;
import com.dorratec.common.util.AppExecutors;
import com.dorratec.editor.template.SingleLiveEvent;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import util.FragmentSwitcher;

import session.UserSession;

import app.errors.BaseNetCallback;
import app.repository3.RepositoryFactory;

public class FeedbackViewModel extends ViewModel {
    /**
     * Id given to entities built by findOrCreateProduct and findOrCreateVersion when no loaded
     * entry matches; loadProducts and loadVersions test for it to find selections that still need
     * resolving.
     */
    public final static int UNKNOWN_ID = -1;
    /**
     * Code passed to onError when an upload fails or a fetched detail is null; the submit handlers
     * map it to the generic request-error toast.
     */
    public final static int UNKNOWN_CODE = -1;
    //error code
    public final static int CODE_OVER_LIMIT = 10501;
    public final static int CODE_CLOSE_FAILED = 10502;
    public final static int CODE_RESOLVE_FAILED = 10503;
    public final static int CODE_SUBMIT_FAILED = 10504;
    public final static int CODE_SUBMIT_OVER_LIMIT = 10505;

    public final CommunityRepository repository;

    /**
     * Each value set here makes request build a new Listing from the repository, which restarts
     * paging; the constructor sets the first value.
     */
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    /**
     * Recomputed only while something observes it, directly or through feedbackPages or
     * networkState, so getValue() stays null until then.
     */
    public final LiveData<Listing<Feedback>> request;
    /**
     * switchMap drops the previous listing's pagedList and requestStatus whenever request changes,
     * so both follow the latest Listing.
     */
    public final LiveData<PagedList<Feedback>> feedbackPages;
    public final LiveData<PagingRequestHelper.RequestStatus> networkState;
    /**
     * Re-emitted by refresh and read by submitContent as its id argument; no other code here gives
     * it a value.
     */
    public final MutableLiveData<Integer> pageReload = new MutableLiveData<>();

    /**
     * Filled by loadFeedbackDetail; closeFeedback and resolveFeedback use detail's observers as
     * the sign that a screen still shows the result.
     */
    public final MutableLiveData<PagingRequestHelper.RequestStatus> detailStatus = new MutableLiveData<>();
    public final MutableLiveData<Feedback> detail = new MutableLiveData<>();
    public final MutableLiveData<List<Feedback.Extras>> detailExtras = new MutableLiveData<>();

    /**
     * Set true when a close, resolve or submit starts and false when its callback reaches a
     * still-observed screen.
     */
    public SingleLiveEvent<Boolean> submitting = new SingleLiveEvent<>();
    public SingleLiveEvent<String> message = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> toastRes = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> commitSuccess = new SingleLiveEvent<>();

    /**
     * Never given a value; only its observer count matters, gating submitContent's callbacks.
     */
    public MutableLiveData<Boolean> submitObserved = new MutableLiveData<>();
    /**
     * Starts false and is updated by checkHasFeedback.
     */
    public final MutableLiveData<Boolean> hasFeedback = new MutableLiveData<>();

    /**
     * Chooses which title and content pair submitFeedback sends; while null, submitFeedback
     * returns at once, and its observers gate submitFeedback's callbacks.
     */
    public MutableLiveData<FeedbackSet.Type> type = new MutableLiveData<>();

    //用于复制或编辑的反馈
    public MutableLiveData<Feedback> editingFeedback = new MutableLiveData<>();

    /**
     * Current form choices; product and productVersion may hold UNKNOWN_ID placeholders until the
     * server lists load.
     */
    public final MutableLiveData<ProductEntity> product = new MutableLiveData<>();
    public final MutableLiveData<ProductVersionEntity> productVersion = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.Rate> rate = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.AdviceType> adviceType = new MutableLiveData<>();

    /**
     * productTitles and versionNames are rebuilt alongside these lists in the same order, so a
     * position picked from the names indexes the same entry in selectProduct and selectVersion.
     */
    public final MutableLiveData<List<ProductEntity>> productList = new MutableLiveData<>();
    public final List<String> productTitles = new ArrayList<>();
    public final MutableLiveData<List<ProductVersionEntity>> versionList = new MutableLiveData<>();
    public final List<String> versionNames = new ArrayList<>();
    /**
     * Built once in the constructor in enum order, so index i describes rates[i] or
     * adviceTypes[i], the same index selectRate and selectAdviceType use.
     */
    public final List<Integer> rateStringRes = new ArrayList<>();
    public final List<Integer> adviceStringRes = new ArrayList<>();
    public final FeedbackSet.Rate[] rates;
    public final FeedbackSet.AdviceType[] adviceTypes;

    /**
     * Must run on the main thread, since LiveData.setValue at the end requires it. The resource
     * lists are built first, then request and its two switchMaps are wired before the first
     * refreshTrigger value so paging starts as soon as they are observed.
     */
    public FeedbackViewModel() {
        rates = FeedbackSet.Rate.values();
        for (int i = 0, length = rates.length; i < length; i++) {
            FeedbackSet.Rate rate = rates[i];
            rateStringRes.add(rate.getStringRes());
        }
        adviceTypes = FeedbackSet.AdviceType.values();
        for (int i = 0, length = adviceTypes.length; i < length; i++) {
            FeedbackSet.AdviceType adviceType = adviceTypes[i];
            adviceStringRes.add(adviceType.getStringRes());
        }

        repository = RepositoryFactory.createCommunityRepository();

        request = Transformations.map(refreshTrigger, ignored -> repository.feedbackSource());
        feedbackPages = Transformations.switchMap(request, listing -> listing.pagedList);
        networkState = Transformations.switchMap(request, listing -> listing.requestStatus);

        refreshTrigger.setValue(true);
        hasFeedback.setValue(false);
    }

    /**
     * With fromDeviceSelect false the fetch is skipped once a list is loaded and failures raise
     * toasts; with true it always refetches and stays silent.
     */
    public void loadVersions(boolean fromDeviceSelect) {
        if (!fromDeviceSelect && versionList.getValue() != null) return;
        if (product.getValue() != null) {
            // A placeholder product has no usable code, so products load first. loadProducts then
            // resolves the product and, once it is resolved, calls back here if the version is also
            // a placeholder.
            if (UNKNOWN_ID == product.getValue().id) {
                loadProducts(fromDeviceSelect);
            } else {
                // Clearing first lets observers drop the old product's versions while the request
                // runs.
                versionList.setValue(null);
                versionNames.clear();
                repository.fetchProductVersions(product.getValue().code, new BaseNetCallback<DataListEntity<ProductVersionEntity>>(0) {
                    @Override
                    public void onSuccess(DataListEntity<ProductVersionEntity> result) {
                        if (result != null && result.list != null && result.list.size() > 0) {
                            versionList.setValue(null);
                            versionNames.clear();
                            versionList.setValue(result.list);
                            for (ProductVersionEntity entity : result.list) {
                                versionNames.add(entity.version);
                            }
                            // A placeholder version is swapped for the entry with the same version
                            // string; if none matches, findOrCreateVersion returns a fresh
                            // placeholder, so version "1.2" missing from the list stays at id -1.
                            if (null != productVersion.getValue() && UNKNOWN_ID == productVersion.getValue().id) {
                                productVersion.setValue(findOrCreateVersion(productVersion.getValue().version));
                            }
                        } else if (!fromDeviceSelect) {
                            toastRes.setValue(R.string.help_firmware_version_empty);
                        }
                    }

                    @Override
                    public void onError(Throwable error, int code, String msg) {
                        if (!fromDeviceSelect) toastRes.setValue(R.string.request_error);
                    }
                });
            }
        } else {
            // No product is chosen: only a call with fromDeviceSelect false asks the user to pick
            // one.
            if (!fromDeviceSelect) toastRes.setValue(R.string.help_choose_device_model);
        }
    }

    /**
     * Restores a blank form with rate ONCE and advice type OTHER; productList is kept, so products
     * need not be fetched again.
     */
    public void reset() {
        editingFeedback.setValue(null);
        product.setValue(null);
        productVersion.setValue(null);
        rate.setValue(FeedbackSet.Rate.ONCE);
        adviceType.setValue(FeedbackSet.AdviceType.OTHER);
        versionList.setValue(null);
        versionNames.clear();
    }

    public void refresh() {
        // LiveData dispatches every setValue even with an unchanged value, so observers of
        // pageReload run again.
        pageReload.setValue(pageReload.getValue());
    }

    /**
     * Both retries do nothing until request holds a Listing, which needs an active observer.
     */
    public void retryNetworkLoad() {
        Listing<Feedback> listing = request.getValue();
        if (listing != null) {
            listing.networkState.load();
        }
    }

    public void retryPageLoad() {
        Listing<Feedback> listing = request.getValue();
        if (listing != null) {
            listing.pageRefresh.load();
        }
    }

    /**
     * Out-of-range positions are ignored; positions follow the order of adviceStringRes.
     */
    public void selectAdviceType(int position) {
        if (position >= 0 && position < adviceTypes.length) {
            adviceType.setValue(adviceTypes[position]);
        }
    }

    /**
     * Only a different, non-null entry changes anything: the version is cleared because it
     * belonged to the old product, and versions are refetched silently with fromDeviceSelect true.
     */
    public void selectProduct(int position) {
        if (position >= 0 && productList.getValue() != null) {
            if (productList.getValue().size() > 0 && position < productList.getValue().size()) {
                ProductEntity entity = productList.getValue().get(position);
                if (entity != null && !entity.equals(product.getValue())) {
                    product.setValue(entity);
                    productVersion.setValue(null);
                    loadVersions(true);
                }
            }
        }
    }

    /**
     * Positions follow versionNames; out-of-range positions and an unloaded list are ignored.
     */
    public void selectVersion(int position) {
        if (position >= 0 && versionList.getValue() != null) {
            if (versionList.getValue().size() > 0 && position < versionList.getValue().size()) {
                productVersion.setValue(versionList.getValue().get(position));
            }
        }
    }

    public void selectRate(int position) {
        if (position >= 0 && position < rates.length) {
            rate.setValue(rates[position]);
        }
    }

    public LiveData<PagedList<Feedback>> getFeedbackPages() {
        return feedbackPages;
    }

    public LiveData<PagingRequestHelper.RequestStatus> getNetworkStatus() {
        return networkState;
    }

    //生成编辑数据,复制数据
    public void loadFeedbackForEdit(Feedback feedback) {
        // feedback must not be null. Product and version are matched against the lists loaded now,
        // so on a fresh screen they become UNKNOWN_ID placeholders for loadProducts and
        // loadVersions to resolve; the frequency number is turned into a string for Rate.from.
        editingFeedback.setValue(feedback);
        product.setValue(findOrCreateProduct(feedback.getDeviceModel()));
        productVersion.setValue(findOrCreateVersion(feedback.getFirmwareVersion()));
        rate.setValue(FeedbackSet.Rate.from(feedback.getFrequency() + ""));
        adviceType.setValue(FeedbackSet.AdviceType.from(feedback.getAdvice_target()));
    }

    public void checkHasFeedback() {
        //拉取反馈历史，判断是否有历史记录
        repository.fetchFeedbacks(new BaseNetCallback<DataListEntity<Feedback>>(0) {
            @Override
            public void onSuccess(DataListEntity<Feedback> result) {
                hasFeedback.setValue(result.count > 0);
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                hasFeedback.setValue(false);
            }
        });
    }

    public void loadFeedbackDetail(int id) {
        // Old detail is cleared and the status set to RUNNING so observers never show a previous
        // feedback; a null result is routed through onError and ends as FAILED.
        detail.setValue(null);
        detailExtras.setValue(null);
        detailStatus.setValue(new PagingRequestHelper.RequestStatus(PagingRequestHelper.Status.RUNNING));
        repository.fetchFeedback(id, new BaseNetCallback<Feedback>(0) {
            @Override
            public void onSuccess(Feedback result) {
                if (result != null) {
                    detail.setValue(result);
                    List<Feedback.Extras> extras = result.getExtras();
                    if (extras != null && extras.size() > 0) {
                        // detailExtras stays null when the feedback has no extras.
                        detailExtras.setValue(extras);
                    }
                    detailStatus.setValue(new PagingRequestHelper.RequestStatus(PagingRequestHelper.Status.SUCCESS));
                } else {
                    onError(new Throwable(""), UNKNOWN_CODE, "");
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                detail.setValue(null);
                detailExtras.setValue(null);
                detailStatus.setValue(new PagingRequestHelper.RequestStatus(PagingRequestHelper.Status.FAILED));
            }
        });
    }

    public void loadProducts(boolean fromDeviceSelect) {
        // With fromDeviceSelect false the fetch runs only if no list is loaded yet, so a later
        // call, including one from loadVersions, does nothing once products exist.
        if (fromDeviceSelect || productList.getValue() == null) {
            productList.setValue(null);
            productTitles.clear();
            repository.fetchProducts(new BaseNetCallback<DataListEntity<ProductEntity>>(0) {
                @Override
                public void onSuccess(DataListEntity<ProductEntity> result) {
                    if (result != null && result.list != null && result.list.size() > 0) {
                        productList.setValue(null);
                        productTitles.clear();
                        productList.setValue(result.list);
                        for (ProductEntity entity : result.list) {
                            productTitles.add(entity.title);
                        }
                        // A placeholder product titled "A1" is replaced by the loaded entry titled
                        // "A1"; if none has that title it stays a placeholder, and the next check
                        // then does not call loadVersions again.
                        if (null != product.getValue() && UNKNOWN_ID == product.getValue().id) {
                            product.setValue(findOrCreateProduct(product.getValue().title));
                        }
                        if (null != productVersion.getValue() && UNKNOWN_ID == productVersion.getValue().id
                                && (null == product.getValue() || UNKNOWN_ID != product.getValue().id)) {
                            // Versions are reloaded only when the current version is still a
                            // placeholder and the product is no longer one.
                            loadVersions(fromDeviceSelect);
                        }
                    } else {
                        // An empty list is handled as a failure, so only a call with
                        // fromDeviceSelect false shows a toast.
                        onError(null, -1, "");
                    }
                }

                @Override
                public void onError(Throwable t, int code, String msg) {
                    if (!fromDeviceSelect) toastRes.setValue(R.string.request_error);
                }
            });
        }
    }

    public void closeFeedback(Feedback feedback) {
        // Results reach the UI only while detail has observers; on success refresh re-emits
        // pageReload, and 10502 gives the status-failure message while any other code gives the
        // generic error.
        submitting.setValue(true);
        BaseNetCallback<BaseEntity> callback = new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity result) {
                if (detail.hasObservers()) {
                    submitting.setValue(false);
                    refresh();
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (detail.hasObservers()) {
                    submitting.setValue(false);
                    if (CODE_CLOSE_FAILED == code) {
                        toastRes.setValue(R.string.help_feedback_status_failed);
                    } else {
                        toastRes.setValue(R.string.request_error);
                    }
                }
            }
        };
        repository.activateFeedback(feedback.getId() + "", callback);
    }

    public void resolveFeedback(Feedback feedback) {
        // Same flow as closeFeedback, with 10503 as the status-failure code.
        submitting.setValue(true);
        BaseNetCallback<BaseEntity> callback = new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity result) {
                if (detail.hasObservers()) {
                    submitting.setValue(false);
                    refresh();
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (detail.hasObservers()) {
                    submitting.setValue(false);
                    if (CODE_RESOLVE_FAILED == code) {
                        toastRes.setValue(R.string.help_feedback_status_failed);
                    } else {
                        toastRes.setValue(R.string.request_error);
                    }
                }
            }
        };
        repository.revokeFeedback(feedback.getId() + "", callback);
    }

    public void submitContent(String content, List<String> imagePaths) {
        // Callbacks act only while submitObserved has observers. An upload failure is sent to
        // onError with UNKNOWN_CODE and shows the request-error toast, and 10504 shows the
        // status-failure toast.
        submitting.setValue(true);
        BaseNetCallback<BaseEntity> callback = new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity result) {
                if (submitObserved.hasObservers()) {
                    submitting.setValue(false);
                    toastRes.setValue(R.string.help_commit_success);
                    commitSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (submitObserved.hasObservers()) {
                    submitting.setValue(false);
                    if (UNKNOWN_CODE == code) {
                        toastRes.setValue(R.string.request_error);
                    } else if (CODE_SUBMIT_FAILED == code) {
                        toastRes.setValue(R.string.help_feedback_status_failed);
                    } else {
                        toastRes.setValue(R.string.help_commit_failed);
                    }
                }
            }
        };

        uploadPaths(imagePaths, mediaJson -> {
            // The id argument comes from pageReload through FragmentSwitcher.unbox; empty content
            // is sent as a single space.
            repository.submitFeedbackExtra("" + FragmentSwitcher.unbox(pageReload.getValue()), TextUtils.isEmpty(content) ? " " : content, mediaJson, callback);
        }, throwable -> {
            callback.onError(throwable, UNKNOWN_CODE, "");
        });
    }

    public void submitFeedback(@NonNull Context context, @Nullable Feedback feedback, String titleNormal, String contentNormal, String titleDevice, String contentDevice, String contact, List<String> imagePaths) {
        // FIRMWARE and SOFTWARE send the device title and content, every other type the normal
        // pair; a null type ends the call with submitting reset to false.
        submitting.setValue(true);
        FeedbackSet.Type type = this.type.getValue();
        if (type == null) {
            submitting.setValue(false);
            return;
        }
        String title, content;
        switch (type) {
            case FIRMWARE:
            case SOFTWARE:
                title = titleDevice;
                content = contentDevice;
                break;
            default:
                title = titleNormal;
                content = contentNormal;
        }
        // Empty content is sent as a single space.
        if (TextUtils.isEmpty(content)) content = " ";
        String finalContent = content;
        BaseNetCallback<BaseEntity> callback = new BaseNetCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity result) {
                // Retrofit answers on the main thread on a phone, elsewhere on its own threads; the
                // LiveData calls below must run on the main thread.
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    AppExecutors.getInstance().mainThread().execute(() -> onSuccess(result));
                    return;
                }
                if (FeedbackViewModel.this.type.hasObservers()) {
                    submitting.setValue(false);
                    toastRes.setValue(R.string.help_commit_success);
                    commitSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable t, int code, String message) {
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    AppExecutors.getInstance().mainThread().execute(() -> onError(t, code, message));
                    return;
                }
                if (FeedbackViewModel.this.type.hasObservers()) {
                    submitting.setValue(false);
                    // 10501 gives the over-limit message, UNKNOWN_CODE (also used for upload
                    // failures) the request error, and 10505 the status-failure message only when
                    // editing an existing feedback; so a new feedback, with feedback null,
                    // rejected with 10505 shows help_commit_failed.
                    if (CODE_OVER_LIMIT == code) {
                        toastRes.setValue(R.string.help_commit_failed_over_5);
                    } else if (UNKNOWN_CODE == code) {
                        toastRes.setValue(R.string.request_error);
                    } else if (feedback != null && CODE_SUBMIT_OVER_LIMIT == code) {
                        toastRes.setValue(R.string.help_feedback_status_failed);
                    } else {
                        toastRes.setValue(R.string.help_commit_failed);
                    }
                }
            }
        };

        String finalTitle = title;
        // Choices are read when the upload finishes, not when submitFeedback is called, so a
        // change made during the upload is sent; each null choice is sent as an empty string.
        uploadPaths(imagePaths, mediaJson -> {
            repository.submitFeedback(context, feedback, contact, finalTitle, finalContent, product.getValue() == null ? "" : product.getValue().title, FeedbackViewModel.this.type.getValue() == null ? "" : FeedbackViewModel.this.type.getValue().getApiName(), mediaJson, productVersion.getValue() == null ? "" : productVersion.getValue().version, rate.getValue() == null ? "" : rate.getValue().getApiName(), adviceType.getValue() == null ? "" : adviceType.getValue().getApiName(), callback);
        }, throwable -> {
            callback.onError(throwable, UNKNOWN_CODE, "");
        });
    }

    public final void uploadPaths(List<String> localPaths, Consumer<String> success, Consumer<Throwable> error) {
        // localPaths must not be null, since fromIterable rejects null. Work starts on the io
        // scheduler; concatMap uploads one path at a time in input order, toList waits for all of
        // them, and the joined string reaches success on the main thread. The first failure ends
        // the chain and goes to error; an empty list gives success an empty string.
        Observable.fromIterable(localPaths)
                .subscribeOn(Schedulers.io())
                .concatMap(FeedbackViewModel::uploadIfLocal)
                .toList()
                .map(FeedbackViewModel::joinWithComma)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    public static ObservableSource<String> uploadIfLocal(String path) {
        // Only non-empty paths that FileUtils2.isLocalFile accepts are uploaded; every other path,
        // empty ones included, is passed through unchanged.
        if (!TextUtils.isEmpty(path) && FileUtils2.isLocalFile(Uri.parse(path))) {
            return uploadImage(path);
        }
        return Observable.just(path);
    }

    public static ObservableSource<String> uploadImage(String path) {
        // The object name is built from the file's extension and a random int, and the user id and
        // token come from UserSession. Only the last pair OssManager.upload emits counts, and its
        // second element becomes the result; lastOrError fails the stream if nothing is emitted.
        String ossFileName = OssUtil.generateOssFileName("." + FileUtils2.getExtension(Uri.parse(path)), new Random().nextInt());
        return OssManager.upload(UserSession.getInstance().getUser().getId(), UserSession.getInstance().getToken(), Scene.FEEDBACK, ossFileName, path)
                .lastOrError()
                .flatMapObservable(pair -> Observable.just(pair.second));
    }

    public static String joinWithComma(List<String> strings) {
        // Every entry is followed by a comma, so ["a", "b"] gives "a,b," and an empty list gives
        // "".
        StringBuilder paths = new StringBuilder();
        for (String url : strings) {
            paths.append(url).append(",");
        }
        return paths.toString();
    }

    public final ProductEntity findOrCreateProduct(String title) {
        // Returns null for an empty title, the loaded entry with an equal title if one exists, and
        // otherwise a new UNKNOWN_ID placeholder holding the title; with no list loaded the
        // placeholder is returned.
        if (TextUtils.isEmpty(title)) return null;
        if (productList.getValue() != null && productList.getValue().size() > 0) {
            for (ProductEntity entity : productList.getValue()) {
                if (title.equals(entity.title)) return entity;
            }
        }
        ProductEntity entity = new ProductEntity();
        entity.id = UNKNOWN_ID;
        entity.title = title;
        return entity;
    }

    public final ProductVersionEntity findOrCreateVersion(String version) {
        // Same lookup as findOrCreateProduct, matching the version string against versionList.
        if (TextUtils.isEmpty(version)) return null;
        if (versionList.getValue() != null && versionList.getValue().size() > 0) {
            for (ProductVersionEntity entity : versionList.getValue()) {
                if (version.equals(entity.version)) return entity;
            }
        }
        ProductVersionEntity entity = new ProductVersionEntity();
        entity.id = (UNKNOWN_ID);
        entity.version = version;
        return entity;
    }
}

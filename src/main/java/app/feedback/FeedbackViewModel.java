/*
 * Backs the feedback screens: a paged feedback list, the detail of one feedback, and a submission
 * form with product, version, frequency and advice-type pickers. Each value set on refreshTrigger
 * makes the repository produce a DataPair, and switchMap makes pagedFeedbacks and networkState
 * follow the newest one. Detail, product and version loads write their results into LiveData
 * fields. Form and status actions report through the submitting, messageResEvent and submitSuccess
 * events. Submissions first run uploadImages, which swaps local image paths for uploaded names and
 * joins every entry into one string, then pass that string to the repository.
 */
package app.feedback;

import android.content.Context;
import android.net.Uri;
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
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.community.data.DataPair;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.me.help.data.FeedbackSet;
import com.dorratec.editor.template.SingleLiveEvent;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;
import com.dorratec.sdk.oss.OssManager;
import com.dorratec.sdk.oss.Scene;
import com.dorratec.sdk.oss.util.OssUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function1;

import util.NumberFormatter;

import account.UserSession;

import repository.RepositoryFactory;

public class FeedbackViewModel extends ViewModel {
    /**
     * Used when a failure has no server code, such as a null detail response or a failed image
     * upload; submitContent and submitForm map it to request_error.
     */
    public static final int UNKNOWN_ERROR_CODE = -1;
    /**
     * Marks a product or version that findProduct or findVersion built locally because nothing in
     * the loaded list matched. loadProducts and loadVersions look for it to swap such placeholders
     * for real entries once the lists arrive.
     */
    public static final int NO_ID = -1;
    /**
     * Server error codes that the action callbacks compare against to choose which message
     * resource to show.
     */
    public static final int ERROR_OVER_LIMIT = 10501;
    public static final int ERROR_LIKE_FAILED = 10502;
    public static final int ERROR_STAR_FAILED = 10503;
    public static final int ERROR_CLOSE_FAILED = 10504;
    public static final int ERROR_DELETE_FAILED = 10505;

    public final CommunityRepository repository;
    public final LiveData<PagedList<Feedback>> pagedFeedbacks;
    public final LiveData<PagingRequestHelper.PagingStatus> networkState;
    /**
     * Each value set here makes feedbackListing call loadListing again and get a fresh DataPair;
     * the Boolean itself is ignored.
     */
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    /**
     * retryRefresh and the close and reopen callbacks set this to its own current value so that
     * observers receive it again. commitFeedback also sends it, converted with
     * NumberFormatter.toInt and 0 as fallback, as the first argument to updateProfile.
     */
    public final MutableLiveData<Integer> refreshCounter = new MutableLiveData<>();
    /**
     * Holds the latest DataPair; loadBefore and loadAfter read it, and the two switchMaps below
     * take their sources from it.
     */
    public final LiveData<DataPair<Feedback>> feedbackListing;

    // Feedback detail
    public final MutableLiveData<PagingRequestHelper.PagingStatus> detailState = new MutableLiveData<>();
    /**
     * Set to null at the start of loadFeedback and on failure, so observers see no stale detail
     * while a new one loads.
     */
    public final MutableLiveData<Feedback> feedbackDetail = new MutableLiveData<>();
    /**
     * Stays null when the loaded feedback has no extras, because onSuccess only sets a non-empty
     * list.
     */
    public final MutableLiveData<List<Feedback.Extras>> feedbackExtras = new MutableLiveData<>();

    // Form
    public SingleLiveEvent<Boolean> submitting = new SingleLiveEvent<>();
    public SingleLiveEvent<String> textEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> messageResEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> submitSuccess = new SingleLiveEvent<>();
    /**
     * Never given a value in this class; the submitContent callbacks only check whether it has
     * observers, so results arriving after that observer is gone are dropped.
     */
    public MutableLiveData<Boolean> submitActive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasFeedbacks = new MutableLiveData<>();

    // 选择的
    public MutableLiveData<FeedbackSet.Type> selectedType = new MutableLiveData<>();
    public MutableLiveData<Feedback> selectedFeedback = new MutableLiveData<>();
    public final MutableLiveData<ProductEntity> selectedProduct = new MutableLiveData<>();
    public final MutableLiveData<ProductVersionEntity> selectedVersion = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.Rate> selectedRate = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.AdviceType> selectedAdviceType = new MutableLiveData<>();
    // 可选的
    public final MutableLiveData<List<ProductEntity>> products = new MutableLiveData<>();
    /**
     * Kept index-aligned with products, so a picker can show titles and pass the chosen index to
     * selectProduct.
     */
    public final List<String> productTitles = new ArrayList<>();
    public final MutableLiveData<List<ProductVersionEntity>> versions = new MutableLiveData<>();
    /**
     * Kept index-aligned with versions, for use with selectVersion.
     */
    public final List<String> versionNames = new ArrayList<>();
    /**
     * Filled in the constructor in the same order as rates, so picker index i maps back through
     * selectRate(i); adviceStringRes does the same for adviceTypes.
     */
    public final List<Integer> rateStringRes = new ArrayList<>();
    public final List<Integer> adviceStringRes = new ArrayList<>();
    public final FeedbackSet.Rate[] rates = FeedbackSet.Rate.values();
    public final FeedbackSet.AdviceType[] adviceTypes;

    /**
     * LiveData.setValue must run on the main thread, so the view model has to be created there.
     */
    public FeedbackViewModel() {
        int size = rates.length;
        for (int i = 0; i < size; i++) {
            rateStringRes.add(rates[i].getStringRes());
        }
        adviceTypes = FeedbackSet.AdviceType.values();
        for (int i = 0, length = adviceTypes.length; i < length; i++) {
            adviceStringRes.add(adviceTypes[i].getStringRes());
        }
        repository = RepositoryFactory.getCommunityRepository();

        // Transformations.map is lazy: loadListing runs only while pagedFeedbacks or networkState
        // has an active observer, once for each refreshTrigger value.
        feedbackListing = Transformations.map(refreshTrigger, this::loadListing);
        pagedFeedbacks = Transformations.switchMap(feedbackListing, pagedListOf());
        networkState = Transformations.switchMap(feedbackListing, requestStateOf());

        // Starting value, so the first observer gets a listing without any explicit refresh.
        refreshTrigger.setValue(true);
        // hasFeedbacks starts false until checkHasFeedbacks answers.
        hasFeedbacks.setValue(false);
    }

    public LiveData<PagedList<Feedback>> getPagedFeedbacks() {
        return pagedFeedbacks;
    }

    public LiveData<PagingRequestHelper.PagingStatus> getNetworkState() {
        return networkState;
    }

    /**
     * Ignores its argument; every trigger value gets the repository's feedback store.
     */
    private DataPair<Feedback> loadListing(Boolean startTo) {
        return repository.getFeedbackStore();
    }

    private static Function1<DataPair<Feedback>, LiveData<PagedList<Feedback>>> pagedListOf() {
        return listing -> listing.pagedList;
    }

    private static Function1<DataPair<Feedback>, LiveData<PagingRequestHelper.PagingStatus>> requestStateOf() {
        return listing -> listing.networkState;
    }

    /**
     * Does nothing until feedbackListing has a value, which needs an active observer on the list
     * or network state.
     */
    public void loadBefore() {
        if (feedbackListing.getValue() != null) {
            feedbackListing.getValue().before.load();
        }
    }

    public void loadAfter() {
        if (feedbackListing.getValue() != null) {
            feedbackListing.getValue().after.load();
        }
    }

    /**
     * Clears the old detail and extras and sets RUNNING before the request, so a screen never
     * pairs the new state with the previous feedback.
     */
    public void loadFeedback(int id) {
        feedbackDetail.setValue(null);
        feedbackExtras.setValue(null);
        detailState.setValue(new PagingRequestHelper.PagingStatus(PagingRequestHelper.Status.RUNNING));
        repository.loadFeedback(id, new api.ApiCallback<Feedback>() {
            @Override
            public void onSuccess(Feedback feedback) {
                if (feedback != null) {
                    feedbackDetail.setValue(feedback);
                    List<Feedback.Extras> entities = feedback.getExtras();
                    if (entities != null && entities.size() > 0) {
                        feedbackExtras.setValue(entities);
                    }
                    detailState.setValue(new PagingRequestHelper.PagingStatus(PagingRequestHelper.Status.SUCCESS));
                } else {
                    // A null body goes through onError, so the FAILED state and the cleared fields
                    // are handled in one place.
                    onError(new Throwable(""), UNKNOWN_ERROR_CODE, "");
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                feedbackDetail.setValue(null);
                feedbackExtras.setValue(null);
                detailState.setValue(new PagingRequestHelper.PagingStatus(PagingRequestHelper.Status.FAILED));
            }
        });
    }

    /**
     * @param reload 强制从服务器加载, 默认只在为空时从服务器加载
     */
    public void loadProducts(boolean reload) {
        // With reload false, an already loaded list is kept and nothing is requested. With reload
        // true the list is cleared and fetched again, and a failure shows no message.
        if (!reload && products.getValue() != null) return;

        // 1. 从服务器加载新的, 2.选择最后选择的 & 没有线上对应项的product
        products.setValue(null);
        productTitles.clear();

        repository.loadProducts(new api.ApiCallback<DataListEntity<ProductEntity>>() {
            @Override
            public void onSuccess(DataListEntity<ProductEntity> response) {
                // An empty or missing list counts as failure, so with reload false the user sees
                // request_error.
                if (response != null && response.list != null && response.list.size() > 0) {
                    // 3. 更新全部产品列表
                    products.setValue(null);
                    productTitles.clear();
                    products.setValue(response.list);
                    for (ProductEntity product : response.list) {
                        productTitles.add(product.title);
                    }

                    // 4. 更新选择的产品
                    if (selectedProduct.getValue() != null) {
                        // Swaps a NO_ID placeholder for the loaded product with the same title; if
                        // none matches, findProduct returns a fresh placeholder, still NO_ID.
                        if (NO_ID == selectedProduct.getValue().id) {
                            selectedProduct.setValue(findProduct(selectedProduct.getValue().title));
                        }
                    }
                    // 5. 更新选择的版本
                    if (selectedVersion.getValue() != null) {
                        // Loads versions only for a placeholder version whose product is real or
                        // absent. An absent product ends in loadVersions without a request, and it
                        // shows help_choose_device_model only when reload is false. A product
                        // still NO_ID is skipped, so loadVersions never calls back into
                        // loadProducts from here.
                        if (NO_ID == selectedVersion.getValue().id
                                && (selectedProduct.getValue() == null
                                || NO_ID != selectedProduct.getValue().id)) {
                            loadVersions(reload);
                        }
                    }
                } else {
                    onError(null, UNKNOWN_ERROR_CODE, "");
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (!reload) {
                    messageResEvent.setValue(R.string.request_error);
                }
            }
        });
    }

    /**
     * Same reload rule as loadProducts. Versions are fetched by the selected product's code, so a
     * product must be selected first.
     */
    public void loadVersions(boolean reload) {
        if (!reload && versions.getValue() != null) return;

        // 1. 确认有选择的产品(要根据选择的产品加载)
        if (selectedProduct.getValue() == null) {
            if (!reload) messageResEvent.setValue(R.string.help_choose_device_model);
            return;
        }
        // 2. 加载更新
        if (NO_ID == selectedProduct.getValue().id) {
            // 不是线上产品, 不对应线上版本
            loadProducts(reload);
            return;
        }
        // Cleared before the request, so with reload false a later call refetches instead of
        // reusing an old product's versions.
        versions.setValue(null);
        versionNames.clear();
        repository.loadProductVersions(selectedProduct.getValue().code, new api.ApiCallback<DataListEntity<ProductVersionEntity>>() {
            @Override
            public void onSuccess(DataListEntity<ProductVersionEntity> response) {
                if (response != null && response.list != null && response.list.size() > 0) {
                    versions.setValue(null);
                    versionNames.clear();
                    versions.setValue(response.list);
                    for (ProductVersionEntity version : response.list) {
                        versionNames.add(version.version);
                    }
                    // 4. 更新选择的版本
                    if (selectedVersion.getValue() != null) {
                        if (NO_ID == selectedVersion.getValue().id) {
                            // Swaps a placeholder version for the loaded version with the same
                            // name, or for a new placeholder if none matches.
                            selectedVersion.setValue(findVersion(selectedVersion.getValue().version));
                        }
                    }
                } else {
                    if (!reload) {
                        messageResEvent.setValue(R.string.help_firmware_version_empty);
                    }
                }
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (!reload) {
                    messageResEvent.setValue(R.string.request_error);
                }
            }
        });
    }

    /**
     * Restores the form defaults, rate ONCE and advice type OTHER, and clears versions so the next
     * loadVersions(false) fetches for the next product.
     */
    public void resetSelection() {
        selectedFeedback.setValue(null);
        selectedProduct.setValue(null);
        selectedVersion.setValue(null);
        selectedRate.setValue(FeedbackSet.Rate.ONCE);
        selectedAdviceType.setValue(FeedbackSet.AdviceType.OTHER);
        versions.setValue(null);
        versionNames.clear();
    }

    public void retryRefresh() {
        // Sets the counter to its own value so its observers are notified again.
        refreshCounter.setValue(refreshCounter.getValue());
    }

    /**
     * Out-of-range indexes, such as -1 from an empty picker, are ignored; selectRate does the
     * same.
     */
    public void selectAdviceType(int index) {
        if (index >= 0 && index < adviceTypes.length) {
            selectedAdviceType.setValue(adviceTypes[index]);
        }
    }

    public void selectProduct(int index) {
        if (index < 0) return;
        if (products.getValue() != null && products.getValue().size() > 0
                && index < products.getValue().size()) {
            ProductEntity product = products.getValue().get(index);
            // Choosing a product equal to the current one does nothing, so the chosen version
            // survives. A different product clears the version and fetches that product's versions
            // with reload true, so errors are not shown.
            if (product != null && !product.equals(selectedProduct.getValue())) {
                selectedProduct.setValue(product);
                // 产品更改时版本清空, 并加载对应该此产品的版本
                selectedVersion.setValue(null);
                loadVersions(true);
            }
        }
    }

    public void selectVersion(int index) {
        if (index < 0) return;
        if (versions.getValue() != null && versions.getValue().size() > 0
                && index < versions.getValue().size()) {
            ProductVersionEntity version = versions.getValue().get(index);
            // The version is taken as is; nothing checks that it belongs to the selected product.
            selectedVersion.setValue(version);
        }
    }

    public void selectRate(int index) {
        if (index >= 0 && index < rates.length) {
            selectedRate.setValue(rates[index]);
        }
    }

    /**
     * feedback must not be null. Product and version are matched against the lists loaded now, so
     * unloaded lists give NO_ID placeholders that later loads can swap out. The numeric frequency
     * becomes a string before Rate.from; for example 2 becomes "2".
     */
    public void selectFeedback(Feedback feedback) {
        this.selectedFeedback.setValue(feedback);
        selectedProduct.setValue(findProduct(feedback.getDeviceModel()));
        selectedVersion.setValue(findVersion(feedback.getFirmwareVersion()));
        selectedRate.setValue(FeedbackSet.Rate.from(feedback.getFrequency() + ""));
        selectedAdviceType.setValue(FeedbackSet.AdviceType.from(feedback.getAdvice_target()));
    }

    public void checkHasFeedbacks() {
        repository.loadAllFeedback(new api.ApiCallback<DataListEntity<Feedback>>() {
            @Override
            public void onSuccess(DataListEntity<Feedback> response) {
                // Only the response's count decides; the list entries are not read.
                hasFeedbacks.setValue(response.count > 0);
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                hasFeedbacks.setValue(false);
            }
        });
    }

    /**
     * Results are applied only while feedbackDetail still has observers. Otherwise submitting
     * stays true and no message is sent. On success the counter is re-sent so the detail screen
     * reloads.
     */
    public void closeFeedback(Feedback feedback) {
        submitting.setValue(true);
        api.ApiCallback callback = new api.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (!feedbackDetail.hasObservers()) return;
                submitting.setValue(false);
                // 强制无记忆刷新该页面
                refreshCounter.setValue(refreshCounter.getValue());
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (!feedbackDetail.hasObservers()) return;
                submitting.setValue(false);
                // ERROR_LIKE_FAILED gets the status-change message; every other code gets
                // request_error.
                if (ERROR_LIKE_FAILED == code) {
                    messageResEvent.setValue(R.string.help_feedback_status_failed);
                } else {
                    messageResEvent.setValue(R.string.request_error);
                }
            }
        };
        // The id is sent as a string to repository.unbindPhone.
        repository.unbindPhone(feedback.getId() + "", callback);
    }

    /**
     * Same flow as closeFeedback, with repository.reportUser and ERROR_STAR_FAILED as the code
     * that gets the status message.
     */
    public void reopenFeedback(Feedback feedback) {
        submitting.setValue(true);
        api.ApiCallback callback = new api.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (!feedbackDetail.hasObservers()) return;
                submitting.setValue(false);
                // 强制无记忆刷新该页面
                refreshCounter.setValue(refreshCounter.getValue());
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (!feedbackDetail.hasObservers()) return;
                submitting.setValue(false);
                if (ERROR_STAR_FAILED == code) {
                    messageResEvent.setValue(R.string.help_feedback_status_failed);
                } else {
                    messageResEvent.setValue(R.string.request_error);
                }
            }
        };
        repository.reportUser(feedback.getId() + "", callback);
    }

    /**
     * Uploads images first, then posts the content through commitFeedback. A failed upload goes to
     * the same callback with UNKNOWN_ERROR_CODE, so the user sees request_error.
     */
    public void submitContent(String content, List<String> objects) {
        submitting.setValue(true);
        api.ApiCallback callback = new api.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (!submitActive.hasObservers()) return;
                submitting.setValue(false);
                messageResEvent.setValue(R.string.help_commit_success);
                submitSuccess.setValue(true);
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (!submitActive.hasObservers()) return;
                submitting.setValue(false);
                if (UNKNOWN_ERROR_CODE == code) {
                    messageResEvent.setValue(R.string.request_error);
                } else if (ERROR_CLOSE_FAILED == code) {
                    messageResEvent.setValue(R.string.help_feedback_status_failed);
                } else {
                    messageResEvent.setValue(R.string.help_commit_failed);
                }
            }
        };

        uploadImages(objects, new Consumer<String>() {
            @Override
            public void accept(String imageStr) throws Exception {
                commitFeedback(content, callback, imageStr);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onError(throwable, UNKNOWN_ERROR_CODE, "");
            }
        });
    }

    /**
     * Empty or null content is sent as a single space.
     */
    private void commitFeedback(String content, api.ApiCallback callback, String imageStr) throws Exception {
        repository.updateProfile(NumberFormatter.toInt(refreshCounter.getValue(), 0) + "",
                TextUtils.isEmpty(content) ? " " : content, imageStr, callback);
    }

    /**
     * Returns early, and resets submitting, when no type is selected. For SOFTWARE and FIRMWARE
     * the device title and content replace the general ones before upload.
     */
    public void submitForm(@NonNull Context context, @Nullable Feedback feedback,
                           String title, String content,
                           String deviceTitle, String deviceContent,
                           String contact, List<String> objects) {
        submitting.setValue(true);
        FeedbackSet.Type type = selectedType.getValue();
        if (type == null) {
            submitting.setValue(false);
            return;
        }
        switch (type) {
            case ADVICE:
            case ERROR:
                break;
            case SOFTWARE:
            case FIRMWARE:
                title = deviceTitle;
                content = deviceContent;
                break;
        }
        api.ApiCallback callback = new api.ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                if (!selectedType.hasObservers()) return;
                submitting.setValue(false);
                messageResEvent.setValue(R.string.help_commit_success);
                submitSuccess.setValue(true);
            }

            @Override
            public void onError(Throwable error, int code, String message) {
                if (!selectedType.hasObservers()) return;
                submitting.setValue(false);
                if (ERROR_OVER_LIMIT == code) {
                    messageResEvent.setValue(R.string.help_commit_failed_over_5);
                } else if (UNKNOWN_ERROR_CODE == code) {
                    messageResEvent.setValue(R.string.request_error);
                } else if (feedback != null && ERROR_DELETE_FAILED == code) {  // 更新feedback
                    messageResEvent.setValue(R.string.help_feedback_status_failed);
                } else {
                    messageResEvent.setValue(R.string.help_commit_failed);
                }
            }
        };
        // These copies are needed because title and content may be reassigned above, and the
        // anonymous Consumer can capture only effectively final locals.
        String finalTitle = title;
        String finalContent = content;
        uploadImages(objects, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                submitFeedback(context, feedback, contact, finalTitle, finalContent, callback, s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onError(throwable, UNKNOWN_ERROR_CODE, "");
            }
        });
    }

    /**
     * Missing selections are sent as empty strings. The product goes as its title, the version as
     * its version string, and type, rate and advice type as their API names, all read when the
     * upload finishes, not when submitForm was called.
     */
    private void submitFeedback(Context context, Feedback feedback, String contact, String title,
                                String content, api.ApiCallback callback, String imageStr) throws Exception {
        repository.submitFeedback(context, feedback, contact, title,
                TextUtils.isEmpty(content) ? " " : content,
                selectedProduct.getValue() == null ? "" : selectedProduct.getValue().title,
                selectedType.getValue() == null ? "" : selectedType.getValue().getApiName(),
                imageStr,
                selectedVersion.getValue() == null ? "" : selectedVersion.getValue().version,
                selectedRate.getValue() == null ? "" : selectedRate.getValue().getApiName(),
                selectedAdviceType.getValue() == null ? "" : selectedAdviceType.getValue().getApiName(),
                callback);
    }

    /**
     * An empty title returns null, which clears the selection when passed to setValue. Otherwise
     * the first loaded product with that exact title is returned, or a NO_ID placeholder carrying
     * the title.
     */
    public final ProductEntity findProduct(String productTitle) {
        if (TextUtils.isEmpty(productTitle)) {
            return null;
        }
        if (products.getValue() != null && products.getValue().size() > 0) {
            for (ProductEntity product : products.getValue()) {
                if (productTitle.equals(product.title)) {
                    return product;
                }
            }
        }
        // 没有就新增自定义的产品
        ProductEntity entity = new ProductEntity();
        entity.id = FeedbackViewModel.NO_ID;
        entity.title = productTitle;
        return entity;
    }

    /**
     * Same rules as findProduct, matched on the version string against the loaded versions.
     */
    public final ProductVersionEntity findVersion(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return null;
        }
        if (versions.getValue() != null && versions.getValue().size() > 0) {
            for (ProductVersionEntity version : versions.getValue()) {
                if (versionName.equals(version.version)) {
                    return version;
                }
            }
        }
        // 没有就新增自定义的版本
        ProductVersionEntity entity = new ProductVersionEntity();
        entity.id = FeedbackViewModel.NO_ID;
        entity.version = versionName;
        return entity;
    }

    /**
     * Reads and uploads on the io scheduler. concatMap handles one entry at a time and keeps input
     * order. Any upload error ends the chain and calls onError with no partial result. Results
     * come back on the main thread so the consumers can call setValue.
     */
    public final void uploadImages(List<String> objects,
                                   Consumer<String> uploadNext,
                                   Consumer<Throwable> onError) {
        io.reactivex.Observable.fromIterable(objects)
                .subscribeOn(Schedulers.io())
                .concatMap(data -> {
                    // 本地文件先上传, 其余原样保留
                    if (!TextUtils.isEmpty(data) && FileUtils2.isLocalFile(Uri.parse(data))) {
                        return uploadFile(data);
                    } else {
                        return io.reactivex.Observable.just(data);
                    }
                })
                .toList()
                .map(strings -> {
                    // Every entry gets a trailing comma. A local path that uploads as name u,
                    // followed by an already remote entry r, gives "u,r,". An empty list gives "".
                    StringBuilder sb = new StringBuilder();
                    for (String str : strings) {
                        sb.append(str).append(",");
                    }
                    return sb.toString();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadNext, onError);
    }

    /**
     * Builds the remote name from the file's extension and a random int, then uploads it with the
     * current session's user id and token under the FEEDBACK scene. Only the last emission is
     * kept: lastOrError fails if none arrives, and the second element of that pair is returned as
     * the uploaded name.
     */
    public static ObservableSource<String> uploadFile(String filepath) {
        String filename = OssUtil.generateOssFileName("." + FileUtils2.getExtension(Uri.parse(filepath)),
                new Random().nextInt());
        return OssManager.upload(UserSession.getInstance().getUser().getId(), UserSession.getInstance().getToken(),
                Scene.FEEDBACK, filename, filepath).lastOrError()
                .flatMapObservable(pair -> io.reactivex.Observable.just((String) pair.second));
    }
}

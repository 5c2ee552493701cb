/*
 * Backs the help and feedback screens: a paged list of past feedback, a detail view with close and
 * reopen actions, and a form for new or edited feedback. A value set on refreshTrigger makes a new
 * pager from the repository, and feedbackPages and pagingStatus switch to that pager's list and
 * state. The form keeps the chosen product, version, rate and advice type in LiveData; products
 * load before their versions, and values read from an existing feedback stay as id -1 placeholders
 * until the matching list arrives. Each submit path uploads local images on an IO thread, joins
 * the results into one string, then calls the repository on the main thread and reports through
 * submitting, errorMessageRes and commitSuccess.
 */
package feedback;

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
import com.dorratec.community.data.PagedResource;
import com.dorratec.community.data.api.entity.ProductEntity;
import com.dorratec.community.data.api.entity.ProductVersionEntity;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.me.help.data.FeedbackSet;
import com.dorratec.editor.template.SingleLiveEvent;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import app.net.ApiCallback;
import app.util2.IntUtils;
import app.community.support.CommunityFactory;
import app.community4.CommunityRepository;

import app.upload.UploadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 帮助视图model类
 * 反馈列表使用分页加载
 */
public class FeedbackViewModel extends ViewModel {

    /**
     * Id given to product and version placeholders built from plain text. findOrCreateProduct and
     * findOrCreateVersion write the literal -1, which equals this value, so the id checks in
     * loadProducts and loadVersions find those placeholders.
     */
    public static final int ID_UNSAVED = -1;

    /**
     * Status sent by notifyError and notifyLoadError when an image upload fails; the submit
     * callbacks turn it into R.string.request_error.
     */
    public static final int ERROR_UNKNOWN = -1;
    /**
     * Server status codes that the submit, close and reopen callbacks each turn into their own
     * message resource.
     */
    public static final int CODE_COMMIT_OVER_LIMIT = 10501;
    public static final int CODE_STATUS_FAILED_DEVICE = 10502;
    public static final int CODE_STATUS_FAILED_COMMIT = 10503;
    public static final int CODE_STATUS_FAILED_ADVICE = 10504;
    public static final int CODE_STATUS_FAILED_SUBMIT = 10505;

    public final CommunityRepository repository;

    /**
     * Each value set here, whatever it is, makes loadFeedbackSource build a new pager; the
     * constructor sets the first one.
     */
    public final MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    /**
     * Holds no data of its own: close and reopen set it to its current value so observers are
     * notified, and submitFeedbackText turns its value into the source argument.
     */
    public final MutableLiveData<Integer> refreshSignal = new MutableLiveData<>();

    /**
     * Current pager. As a Transformations result it has a value only after something has observed
     * it, directly or through feedbackPages or pagingStatus.
     */
    public final LiveData<PagedResource<Feedback>> pagingSource;
    public final LiveData<PagedList<Feedback>> feedbackPages;
    public final LiveData<PagingRequestHelper.RequestStatus> pagingStatus;

    /**
     * Detail state is kept apart from the paged list. loadFeedbackDetail clears all three fields
     * before each request, so the previous item never shows under a new id.
     */
    public final MutableLiveData<PagingRequestHelper.RequestStatus> detailLoadState = new MutableLiveData<>();
    public final MutableLiveData<Feedback> detailFeedback = new MutableLiveData<>();
    public final MutableLiveData<List<Feedback.Extras>> detailExtras = new MutableLiveData<>();

    public SingleLiveEvent<Boolean> submitting = new SingleLiveEvent<>();

    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> errorMessageRes = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> commitSuccess = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> commitActive = new MutableLiveData<>();

    /**
     * Set only by loadHasHistory; false until that request succeeds with a count above zero.
     */
    public final MutableLiveData<Boolean> hasHistory = new MutableLiveData<>();

    public MutableLiveData<FeedbackSet.Type> feedbackType = new MutableLiveData<>();
    public MutableLiveData<Feedback> editingFeedback = new MutableLiveData<>();

    public final MutableLiveData<ProductEntity> selectedProduct = new MutableLiveData<>();
    public final MutableLiveData<ProductVersionEntity> selectedVersion = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.Rate> selectedRate = new MutableLiveData<>();
    public final MutableLiveData<FeedbackSet.AdviceType> selectedAdviceType = new MutableLiveData<>();


    /**
     * productTitles matches products index for index and versionNames matches versions, so a
     * picker position is used directly by selectProduct and selectVersion.
     */
    public final MutableLiveData<List<ProductEntity>> products = new MutableLiveData<>();
    public final List<String> productTitles = new ArrayList<>();
    public final MutableLiveData<List<ProductVersionEntity>> versions = new MutableLiveData<>();
    public final List<String> versionNames = new ArrayList<>();

    /**
     * Filled by the initializer block in the order of rates and adviceTypes, so label position pos
     * matches rates[pos] and adviceTypes[pos] in selectRate and selectAdviceType.
     */
    public final List<Integer> rateLabelRes = new ArrayList<>();
    public final List<Integer> adviceLabelRes = new ArrayList<>();

    public final FeedbackSet.Rate[] rates = FeedbackSet.Rate.values();
    public final FeedbackSet.AdviceType[] adviceTypes;

    {
        // Instance initializers run before the constructor body, so both label lists are complete
        // before any observer can read them.
        for (FeedbackSet.Rate rate : rates) {
            rateLabelRes.add(rate.getStringRes());
        }

        adviceTypes = FeedbackSet.AdviceType.values();

        for (FeedbackSet.AdviceType adviceType : adviceTypes) {
            adviceLabelRes.add(adviceType.getStringRes());
        }
    }

    public FeedbackViewModel() {
        repository = CommunityFactory.createCommunityRepository();

        // map builds a pager per trigger value; the two switchMaps then follow that pager's
        // pageList and networkState, so a new trigger moves both to the new pager.
        pagingSource = Transformations.map(refreshTrigger, this::loadFeedbackSource);
        feedbackPages = Transformations.switchMap(pagingSource, pagedResource -> pagedResource.pageList);
        pagingStatus = Transformations.switchMap(pagingSource, pagingResource -> pagingResource.networkState);

        // The first trigger is set here so a pager exists once an observer attaches, without the
        // screen setting refreshTrigger itself.
        refreshTrigger.setValue(true);
        // 默认是无历史的
        this.hasHistory.setValue(false);
    }

    /**
     * The trigger value is ignored; only its arrival matters, and each call returns a new pager
     * from the repository.
     */
    private PagedResource<Feedback> loadFeedbackSource(@SuppressWarnings("unused") Boolean trigger) {
        return repository.feedbackPager();
    }

    /**
     * Passes an upload failure to the submit callback with ERROR_UNKNOWN and an empty message, so
     * it is handled like a network error.
     */
    private void notifyLoadError(ApiCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable, ERROR_UNKNOWN, "");
    }

    private void notifyError(ApiCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable, ERROR_UNKNOWN, "");
    }

    /**
     * Sends free-text feedback. The source string is built by String.valueOf from
     * IntUtils.unboxIntOrDefault with refreshSignal's value and 0 as the fallback argument; empty
     * text is sent as a single space.
     */
    private void submitFeedbackText(String etContents, ApiCallback callback, String images) throws Exception {
        String source = String.valueOf(IntUtils.unboxIntOrDefault(refreshSignal.getValue(), 0));
        repository.register(source,
                TextUtils.isEmpty(etContents) ? " " : etContents,
                images,
                callback);
    }

    /**
     * Builds the structured form request. Blank content becomes a single space, and each selection
     * not made is sent as an empty string, so a form with no rate chosen still sends a rate
     * argument.
     */
    private void sendFeedback(Context context, Feedback feedback,
                              String etContact, String etTitle, String etContent,
                              ApiCallback callback, String images) throws Exception {
        repository.submitFeedbackForm(context,
                feedback,
                etContact,
                etTitle,
                TextUtils.isEmpty(etContent) ? " " : etContent,
                selectedProduct.getValue() == null ? "" : selectedProduct.getValue().title,
                feedbackType.getValue() == null ? "" : feedbackType.getValue().getApiName(),
                images,
                selectedVersion.getValue() == null ? "" : selectedVersion.getValue().version,
                selectedRate.getValue() == null ? "" : selectedRate.getValue().getApiName(),
                selectedAdviceType.getValue() == null ? "" : selectedAdviceType.getValue().getApiName(),
                callback);
    }

    /**
     * Reloads the current pager from the start; does nothing until pagingSource has a value, that
     * is before anything observes it.
     */
    public void refreshFeedbackPage() {
        if (pagingSource.getValue() == null) {
            return;
        }
        pagingSource.getValue().refresh.load();
    }

    public LiveData<PagedList<Feedback>> getFeedbackPages() {
        return feedbackPages;
    }

    public LiveData<PagingRequestHelper.RequestStatus> getPagingStatus() {
        return pagingStatus;
    }

    /**
     * Sets refreshSignal to its current value; LiveData notifies observers on every setValue, even
     * when the value is the same.
     */
    public void refreshFeedbacks() {
        refreshSignal.setValue(refreshSignal.getValue());
    }

    /**
     * Retries only what the current pager last failed to load; returns without effect when no
     * pager exists yet.
     */
    public void retryFailedPage() {
        if (pagingSource.getValue() == null) {
            return;
        }

        pagingSource.getValue().retry.load();
    }

    /**
     * Detail fields are cleared and the state set to RUNNING before the request, so an observer
     * never pairs the previous item with the new request.
     */
    public void loadFeedbackDetail(int id) {
        detailFeedback.setValue(null);
        detailExtras.setValue(null);
        detailLoadState.setValue(new PagingRequestHelper.RequestStatus(
                PagingRequestHelper.Status.RUNNING
        ));

        repository.fetchFeedback(id, new ApiCallback<Feedback>() {
            @Override
            public void onError(Throwable throwable, int i, String error) {
                detailFeedback.setValue(null);
                detailExtras.setValue(null);
                detailLoadState.setValue(new PagingRequestHelper.RequestStatus(
                        PagingRequestHelper.Status.FAILED
                ));
            }

            @Override
            public void onSuccess(Feedback feedback) {
                // A successful call with no body counts as a failure: it goes to onError with -1,
                // which sets FAILED and clears the detail fields.
                if (feedback != null) {
                    detailFeedback.setValue(feedback);
                    List<Feedback.Extras> items = feedback.getExtras();
                    // detailExtras stays null, not an empty list, when the feedback has no extras.
                    if (items != null && items.size() > 0) {
                        detailExtras.setValue(items);
                    }

                    detailLoadState.setValue(new PagingRequestHelper.RequestStatus(
                            PagingRequestHelper.Status.SUCCESS
                    ));
                } else {
                    onError(new Throwable(""), -1, "");
                }
            }
        });
    }

    /**
     * manual=false skips the request when products are already loaded and shows a message on
     * failure; manual=true always reloads and fails with no message.
     */
    public void loadProducts(boolean manual) {
        if (!manual && products.getValue() != null) {
            return;
        }
        // Clearing first means that while the request runs, products is null and productTitles is
        // empty, never a stale list.
        products.setValue(null);
        productTitles.clear();

        repository.fetchProducts(new ApiCallback<DataListEntity<ProductEntity>>() {

            @Override
            public void onError(Throwable throwable, int i, String error) {
                if (!manual) {
                    errorMessageRes.setValue(R.string.request_error);
                }
            }

            @Override
            public void onSuccess(DataListEntity<ProductEntity> productEntityDataListEntity) {
                // A null body, null list or empty list all go to onError with -1, so the product
                // list is never set to an empty list.
                if (productEntityDataListEntity == null ||
                        productEntityDataListEntity.list == null || productEntityDataListEntity.list.size() <= 0) {
                    onError(null, -1, "");
                } else {
                    // Cleared again on success so productTitles matches the new list one for one,
                    // even if it changed while the request ran.
                    products.setValue(null);
                    productTitles.clear();
                    products.setValue(productEntityDataListEntity.list);
                    // update titles
                    for (ProductEntity product : productEntityDataListEntity.list) {
                        productTitles.add(product.title);
                    }

                    // Order matters here: selections made before the list arrived (editFeedback)
                    // hold ID_UNSAVED placeholders. The product is re-resolved first so that
                    // loadVersions sees its real code. A product still unresolved gets no version
                    // load, since loadVersions would only bounce back here.
                    if (selectedProduct.getValue() != null && ID_UNSAVED == selectedProduct.getValue().id) {
                        selectedProduct.setValue(findOrCreateProduct(selectedProduct.getValue().title));
                    }
                    if (selectedVersion.getValue() != null && ID_UNSAVED == selectedVersion.getValue().id
                            && (selectedProduct.getValue() == null || ID_UNSAVED != selectedProduct.getValue().id)) {
                        loadVersions(manual);
                    }
                }
            }
        });
    }

    /**
     * Copies an existing feedback into the form. If the product or version lists are not loaded
     * yet, the model and firmware strings become id -1 placeholders that loadProducts and
     * loadVersions later replace with the listed entities.
     */
    public void editFeedback(Feedback feedback) {
        this.editingFeedback.setValue(feedback);
        selectedProduct.setValue(findOrCreateProduct(feedback.getDeviceModel()));
        selectedVersion.setValue(findOrCreateVersion(feedback.getFirmwareVersion()));
        // The numeric frequency is turned into a string before lookup, for example 3 becomes "3".
        selectedRate.setValue(FeedbackSet.Rate.from(String.valueOf(feedback.getFrequency())));
        selectedAdviceType.setValue(FeedbackSet.AdviceType.from(feedback.getAdvice_target()));
    }

    /**
     * Sets the form to its defaults: no product or version, rate ONCE and advice type OTHER. The
     * version list is dropped because it belongs to the product just cleared.
     */
    public void resetForm() {
        editingFeedback.setValue(null);
        selectedProduct.setValue(null);
        selectedVersion.setValue(null);
        selectedRate.setValue(FeedbackSet.Rate.ONCE);
        selectedAdviceType.setValue(FeedbackSet.AdviceType.OTHER);

        versions.setValue(null);
        versionNames.clear();
    }

    /**
     * Returns the first product in the loaded list whose title equals the given one exactly;
     * otherwise a new entity with id -1 and that title. For example, "X" with no list loaded gives
     * a placeholder with id -1 and title "X". Empty or null input returns null, which clears the
     * selection.
     */
    public final ProductEntity findOrCreateProduct(String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        if (products.getValue() != null && products.getValue().size() > 0) {
            for (ProductEntity entity : products.getValue()) {
                if (title.equals(entity.title)) {
                    return entity;
                }
            }
        }

        ProductEntity result = new ProductEntity();
        result.id = -1;
        result.title = title;

        return result;
    }

    /**
     * Same lookup as findOrCreateProduct, matched on version; for example "1.2" with no versions
     * loaded gives a placeholder with id -1 and version "1.2".
     */
    public final ProductVersionEntity findOrCreateVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        if (versions.getValue() != null && versions.getValue().size() > 0) {
            for (ProductVersionEntity entity : versions.getValue()) {
                if (version.equals(entity.version)) {
                    return entity;
                }
            }
        }

        ProductVersionEntity result = new ProductVersionEntity();
        result.id = -1;
        result.version = version;

        return result;
    }

    /**
     * The manual flag works as in loadProducts. Without a selected product there is nothing to
     * query, so an automatic call shows a prompt to choose a device model and a manual call
     * returns silently.
     */
    public void loadVersions(boolean manual) {
        if (!manual && versions.getValue() != null) {
            return;
        }
        if (selectedProduct.getValue() == null) {
            if (!manual) {
                errorMessageRes.setValue(R.string.help_choose_device_model);
            }
            return;
        }

        // A placeholder product has no code to query versions with, so the product list is loaded
        // instead, and its success handler comes back here for versions once the product resolves.
        if (ID_UNSAVED == selectedProduct.getValue().id) {
            loadProducts(manual);
            return;
        }

        // Cleared before the request, so observers see no versions from the previous product while
        // the new ones load.
        versions.setValue(null);
        versionNames.clear();

        repository.fetchProductVersions(selectedProduct.getValue().code, new ApiCallback<DataListEntity<ProductVersionEntity>>() {

            @Override
            public void onError(Throwable throwable, int i, String error) {
                if (!manual) {
                    errorMessageRes.setValue(R.string.request_error);
                }
            }

            @Override
            public void onSuccess(DataListEntity<ProductVersionEntity> productVersionEntityDataListEntity) {
                // An empty version list is not routed to onError; versions stays null, and only an
                // automatic call shows the firmware-empty message.
                if (productVersionEntityDataListEntity == null ||
                        productVersionEntityDataListEntity.list == null || productVersionEntityDataListEntity.list.size() <= 0) {
                    if (!manual) {
                        errorMessageRes.setValue(R.string.help_firmware_version_empty);
                    }
                } else {
                    versions.setValue(null);
                    versionNames.clear();
                    versions.setValue(productVersionEntityDataListEntity.list);
                    // update titles
                    for (ProductVersionEntity version : productVersionEntityDataListEntity.list) {
                        versionNames.add(version.version);
                    }

                    // Swaps a placeholder version from editFeedback for the listed entity with the
                    // same version string; if none matches, findOrCreateVersion returns a new
                    // placeholder.
                    if (selectedVersion.getValue() != null && ID_UNSAVED == selectedVersion.getValue().id) {
                        selectedVersion.setValue(findOrCreateVersion(selectedVersion.getValue().version));
                    }
                }
            }
        });
    }

    /**
     * Positions outside the loaded list, or a null entry, are ignored, so a picker event that
     * arrives before the list is loaded changes nothing.
     */
    public void selectProduct(int pos) {
        if (0 > pos) {
            return;
        }
        if (products.getValue() == null) {
            return;
        }
        if (products.getValue().size() <= 0) {
            return;
        }
        if (pos >= products.getValue().size()) {
            return;
        }
        ProductEntity product = products.getValue().get(pos);
        if (product == null) {
            return;
        }

        // the same
        if (product.equals(selectedProduct.getValue())) {
            return;
        }

        selectedProduct.setValue(product);
        // The version is cleared before loading because versions belong to one product.
        // manual=true forces the reload even when versions are loaded and suppresses error
        // messages.
        selectedVersion.setValue(null);
        loadVersions(true);
    }

    public void selectVersion(int pos) {
        if (0 > pos) {
            return;
        }
        if (versions.getValue() == null) {
            return;
        }
        if (versions.getValue().size() <= 0) {
            return;
        }
        if (pos >= versions.getValue().size()) {
            return;
        }

        selectedVersion.setValue(versions.getValue().get(pos));
    }

    /**
     * The index is checked against rates, the array rateLabelRes was built from, so label position
     * and rate always match.
     */
    public void selectRate(int pos) {
        if (0 > pos) {
            return;
        }
        if (pos >= rates.length) {
            return;
        }

        selectedRate.setValue(rates[pos]);
    }

    public void selectAdviceType(int pos) {
        if (0 > pos) {
            return;
        }
        if (pos >= adviceTypes.length) {
            return;
        }

        selectedAdviceType.setValue(adviceTypes[pos]);
    }

    /**
     * Every path is followed by a comma, the last one too: ["a", "b"] gives "a,b," and an empty
     * list gives "".
     */
    private static String joinPaths(
            List<String> paths) throws Exception {
        final StringBuilder images = new StringBuilder();
        for (String fileName : paths) {
            images.append(fileName).append(",");
        }
        return images.toString();
    }

    /**
     * Only a non-empty local URI is uploaded, under a name made of the current millisecond time, a
     * random int that may be negative, a dot and the file's extension. Any other value, such as a
     * path already uploaded, is returned unchanged.
     */
    private static String uploadImage(String resource) throws Exception {
        if (!TextUtils.isEmpty(resource) && FileUtils2.isLocalUri(Uri.parse(resource))) {
            String fileName = "" + System.currentTimeMillis() +
                    new Random().nextInt()
                    + '.' +
                    FileUtils2.getExtension(Uri.parse(resource));
            return UploadManager.getInstance().uploadFile(fileName, resource);
        }
        return resource;
    }

    /**
     * Uploads run one by one on the IO scheduler, toList keeps them in input order, and the joined
     * string reaches success on the main thread. Any failed upload ends the chain and calls
     * throwable instead; success is not called.
     */
    public final void uploadImages(List<String> keys,
                                   Consumer<String> success,
                                   Consumer<Throwable> throwable) {

        Observable.fromIterable(keys)
                .subscribeOn(Schedulers.io())
                .map(FeedbackViewModel::uploadImage)
                .toList()
                .map(FeedbackViewModel::joinPaths)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, throwable);
    }

    public void submitFeedback(@NonNull Context context,
                               @Nullable Feedback feedback,
                               String etTitle, String etContent,
                               String etTitleDevice, String etContentDevice,
                               String etContact,
                               List<String> images) {
        // submitting is set before checking the type so the screen shows progress at once; a
        // missing type turns it off again and nothing is sent.
        submitting.setValue(true);

        FeedbackSet.Type type = feedbackType.getValue();
        if (type == null) {
            submitting.setValue(false);
            return;
        }
        String title = etTitle;
        String content = etContent;
        // Firmware and software feedback take title and content from the device input fields;
        // every other type uses etTitle and etContent.
        switch (type) {
            case FIRMWARE:
            case SOFTWARE: {
                // 使用第二个输入参数
                title = etTitleDevice;
                content = etContentDevice;
                break;
            }
        }
        // Copied into new locals because title and content are reassigned above, and a lambda may
        // only capture effectively final variables.
        String sendTitle = title;
        String sendContent = content;

        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onError(Throwable e, int status, String message) {
                // Results are dropped when nothing observes feedbackType, that is when the form
                // screen is gone; in that case submitting also stays true.
                if (!feedbackType.hasObservers()) {
                    return;
                }
                submitting.setValue(false);
                if (CODE_COMMIT_OVER_LIMIT == status) {
                    errorMessageRes.setValue(R.string.help_commit_failed_over_5);
                } else if (ERROR_UNKNOWN == status) {
                    errorMessageRes.setValue(R.string.request_error);
                } else if (feedback != null && CODE_STATUS_FAILED_SUBMIT == status) {
                    errorMessageRes.setValue(R.string.help_feedback_status_failed);
                } else {
                    errorMessageRes.setValue(R.string.help_commit_failed);
                }
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                if (!feedbackType.hasObservers()) {
                    return;
                }
                submitting.setValue(false);

                errorMessageRes.setValue(R.string.help_commit_success);
                commitSuccess.setValue(true);
            }
        };

        // Upload failures reach the callback through notifyError as ERROR_UNKNOWN, so the user
        // sees request_error.
        uploadImages(images, i -> sendFeedback(context, feedback, etContact,
                sendTitle, sendContent, callback, i), throwable -> notifyError(callback, throwable));
    }

    public void submitContent(String etContents, List<String> images) {
        submitting.setValue(true);

        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onError(Throwable e, int status, String message) {
                // Gated on commitActive observers, so results are dropped when nothing watches
                // that flag.
                if (!commitActive.hasObservers()) {
                    return;
                }
                submitting.setValue(false);
                if (ERROR_UNKNOWN == status) {
                    errorMessageRes.setValue(R.string.request_error);
                } else if (CODE_STATUS_FAILED_ADVICE == status) {
                    errorMessageRes.setValue(R.string.help_feedback_status_failed);
                } else {
                    errorMessageRes.setValue(R.string.help_commit_failed);
                }
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                if (!commitActive.hasObservers()) {
                    return;
                }
                submitting.setValue(false);

                errorMessageRes.setValue(R.string.help_commit_success);
                commitSuccess.setValue(true);
            }
        };

        uploadImages(images, i -> submitFeedbackText(etContents, callback, i),
                throwable -> notifyLoadError(callback, throwable));
    }

    /**
     * Closing calls repository.sendVerifyCode with the feedback id as a string, and feedback must
     * not be null since getId is called on it. On success refreshSignal is set to its own value so
     * observers reload.
     */
    public void closeFeedback(Feedback feedback) {
        submitting.setValue(true);

        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onError(Throwable e, int status, String message) {
                // Close and reopen results are handled only while detailFeedback has observers,
                // that is while a detail screen is attached.
                if (!detailFeedback.hasObservers()) {
                    return;
                }
                submitting.setValue(false);
                if (CODE_STATUS_FAILED_DEVICE == status) {
                    errorMessageRes.setValue(R.string.help_feedback_status_failed);
                } else {
                    errorMessageRes.setValue(R.string.request_error);
                }
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                if (!detailFeedback.hasObservers()) {
                    return;
                }
                submitting.setValue(false);

                refreshSignal.setValue(refreshSignal.getValue());
            }
        };

        repository.sendVerifyCode(String.valueOf(feedback.getId()), callback);
    }


    /**
     * Reopening calls repository.unbindAccount with the feedback id as a string; a response with
     * status CODE_STATUS_FAILED_COMMIT shows the status-failed message.
     */
    public void reopenFeedback(Feedback feedback) {
        submitting.setValue(true);

        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onError(Throwable e, int status, String message) {
                if (!detailFeedback.hasObservers()) {
                    return;
                }
                submitting.setValue(false);
                if (CODE_STATUS_FAILED_COMMIT == status) {
                    errorMessageRes.setValue(R.string.help_feedback_status_failed);
                } else {
                    errorMessageRes.setValue(R.string.request_error);
                }
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                if (!detailFeedback.hasObservers()) {
                    return;
                }
                submitting.setValue(false);

                refreshSignal.setValue(refreshSignal.getValue());
            }
        };

        repository.unbindAccount(String.valueOf(feedback.getId()), callback);
    }

    /**
     * Only the count in the list response is read: 0 gives false, 1 or more gives true, and an
     * error also gives false.
     */
    public void loadHasHistory() {
        ApiCallback<DataListEntity<Feedback>> callback = new ApiCallback<DataListEntity<Feedback>>() {
            @Override
            public void onError(Throwable throwable, int i, String s) {
                hasHistory.setValue(false);
            }

            @Override
            public void onSuccess(DataListEntity<Feedback> feedbackDataListEntity) {
                hasHistory.setValue(feedbackDataListEntity.count > 0);
            }
        };
        repository.fetchFeedbackList(callback);
    }
}

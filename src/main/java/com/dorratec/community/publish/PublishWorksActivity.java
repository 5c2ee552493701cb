/*
 * Runs the publishing screen, where a user sets a cover, description, tags, devices and location
 * for a work and submits it. onInit binds the views, reads the launch intent and takes one of
 * three paths: a share action requests storage permission, the upload action enters upload mode
 * with a progress view, and anything else reads intent extras and runs init. From then on the
 * presenter created in initPresenter drives the screen. Click handlers forward to it, and it calls
 * back into this class's show, hide, set and get methods. A PublishTopicViewModel holds the
 * PublishWorks state, and its LiveData feeds presenter.onStateChanged.
 */
package com.dorratec.community.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.PermissionUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.community.PublishWorksService;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.editor.compose.ChooseCoverDialogFragment;
import com.dorratec.editor.template.list.TemplateListActivity;
import com.dorratec.editor.widget.CustomerComposProgress;
import com.dorratec.image.Images;
import com.dorratec.permission.Permission;

import java.util.List;

import binding.ActivityPublishWorksBinding;
import ui.binding.MessageTextLayoutBinding;
import app.callback.RequestCallback;
import app.editor.ui.ComposeManager;
import map.location.LocationManager2;
import app.muxer.Logger;
import permission.ActionCallback;
import permission.PermissionRequest;
import ui.BaseActivity;
import publish.PublishTopicViewModel;
import works.StoragePermissionCallback;
import works.TagAdapter;

public class PublishWorksActivity extends BaseActivity implements EditContract.EditView {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_THEME_ID = "theme_id";
    public static final String EXTRA_ACTIVE_ID = "active_id";
    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String EXTRA_FILE_DURATION = "file_duration";
    public static final String ACTION_UPLOAD_FILE = "ACTION_UPLOAD_FILE";
    public static final int REQUEST_CODE_LOGIN = 502;
    /**
     * startForResult passes the literal 501, which equals this value.
     */
    public static final int REQUEST_CODE_PICK = 501;
    /**
     * The same limit is passed as the literal 150 to MaxLengthFilter in initInputs, so changing
     * this constant alone does not change the filter.
     */
    public static final int MAX_DESCRIPTION_LENGTH = 150;
    public View bottomBar;
    public ImageButton backButton;
    public TextView titleText;
    public Button rightButton;
    public FrameLayout rightContainer;
    public Button addWorksButton;
    public ImageView coverImage;
    public EditText descriptionInput;
    public TextView locationText;
    public CheckBox syncCheckBox;
    public FrameLayout publishContainer;
    public RecyclerView labelRecycler;
    public RecyclerView deviceRecycler;
    public TextView statusText;
    public CustomerComposProgress progressView;
    public PublishTopicViewModel viewModel;
    public EditContract.EditPresenter presenter;
    /**
     * Holds the launch intent, or the latest one from onNewIntentHook. getIntentData returns it
     * and the action checks read it. onDestroyHook sets it to null.
     */
    public Intent intent;
    /**
     * The presenter's location callback. The same object is passed to LocationManager2 for both
     * requestLocation and stopLocation, so updates are stopped for the callback that started them.
     */
    public LocationManager2.LocationCallback uploadListener;
    public String title;
    public int themeId;
    public String filePath;
    /**
     * Created only in initUploadMode. Every use below is null-guarded, so on the other paths those
     * calls do nothing.
     */
    public ComposeManager progressHelper;
    public Geocoder geocoder;
    /**
     * Non-null between showSaved and showEditor, which dismisses the dialog and clears this field.
     */
    public CompressVideoDialog compressDialog = null;
    public String fileDuration;
    public int activeId;
    public int circleId;
    public ActivityPublishWorksBinding viewBinding;
    public TagAdapter labelAdapter;
    public TagAdapter deviceAdapter;

    /**
     * The presenter is built with this view, and its location callback is cached before start. The
     * ViewModel is fetched last, and observeData, which reads it, must run after this method.
     */
    private void initPresenter() {
        EditPresenterImpl presenter = new EditPresenterImpl(this);
        this.presenter = presenter;
        this.uploadListener = presenter.getLocationCallback();
        this.geocoder = new Geocoder(this);
        this.presenter.start();
        this.viewModel = (new ViewModelProvider(this)).get(PublishTopicViewModel.class);
    }

    private void initInputs() {
        // Installing this array replaces any filters already on the view with the single length
        // filter.
        this.descriptionInput.setFilters(new InputFilter[]{new PublishWorksActivity.MaxLengthFilter(150)});
        this.syncCheckBox.setOnCheckedChangeListener( (compoundButton, b) -> {
                // Each check change of the sync box goes to the presenter with the new checked
                // state.
                this.presenter.onLocationToggled(b);
        });
    }

    /**
     * Static accessor used from the anonymous listener in hideCover. It reads the field at call
     * time, so the presenter current at click time is used.
     */
    public static EditContract.EditPresenter getPresenter(PublishWorksActivity activity) {
        return activity.presenter;
    }

    public static LocationManager2.LocationCallback getLocationListener(PublishWorksActivity activity) {
        return activity.uploadListener;
    }

    /**
     * Launches with only a title. The intent has no action, so onInit takes its default branch,
     * and the missing int extras become -1 there.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, PublishWorksActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    public static void startWithCircle(Activity activity, String title, int circleId) {
        Intent intent = new Intent(activity, PublishWorksActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra("circle_id", circleId);
        activity.startActivity(intent);
    }

    /**
     * Sets no title extra, so the default branch in onInit leaves title null while filePath and
     * fileDuration are filled.
     */
    public static void startUpload(Activity activity, String filePath, String duration) {
        Intent intent = new Intent(activity, PublishWorksActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_FILE_DURATION, duration);
        activity.startActivity(intent);
    }

    private void initTitleBar() {
        StatusBarUtil.setStatusBarMode(this, false);
        this.titleText.setText(this.title);
        this.rightButton.setVisibility(View.GONE);
    }

    public static void startWithActive(Activity activity, String title, int activeId) {
        Intent intent = new Intent(activity, PublishWorksActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ACTIVE_ID, activeId);
        activity.startActivity(intent);
    }

    /**
     * Sends no extras. onUploadComplete sets result code 10001 for the caller that receives this
     * request code.
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, PublishWorksActivity.class);
        activity.startActivityForResult(intent, 501);
    }

    /**
     * Default-path setup. The bottom bar is shown and the progress view hidden. initPresenter must
     * precede observeData, because the observer is bound to the presenter and the ViewModel that
     * it creates.
     */
    private void init() {
        this.showCoverLoading();
        this.statusText.setSelected(true);
        this.progressView.setVisibility(View.GONE);
        this.initTitleBar();
        this.initInputs();
        this.initPresenter();
        this.observeData();
        this.initAdapters();
    }

    public static void startWithTheme(Activity activity, String title, int themeId) {
        Intent intent = new Intent(activity, PublishWorksActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_THEME_ID, themeId);
        activity.startActivity(intent);
    }

    /**
     * Builds two horizontal tag lists. Tapping the add cell in either one opens an input dialog
     * that appends the entered text to that list.
     */
    private void initAdapters() {
        this.labelRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        String label = ResourceUtil.getString(this.getResources(), R.string.comm_add_label);
        this.labelAdapter = new TagAdapter(label, 5);
        this.labelAdapter.addClickListener = ( view) -> {
            this.showLabelInput();
        };
        this.labelRecycler.setAdapter(this.labelAdapter);
        this.deviceRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        String device = ResourceUtil.getString(this.getResources(), R.string.comm_add_devices);
        this.deviceAdapter = new TagAdapter(device, 3);
        this.deviceAdapter.addClickListener = ( view) -> {
            this.showDeviceInput();
        };
        this.deviceRecycler.setAdapter(this.deviceAdapter);
    }

    /**
     * Upload-action setup. It hides the bottom bar, shows the progress view at 0, disables adding
     * works and submitting, and shows the prepare status. observeData is not called here, so
     * ViewModel changes are not forwarded to the presenter on this path.
     */
    public final void initUploadMode() {
        this.refreshCover();
        this.progressView.setVisibility(View.VISIBLE);
        this.setPublishEnabled(false);
        this.setSubmitEnabledFlag(false);
        this.showTitleError();
        this.setUploadProgress(0.0F);
        this.initTitleBar();
        this.initInputs();
        this.initPresenter();
        this.initAdapters();
        // Title and ids come from the presenter's location helper instead of intent extras, so
        // this must follow initPresenter.
        this.title = this.presenter.getLocationHelper().getTitle();
        this.themeId = this.presenter.getLocationHelper().getThemeId();
        this.activeId = this.presenter.getLocationHelper().getActiveId();
        this.circleId = this.presenter.getLocationHelper().getCircleId();
        // Created before showDurationError, whose body is skipped while progressHelper is null.
        this.progressHelper = new ComposeManager(0);
        this.showDurationError();
    }

    /**
     * Runs the whole default setup again, which builds a new presenter, looks up the ViewModel,
     * adds another observer and replaces both adapters.
     */
    public static void reload(PublishWorksActivity activity) {
        activity.init();
    }

    /**
     * Copies the binding's views into fields and wires the click handlers. Every init path
     * dereferences these fields, so this must run first in onInit.
     */
    private void bindViews() {
        this.bottomBar = this.viewBinding.bottomBar;

        MessageTextLayoutBinding titleBar = this.viewBinding.titleBar;
        this.backButton = titleBar.backButton;
        this.titleText = titleBar.titleText;
        this.rightButton = titleBar.rightButton;
        this.rightContainer = titleBar.rightContainer;

        this.addWorksButton = this.viewBinding.addWorksButton;
        this.coverImage = this.viewBinding.coverImage;
        this.descriptionInput = this.viewBinding.descriptionInput;
        this.locationText = this.viewBinding.locationText;
        this.syncCheckBox = this.viewBinding.syncCheckBox;
        this.publishContainer = this.viewBinding.publishContainer;

        this.labelRecycler = this.viewBinding.labelRecycler;
        this.deviceRecycler = this.viewBinding.deviceRecycler;

        this.statusText = this.viewBinding.statusText;
        this.progressView = this.viewBinding.progressView;

        this.backButton.setOnClickListener( this::clickLeftBtn);
        this.locationText.setOnClickListener( this::clickGetLocation);
        this.addWorksButton.setOnClickListener( this::clickAddWorks);
        this.publishContainer.setOnClickListener( this::clickPublishCommit);
    }

    @Override
    public Geocoder getGeocoder() {
        return this.geocoder;
    }

    @Override
    public void onUploadComplete() {
        // The result code read by the caller of startForResult. The activity is not finished here.
        this.setResult(10001, new Intent());
    }

    @Override
    public void showLocationMessage(String text) {
        this.locationText.setText(text);
    }

    @Override
    public void setUploadProgress(float progress) {
        this.progressView.setProgress(progress);
    }

    @Override
    public void setWorksDescription(String description) {
        this.descriptionInput.setText(description);
    }

    @Override
    public void hideProgress() {
        PublishingDialog.dismissInstance();
    }

    @Override
    public void showLocationToggleText(String text) {
        this.syncCheckBox.setText(text);
    }

    @Override
    public void setOutputPath(String path) {
        // Asks the platform media scanner to index the file at the given path. The completion
        // callback only logs the path.
        MediaScannerConnection.scanFile(this, new String[]{path}, (String[])null, ( pathName, uri) -> {
            Logger.debug(this.className, path);
        });
    }

    @Override
    public void onDestroyHook() {
        this.intent = null;
    }

    @Override
    public String getActivityName() {
        // Delegates to the presenter with the current intent and the filePath extra.
        return presenter.resolveSharedFile(getIntentData(), filePath);
    }

    @Override
    public List<String> getDevices() {
        return this.deviceAdapter.getItems();
    }

    @Override
    public void hideLoading() {
        KeyboardUtil.hideKeyboard(this, this.descriptionInput);
    }

    @Override
    public void onNewIntentHook(Intent intent) {
        this.intent = intent;
        // Only a share action reruns the permission flow. Other actions only update the stored
        // intent.
        if ("android.intent.action.SEND".equals(this.getIntentData().getAction())) {
            this.handleShareIntent();
        }
    }

    @Override
    public String getCurrentAddress() {
        // Returns the file duration extra, which is null unless startUpload or another launch set
        // it.
        return this.fileDuration;
    }

    @Override
    public void onResumeHook() {
        if (this.progressHelper != null) {
            this.progressHelper.setDisplayView(null);
        }
    }

    public final void showDeviceInput() {
        InputFragmentDialog dialog = InputFragmentDialog.newInstance(ResourceUtil.getString(this.getResources(), R.string.comm_add_devices));
        dialog.showDialog(this.getSupportFragmentManager());
        // Each confirmed entry is appended, the whole list is redrawn, and the list scrolls to the
        // last position so the new tag is visible.
        dialog.inputListener = ( tag) -> {
            this.deviceAdapter.addItem(tag);
            this.deviceAdapter.notifyDataSetChanged();
            this.deviceRecycler.scrollToPosition(this.deviceAdapter.getItemCount() - 1);
        };
    }

    @Override
    public void showDraftState() {
        PublishFailedDialog.dismissDialog();
    }

    @Override
    public void setPresenter(@NonNull EditContract.EditPresenter presenter) {
        this.presenter = presenter;
    }

    public final void observeData() {
        if (this.viewModel != null) {
            LiveData<PublishWorks> liveData = this.viewModel.getPublishWorks();
            // The method reference binds the presenter held at this moment. A later setPresenter
            // call does not change which presenter receives state changes. The observer follows
            // this activity's lifecycle.
            liveData.observe(this, this.presenter::onStateChanged);
        }

    }

    @Override
    public void showWorks(PublishWorks works) {
        this.showDraft(works);
    }

    public final void showLabelInput() {
        InputFragmentDialog dialog = InputFragmentDialog.newInstance(ResourceUtil.getString(this.getResources(), R.string.comm_add_label));
        dialog.showDialog(this.getSupportFragmentManager());
        dialog.inputListener = ( tag) -> {
            this.labelAdapter.addItem(tag);
            this.labelAdapter.notifyDataSetChanged();
            this.labelRecycler.scrollToPosition(this.labelAdapter.getItemCount() - 1);
        };
    }

    @Override
    public void showLocation() {
        this.locationText.setVisibility(View.GONE);
    }

    @Override
    public void stopLocating() {
        this.locationText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLocationEnabled(boolean enabled) {
        this.syncCheckBox.setChecked(enabled);
    }

    /**
     * Upload path only. It disables input, shows the prepare status, then starts the compose
     * helper with the presenter's compress listener.
     */
    @Override
    public void showDurationError() {
        if (this.progressHelper != null) {
            this.setPublishEnabled(false);
            this.setSubmitEnabledFlag(false);
            this.showTitleError();
            boolean abortFlag = this.progressHelper.initialize(null, this.presenter.getCompressListener());
            // A false result from initialize closes the screen.
            if (!abortFlag) {
                this.finish();
            }
        }
    }

    @Override
    public void showTitleError() {
        // Clears any status icon, shows the prepare text and unselects the status text.
        // showUploadFailed and hideCoverProgress set the other states.
        this.statusText.setCompoundDrawablesRelative(null, null, null, null);
        this.statusText.setText(R.string.comm_publish_prepare);
        this.statusText.setSelected(false);
    }

    @Override
    public void setLocationLoading(boolean enable) {
        this.locationText.setClickable(enable);
    }

    @Override
    public void showLocationLoading() {
        this.syncCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void saveDraft(String title, int activeId, int themeId, int circleId) {
        // In upload-action mode, leaving does nothing here. Otherwise the draft info is saved, the
        // template list opens, and this activity finishes with its transition.
        if (ACTION_UPLOAD_FILE.equals(this.getIntentData().getAction())) {
            return;
        }
        this.presenter.saveDraftInfo(title, activeId, themeId, circleId);
        TemplateListActivity.start(this, this.getClass());
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean isLocationEmpty() {
        // Returns the sync checkbox's checked state.
        return this.syncCheckBox.isChecked();
    }

    @Override
    public void showPublishButton() {
        this.deviceAdapter.clear();
        this.deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for fine location permission. If it is denied, the location text becomes clickable
     * again and shows the retry message. If it is granted, the text is made unclickable while a
     * location request runs through uploadListener.
     */
    @Override
    public void showEmpty() {
        (new PermissionRequest(new Permission[]{Permission.FINE_LOCATION})).request(this.getSupportFragmentManager(), new ActionCallback() {
            @Override
            public void onDenied() {
                PublishWorksActivity.this.setLocationLoading(true);
                PublishWorksActivity.this.showLocationMessage(ResourceUtil.getString(PublishWorksActivity.this, R.string.comm_get_location_again));
            }

            @Override
            public void onGranted() {
                PublishWorksActivity.this.setLocationLoading(false);
                PublishWorksActivity.this.showLocationMessage(ResourceUtil.getString(PublishWorksActivity.this, R.string.comm_get_location));
                LocationManager2.Holder.INSTANCE.requestLocation(PublishWorksActivity.this.uploadListener);
            }
        });
    }

    @Override
    public void showCoverLoading() {
        this.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocationError() {
        // Stops location updates for the callback that started them. onStopHook also calls this,
        // so updates stop whenever the activity stops.
        LocationManager2.Holder.INSTANCE.stopLocation(this.uploadListener);
    }

    public Intent getIntentData() {
        return this.intent;
    }

    @Override
    public void showUploading() {
        PublishingDialog.show(this);
    }

    @Override
    public String getWorksTitle() {
        return this.title;
    }

    @Override
    public void showToast(String tip) {
        ToastUtil.showToast(tip);
    }

    @Override
    public void hideCover() {
        // Shows the permission dialog. Its next button asks the current presenter to refresh its
        // info.
        GetPermissionDialog.show(this).setNextClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishWorksActivity.getPresenter(PublishWorksActivity.this).refreshInfo();
            }
        });
    }

    @Override
    public void setPublishEnabled(boolean enabled) {
        this.addWorksButton.setEnabled(enabled);
    }

    @Override
    public void setTags(List<String> tags) {
        this.labelAdapter.clear();
        this.labelAdapter.addAll(tags);
        this.labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void dismissEditor() {
        if (this.progressHelper != null) {
            this.progressHelper.resume();
        }
    }

    @Override
    public void dismissProgress() {
        this.hideProgress();
        // Dismisses the publishing dialog before finishing, so it is not left showing over a
        // closing activity.
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickAddWorks( View v) {
        // toggleKeyboard runs only while the keyboard is shown, so here it hides the keyboard
        // before the cover picker opens.
        if (KeyboardUtil.isKeyboardShown(this)) {
            KeyboardUtil.toggleKeyboard(this, v);
        }

        if (this.presenter != null) {
            this.presenter.pickCover();
        }

    }

    public void clickGetLocation( View v) {
        if (this.presenter != null) {
            this.presenter.onLocationRequested();
        }

    }

    public void clickLeftBtn( View v) {
        if (this.presenter != null) {
            // The title-bar back button follows the same save-draft path as the system Back key.
            this.presenter.onSaveDraft();
        }

    }

    public void clickPublishCommit( View v) {
        if (this.presenter != null) {
            this.presenter.onShareClicked();
        }

    }

    @Override
    public void showSaved() {
        // The compression dialog cannot be cancelled by Back or by a touch outside. Its cancel
        // button stops the upload through the presenter and dismisses the dialog through
        // showEditor.
        this.compressDialog = CompressVideoDialog.newInstance();
        this.compressDialog.setCancelable(false);
        this.compressDialog.setCancelClickListener( (v) -> {
            this.presenter.cancelUpload();
            this.showEditor();
        });
        this.compressDialog.showDialog(this.getSupportFragmentManager());
    }

    @Override
    public boolean isReadyToPublish() {
        return this.viewModel.isReady();
    }

    @Override
    public void showMessage(int message) {
    }

    @Override
    public void onStopHook() {
        this.showLocationError();
    }

    @Override
    public void showUploadFailed() {
        // A failure fills the progress view and switches the status text to the refresh icon with
        // the failure message.
        this.setUploadProgress(1.0F);
        this.statusText.setCompoundDrawablesRelative(this.getResources().getDrawable(R.drawable.z_publish_refresh, null), null, null, null);
        this.statusText.setText(R.string.comm_publish_failure);
        this.statusText.setSelected(true);
    }

    @Override
    public void chooseCover(Uri worksUri, ChooseCoverDialogFragment.CoverSelectedListener listener) {
        ChooseCoverDialogFragment chooseDialog = ChooseCoverDialogFragment.newInstance(worksUri);
        chooseDialog.coverListener = listener;
        chooseDialog.showDialog(this.getSupportFragmentManager());
    }

    @Override
    public void hideCoverProgress() {
        this.statusText.setCompoundDrawablesRelative(null, null, null, null);
        this.statusText.setText(R.string.comm_publish_works);
        this.statusText.setSelected(true);
    }

    @Override
    public void showFailedWorks(PublishWorks works) {
        // show must come first: bindListener does nothing while the static instance is null. If a
        // failure dialog is already visible, show returns early and this call rebinds that
        // dialog's listener to these handlers.
        PublishFailedDialog.show(this);
        PublishFailedDialog.bindListener(new PublishFailedDialog.OnFailedActionListener() {
            @Override
            public void onDiscard() {
                // Discard closes the failure dialog, tells the presenter editing is finished, then
                // dismisses the publishing dialog and finishes the activity.
                PublishWorksActivity.this.showDraftState();
                PublishWorksActivity.this.presenter.finishEditing();
                PublishWorksActivity.this.dismissProgress();
            }

            @Override
            public void onRetry() {
                PublishWorksActivity.this.showDraftState();
                // Retry closes the failure dialog and republishes the same works object this
                // method received.
                PublishWorksActivity.this.presenter.retryPublish(works);
            }
        });
    }

    @Override
    public boolean isAgreementChecked() {
        // Reports whether the storage permissions for video and images are granted.
        return PermissionUtils.hasPermissions(this, Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
    }

    @Override
    public void onPauseHook() {
        // Releases the compose helper when the activity pauses. Like the other progressHelper
        // hooks, this does nothing outside upload mode.
        if (this.progressHelper != null) {
            this.progressHelper.release();
        }

    }

    @Override
    public void refreshCover() {
        this.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void showLocationFailed() {
        this.syncCheckBox.setVisibility(View.GONE);
    }

    @Override
    public int getActivityId() {
        // Returns themeId, while getThemeId returns activeId. Callers get the values these bodies
        // return.
        return this.themeId;
    }

    @Override
    public void hideSaveButton() {
        LoginActivity.start(this);
    }

    @Override
    public void clearSelection() {
        this.labelAdapter.clear();
        this.labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system Back key never finishes the activity directly.
        // Leaving goes through the presenter's save-draft flow.
        if (this.presenter != null) {
            this.presenter.onSaveDraft();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.progressHelper != null) {
            // Passes window focus changes on to the compose helper in upload mode.
            this.progressHelper.setFocus(hasFocus);
        }

    }

    @Override
    public void createWorks(@NonNull Context context, RequestCallback<Integer> callback) {
        this.viewModel.submitWorks(this, callback);
    }

    @Override
    public void setSubmitEnabledFlag(boolean enabled) {
        this.publishContainer.setEnabled(enabled);
    }

    @Override
    public void finishPage() {
        this.viewModel.clear();
    }

    @Override
    public int getCircleId() {
        return this.circleId;
    }

    @Override
    public void setDevices(List<String> devices) {
        this.deviceAdapter.clear();
        this.deviceAdapter.addAll(devices);
        this.deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLocation(String location) {
        this.locationText.setText(location);
    }

    @Override
    public void setWorksImgPath(String path) {
        // Skips loading once the activity is destroyed, since this can be called back after
        // onDestroy.
        if (!this.isDestroyed()) {
            Images.load(this.coverImage, path, DensityUtil.dp(2.0F), R.drawable.home_change_transparent);
        }

    }

    @Override
    public void showDraft(PublishWorks works) {
        // showWorks also routes here, so both calls hand the works to PublishWorksService.publish.
        PublishWorksService.publish(this, works);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        this.viewBinding = ActivityPublishWorksBinding.inflate(this.getLayoutInflater(), null, false);
        this.setContentViewNoStatus(this.viewBinding.getRoot(), true);
        this.bindViews();
        this.intent = this.getIntent();
        // The first branch that matches wins. A share action requests storage permission,
        // ACTION_UPLOAD_FILE enters upload mode, and anything else reads extras.
        if ("android.intent.action.SEND".equals(this.getIntentData().getAction())) {
            this.handleShareIntent();
        } else if ("ACTION_UPLOAD_FILE".equals(this.getIntentData().getAction())) {
            this.initUploadMode();
        } else {
            // These keys are the literal values of the EXTRA_ constants, plus circle_id from
            // startWithCircle. Missing strings become null and missing ints become -1.
            this.title = this.getIntent().getStringExtra("title");
            this.themeId = this.getIntent().getIntExtra("theme_id", -1);
            this.activeId = this.getIntent().getIntExtra("active_id", -1);
            this.filePath = this.getIntent().getStringExtra("file_path");
            this.fileDuration = this.getIntent().getStringExtra("file_duration");
            this.circleId = this.getIntent().getIntExtra("circle_id", -1);
            this.init();
        }
    }

    @Override
    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    @Override
    public void showEditor() {
        // Dismisses only when the dialog is attached. The field is cleared only in that case.
        if (this.compressDialog != null && this.compressDialog.getFragmentManager() != null) {
            this.compressDialog.dismissAllowingStateLoss();
            this.compressDialog = null;
        }

    }

    @Override
    public List<String> getDeviceList() {
        // Returns the label list's items, while getDevices returns the device list's items.
        return this.labelAdapter.getItems();
    }

    @Override
    public String getLocationText() {
        // Returns the description input's current text.
        return this.descriptionInput.getText().toString();
    }

    @Override
    public int getThemeId() {
        return this.activeId;
    }

    @Override
    public boolean isPublishing() {
        // Reports whether fine location permission is granted.
        return PermissionUtils.hasPermissions(this, Permission.FINE_LOCATION.PERMISSIONS);
    }

    public final void handleShareIntent() {
        (new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})).request(this.getSupportFragmentManager(), new StoragePermissionCallback(this));
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return this;
    }

    /**
     * Follows the InputFilter contract. Returning null accepts the inserted text as is, returning
     * an empty string rejects it, and returning a subsequence inserts only that part.
     */
    public class MaxLengthFilter implements InputFilter {
        public int maxLength;

        public MaxLengthFilter(int max) {
            this.maxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int indexStart, int indexEnd, Spanned dest, int dstart, int dend) {
            // Room left once the replaced range is removed. For example, with max 150, a
            // 148-character text and a 5-character paste inserted with nothing selected, keep is
            // 150 - 148 = 2. The toast shows and only the first 2 pasted characters are kept.
            int keep = this.maxLength - (dest.length() - (dend - dstart));
            int sourceLength = indexEnd - indexStart;
            if (keep < sourceLength) {
                // The toast fires whenever input is cut short, including when it is rejected
                // completely.
                PublishWorksActivity.this.showToast(ResourceUtil.getString(PublishWorksActivity.this, R.string.comm_works_des_max_lenght));
            }

            if (keep <= 0) {
                // When keep is 0 or less, for example typing into a full 150-character field, the
                // insertion is rejected.
                return "";
            } else if (keep >= sourceLength) {
                return null;
            } else {
                return source.subSequence(indexStart, indexStart + keep);
            }
        }
    }

}

/*
 * Screen for creating a new circle or editing an existing one, chosen by the isModify intent
 * extra. The activity is the view for a CreateCircleContract presenter. Clicks, checkbox changes
 * and avatar picks go to the presenter, which calls back into the setters here and into the
 * request methods that forward to CircleViewModel. In modify mode the circle is observed from the
 * view model and handed to the presenter. In create mode, location is requested after a
 * fine-location permission prompt on each start and stopped on each stop. Tags are collected in a
 * horizontal TagAdapter list.
 */
package com.dorratec.community.social.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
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
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.CreateCircleBinding;

import app.callback.MessageCallback;
import app.callback.RequestCallback;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.me.edit.AvatarPicker;
import com.dorratec.community.publish.InputFragmentDialog;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;

import app.community.circle.CircleViewModel;
import app.community.circle.CreateCircleCallback;

import app.muxer.ImageLoader;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import works.TagAdapter;

import map.location.LocationManager2;

import permission.ActionCallback;
import permission.PermissionRequest;

import ui.BaseActivity;

public class CreateCircleActivity extends BaseActivity implements CreateCircleContract.CreateView {

    /**
     * These extra keys are read back in onInit. The circle id travels under the literal
     * "circle_id", which startForModify and onInit must keep in sync.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IS_MODIFY = "isModify";

    public CreateCircleContract.CreatePresenter presenter;
    public CircleViewModel viewModel;

    /**
     * Opens the gallery through the shared AvatarPicker; the result comes back through
     * onActivityResult and the listener set in bindListeners.
     */
    public static void pickAvatar(CreateCircleActivity activity) {
        AvatarPicker.getInstance().pickFromGallery(activity);
    }

    public static LocationManager2.LocationCallback getLocationSession(CreateCircleActivity activity) {
        return activity.locationSession;
    }

    /**
     * Create mode sends no circle id extra, so onInit falls back to -1.
     */
    public static void startForCreate(Activity activity, String title) {
        Intent intent = new Intent(activity, CreateCircleActivity.class);
        intent.putExtra(CreateCircleActivity.EXTRA_IS_MODIFY, false);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    /**
     * In edit mode this id is what initPresenter passes to the view model and what
     * requestUpdateCircle sends.
     */
    public static void startForModify(Activity activity, String title, int circleId) {
        Intent intent = new Intent(activity, CreateCircleActivity.class);
        intent.putExtra(CreateCircleActivity.EXTRA_IS_MODIFY, true);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra("circle_id", circleId);
        activity.startActivity(intent);
    }

    public CreateCircleBinding binding;

    public ImageButton backButton;
    public TextView titleView;
    public Button instructionsButton;
    public FrameLayout avatarContainer;
    public Button addWorksButton;
    public ImageView avatarView;
    public EditText nameEdit;
    public EditText desEdit;
    public RecyclerView worksList;
    public Button locationButton;
    public CheckBox syncCheckBox;
    public FrameLayout commitLayout;
    public TextView tipView;

    public String circleTitle;
    public boolean isModify;
    public int circleId;

    /**
     * Opens a text input dialog. Each entered name is appended as a tag, and the list scrolls to
     * its last item so the new tag is visible.
     */
    private void showAddLabelDialog() {
        InputFragmentDialog dialog =
                InputFragmentDialog.newInstance(ResourceUtil.getString(getResources(), R.string.comm_add_label));
        dialog.showDialog(getSupportFragmentManager());
        dialog.inputListener = (name) -> {
            worksAdapter.addItem(name);
            worksAdapter.notifyDataSetChanged();
            worksList.scrollToPosition(worksAdapter.getItemCount() - 1);
        };
    }

    /**
     * Back runs the same finish as a completed creation, through showCreated.
     */
    public void clickLeftBtn(View v) {
        showCreated();
    }

    /**
     * The title button has two roles. In modify mode setupViews restyles it as a confirm button
     * that submits the update; otherwise it opens the instructions screen.
     */
    public void clickInstructions(View v) {
        if (isModify) {
            presenter.submitUpdate();
        } else {
            CreateCircleInstructionsActivity.launch(this);
        }
    }

    public void clickCommit(View v) {
        presenter.submitCreate();
    }

    /**
     * The order matters. Views must be bound before setupViews styles them, and the intent extras
     * must be read before setupViews and initPresenter branch on isModify. initPresenter must run
     * before bindListeners, because a method reference such as presenter::onLocationSwitched
     * throws a NullPointerException when presenter is still null.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = CreateCircleBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.rootView, true);
        bindViews();
        circleTitle = getIntent().getStringExtra(EXTRA_TITLE);
        isModify = getIntent().getBooleanExtra(EXTRA_IS_MODIFY, false);
        circleId = getIntent().getIntExtra("circle_id", -1);
        setupViews();
        initPresenter();
        setupWorksList();
        bindListeners();
        // The location callback comes from the presenter and is reused by every requestLocation
        // and stopLocation call on this screen.
        locationSession = presenter.createLocationCallback();
        geocoder = new Geocoder(this);
    }

    private void bindViews() {
        backButton = binding.titleLayout.backButton;
        titleView = binding.titleLayout.titleView;
        instructionsButton = binding.titleLayout.instructionsButton;
        avatarContainer = binding.titleLayout.avatarContainer;
        addWorksButton = binding.addWorksButton;
        avatarView = binding.avatarView;
        nameEdit = binding.nameEdit;
        desEdit = binding.desEdit;
        worksList = binding.worksList;
        locationButton = binding.locationButton;
        syncCheckBox = binding.syncCheckBox;
        commitLayout = binding.commitLayout;
        tipView = binding.tipView;

        backButton.setOnClickListener(this::clickLeftBtn);
        instructionsButton.setOnClickListener(this::clickInstructions);
        locationButton.setOnClickListener(this::clickGetLocation);
        addWorksButton.setOnClickListener(this::clickAddWorks);
        commitLayout.setOnClickListener(this::clickCommit);
    }

    private void initPresenter() {
        presenter = new CreatePresenterImpl(this);
        // A ViewModelProvider scoped to this activity keeps the same view model across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CircleViewModel.class);
        // Only edit mode loads an existing circle. The id is set first so that getCircle delivers
        // that circle, and each emission is passed to the presenter while this activity is alive.
        if (isModify) {
            viewModel.setCircleId(circleId);
            viewModel.getCircle().observe(this, presenter::onCircleLoaded);
        }
    }

    private void bindListeners() {
        syncCheckBox.setOnCheckedChangeListener(presenter::onLocationSwitched);
        // AvatarPicker is a shared instance, so its listener keeps a reference to this presenter
        // until onDestroyHook clears it.
        AvatarPicker.getInstance().setListener((imagePath) -> presenter.onAvatarSelected(imagePath));
    }

    private void setupViews() {
        StatusBarUtil.setLightStatusBar(this, false);
        titleView.setText(circleTitle);
        // In modify mode the commit area and the tag list are hidden, leaving the restyled title
        // button as the only way to submit.
        if (isModify) {
            instructionsButton.setBackground(getResources()
                    .getDrawable(R.drawable.selector_rectangle_red2red_darker_btn, null));
            instructionsButton.setText(R.string.me_over);
            instructionsButton.setTextSize(14);
            instructionsButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
            instructionsButton.setPadding(DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10), 0);
            // The cast assumes the button sits in a FrameLayout; any other parent type makes it
            // throw ClassCastException.
            FrameLayout.LayoutParams params = (
                    (FrameLayout.LayoutParams) instructionsButton.getLayoutParams());
            params.height = DensityUtil.dp2px(32);
            params.setMargins(0, 0, DensityUtil.dp2px(16), 0);
            instructionsButton.setLayoutParams(params);
            commitLayout.setVisibility(View.GONE);
            worksList.setVisibility(View.GONE);
        } else {
            IconUtil.setIcon(instructionsButton, R.drawable.ic_circle_question_mark);
            commitLayout.setVisibility(View.VISIBLE);
            worksList.setVisibility(View.VISIBLE);
        }

    }

    public TagAdapter worksAdapter;
    private void setupWorksList() {
        // The string becomes the adapter's add-label text, and addClickListener opens the label
        // dialog.
        worksAdapter = new TagAdapter(
                ResourceUtil.getString(getResources(), R.string.comm_add_label),
                5);
        worksAdapter.addClickListener = (view) -> {
            showAddLabelDialog();
        };
        worksList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        worksList.setAdapter(worksAdapter);
    }

    @Override
    public void setPresenter(@NonNull CreateCircleContract.CreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setCircleName(String name) {
        nameEdit.setText(name);
        // Moves the cursor to the end of a non-empty name. TextUtils.isEmpty also covers null,
        // where name.length() would throw.
        if (!TextUtils.isEmpty(name)) {
            nameEdit.setSelection(name.length());
        }
    }

    @Override
    public void setAvatarPath(String path) {
        ImageLoader.loadImage(avatarView, path);
    }

    @Override
    public void setDescription(String des) {
        desEdit.setText(des);
    }

    @Override
    public void setLocation(String location) {
        locationButton.setText(location);
    }

    @Override
    public void setLocationText(String status) {
        locationButton.setText(status);
    }

    @Override
    public void setLocationSwitchText(String text) {
        syncCheckBox.setText(text);
    }

    @Override
    public void showLocationLoading() {
        // Stops location updates for this screen's callback; onStopHook calls it on every stop.
        LocationManager2.Holder.INSTANCE.stopLocation(locationSession);
    }

    @Override
    public void setLoading(boolean loading) {
        instructionsButton.setEnabled(loading);
        commitLayout.setEnabled(loading);
    }

    @Override
    public void setLocationHintVisible(boolean enable) {
        locationButton.setClickable(enable);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtil.show(resId);
    }

    @Override
    public void showDuplicateName() {
        WhiteConfirmDialog dialog =
                WhiteConfirmDialog.create("",
                        ResourceUtil.getString(getResources(), R.string.enter_content_illegal),
                        ResourceUtil.getString(getResources(), R.string.ok),
                        R.color.community_red,
                        "", -1, false);
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws
        // once the activity state has been saved.
        dialog.confirmListener = v -> dialog.dismissAllowingStateLoss();
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showLocationPicker() {
        locationButton.setVisibility(View.GONE);
    }

    @Override
    public void hideLocationPicker() {
        locationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocationHint() {
        syncCheckBox.setVisibility(View.GONE);
    }

    @Override
    public void hideLocationHint() {
        syncCheckBox.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isLocationHidden() {
        return syncCheckBox.isChecked();
    }

    /**
     * Asks for fine location. When it is granted, location is requested; when it is denied, the
     * location button becomes clickable again with the retry text.
     */
    @Override
    public void clearInput() {
        new PermissionRequest(new Permission[]{Permission.FINE_LOCATION})
                .request(getSupportFragmentManager(), new ActionCallback() {
                    @Override
                    public void onDenied() {
                        setLocationHintVisible(true);
                        setLocationText(ResourceUtil.getContextString(CreateCircleActivity.this, R.string.comm_get_location_again));
                    }

                    @Override
                    public void onGranted() {
                        setLocationHintVisible(false);
                        setLocationText(ResourceUtil.getContextString(CreateCircleActivity.this, R.string.comm_get_location));
                        LocationManager2.Holder.INSTANCE.requestLocation(locationSession);
                    }
                });
    }

    @Override
    public String getName() {
        // Returns the raw text, untrimmed.
        return nameEdit.getText().toString();
    }

    @Override
    public String getDescription() {
        return desEdit.getText().toString();
    }

    @Override
    public List<String> getTags() {
        return worksAdapter.getItems();
    }

    @Override
    public void requestCreateCircle(String avatarPath, String name, String des,
                                    double longitude, double latitude, List<String> tags,
                                    RequestCallback<String> callback) {
        viewModel.createCircle(avatarPath, name, des, longitude, latitude, tags, callback);
    }

    @Override
    public void requestUpdateCircle(String avatarPath, String name, String des,
                                    double longitude, double latitude, MessageCallback callback) {
        // Updates use the circleId read from the intent, which is -1 if the extra was missing.
        viewModel.updateCircle(
                circleId, avatarPath,
                name, des, longitude, latitude, callback);
    }

    @Override
    public void uploadAvatar(String path, DisposableObserver<Pair<Float, String>> callback) {
        viewModel.uploadAvatar(path, callback);
    }

    @Override
    public void showCircleCreated(String avatarPath, String name, String code) {
        // Retrofit answers on the main thread on a phone, elsewhere on its own threads.
        if (Looper.myLooper() != Looper.getMainLooper()) { runOnUiThread(() -> showCircleCreated(avatarPath, name, code)); return; }
        // Closing the success dialog finishes this screen.
        BaseDialogFragment fragment =
                CreateSuccessFragment.newInstance(avatarPath, name, code);
        fragment.showDialog(getSupportFragmentManager());
        fragment.dismissListener = () -> {
            showCreated();
        };
    }

    @Override
    public void showCreated() {
        // finishAfterTransition plays any shared-element return transition before finishing, and
        // simply finishes where none applies.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public Geocoder getGeocoder() {
        return geocoder;
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }

    /**
     * In create mode, each start asks again for fine location and, once it is granted, requests a
     * location fix. onStopHook stops it again, so location only runs while the screen is started.
     */
    @Override
    public void onStartHook() {
        if (!isModify) {
            clearInput();
        }
    }

    @Override
    public void onDestroyHook() {
        AvatarPicker.getInstance().setListener(null);
    }

    /**
     * Asks for media storage access; what follows the answer is handled by CreateCircleCallback.
     */
    public void clickAddWorks(View v) {
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getSupportFragmentManager(), new CreateCircleCallback(this));
    }

    public void clickGetLocation(View v) {
        // The button stays unclickable until a denied permission or a failed location re-enables it.
        setLocationHintVisible(false);
        // The text is read through the clicked view's context.
        setLocationText(ResourceUtil.getViewString(v, R.string.comm_get_location));
        clearInput();
    }

    @Override
    public void onStopHook() {
        showLocationLoading();
    }

    /**
     * Only results whose request code belongs to the avatar picker are forwarded; other results
     * reach only the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AvatarPicker.isPickerRequest(requestCode)) {
            AvatarPicker.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Both fields are assigned at the end of onInit.
     */
    public LocationManager2.LocationCallback locationSession;
    public Geocoder geocoder;
}

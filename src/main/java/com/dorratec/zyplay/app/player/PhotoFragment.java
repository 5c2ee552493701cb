/*
 * Shows one photo in a zoomable image view with back, delete, info and share controls, and
 * forwards each action to a PlayerContract.MenuPresenter. The presenter drives the view back
 * through the MenuView callbacks. These set the title and image, toggle the controls, and show the
 * delete-confirmation and album-info dialogs. They also launch an IntentSender whose RESULT_OK
 * triggers share, start the publish screen, and set the activity result or finish the activity.
 * The presenter must be assigned before the view is created, because afterViewCreated starts it
 * immediately.
 */
package com.dorratec.zyplay.app.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;
import com.dorratec.zyplay.app.player.albuminfo.AlbumInfoDialogFragment;
import com.dorratec.zyplay.app.player.albuminfo.AlbumInfoPresenter;

import album.AlbumInfo;

import app.databinding.ControlsBinding;
import databinding.PhotoActivityBinding;

import java.util.Objects;
import java.util.Optional;

public class PhotoFragment extends BaseFragment implements PlayerContract.MenuView {


    public TextView titleView;
    public ConstraintLayout controlsLayout;
    public ConstraintLayout bottomBar;
    public SubsamplingScaleImageView imageView;
    public ProgressBar loadingView;

    public PlayerContract.MenuPresenter presenter;
    public PhotoActivityBinding binding;

    /**
     * Registered while the fragment is being constructed, as the activity result API requires
     * registration before the fragment is created; any result code other than RESULT_OK is
     * ignored.
     */
    public final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    presenter.share();
                }
            });

    public static PhotoFragment newInstance() {
        PhotoFragment fragment = new PhotoFragment();
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull PlayerContract.MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int stringResId) {
    }

    @Override
    public void showLoading() { loadingView.setVisibility(View.VISIBLE); }

    @Override
    public void hideLoading() { loadingView.setVisibility(View.GONE); }

    @NonNull
    @Override
    public Context getNonNullContext() { return requireContext(); }

    @Override
    public int getLayoutRes() {
        return R.layout.photo_actiivty;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = super.createContentView(inflater, container, savedInstanceState);
        // initViews reads every view through this binding, so the binding is set first.
        binding = PhotoActivityBinding.bind(parent);
        initViews();
        return parent;
    }

    @Override
    public void afterDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // object lives on.
        binding = null;
    }

    private void initViews() {
        // The controls are bound from the same root view as the image, so both bindings refer to
        // one hierarchy.
        ControlsBinding controls = ControlsBinding.bind(binding.getRoot());
        controlsLayout = controls.controlsLayout;
        titleView = controls.titleView;
        bottomBar = controls.bottomBar;

        imageView = binding.imageView;
        loadingView = binding.loadingView;

        controls.backButton.setOnClickListener(this::onBackClick);
        // Tapping the image goes through the same path as the back button and closes through the
        // presenter.
        imageView.setOnClickListener(this::onPreviousClick);
        controls.deleteButton.setOnClickListener(this::onDeleteClick);
        controls.infoButton.setOnClickListener(this::onInfoClick);
        controls.shareButton.setOnClickListener(this::onShareClick);
    }

    private void onPlaceholderInit() {

    }

    @Override
    public void afterViewCreated(View parent, @Nullable Bundle savedInstanceState) {

        // The presenter must be non-null here; it is started before the image view is configured.
        presenter.start();

        setupImageView();
    }

    private void onPlaceholderResume() {
    }


    private void setupImageView() {
        // Rotates the image according to its EXIF orientation tag instead of using the raw pixel
        // order.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
    }

    @Override
    public void setVideoUri(Uri videoUri) {
        // Loads the given URI as an image source into the zoomable view.
        imageView.setImage(ImageSource.uri(videoUri));
    }

    // region UI actions

    public void onBackClick(View v) {
        onPreviousClick();
    }

    /**
     * The share button ends in presenter.publish by way of onFixClick.
     */
    public void onShareClick(View v) {
        onFixClick();
    }

    public void onInfoClick(View v) {
        onInfoClick();
    }

    public void onDeleteClick(View v) {
        onDeleteClick();
    }

    public void onPreviousClick(View v) {
        onPreviousClick();
    }

    public void onPreviousClick() { presenter.close(); }

    public void onInfoClick() { presenter.showAlbumInfo(); }

    public void onDeleteClick() { presenter.requestDelete(); }

    public void onFixClick() { presenter.publish(); }

    // endregion

    @Override
    public void launchIntentSender(IntentSender intentSender) {
        // Wraps the sender in a request so the registered launcher can deliver its result to the
        // callback above.
        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
        intentSenderLauncher.launch(request);
    }


    @Override
    public void setTitle(String title) { titleView.setText(title); }

    @Override
    public void publishWorks(MediaInfo mediaInfo) {

        Activity activity = getActivity();
        // The media's origin name is passed as the publish description, together with its
        // duration.
        String description = mediaInfo.getOriginName();
        String duration = mediaInfo.getDuration();

        PublishWorksActivity.startUpload(activity, description, duration);
    }

    @Override
    public void showDeleteConfirm(MediaInfo mediaInfo) {

        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage(
                ResourceUtils.getString(requireContext(), R.string.delete_title),
                ResourceUtils.getString(requireContext(), R.string.delete_message)
        );

        // Copied to a local and checked for null now, so the confirm callback uses the presenter
        // that existed when the dialog was built.
        PlayerContract.MenuPresenter menuPresenter = presenter;
        Objects.requireNonNull(menuPresenter);

        // Confirming the dialog calls share on that presenter; this method sets no handling for
        // dismissal.
        dialog.confirmListener = () -> {
            menuPresenter.share();
        };

        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void showAlbumInfoDialog(AlbumInfo albumInfo) {
        AlbumInfoDialogFragment fragment = AlbumInfoDialogFragment.newInstance(albumInfo);
        // The presenter is constructed with the dialog fragment and is not kept here.
        new AlbumInfoPresenter(fragment);
        // Using the child manager ties the dialog to this fragment rather than to the activity.
        fragment.showDialog(getChildFragmentManager());
    }

    @Override
    public void showControlsWithMargin() {

        controlsLayout.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideControlsAndBar() {
        // GONE rather than INVISIBLE, so the hidden bars give up their layout space.
        controlsLayout.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        // Does nothing when the fragment is not attached to an activity.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        // Sets the result only while attached; otherwise the call does nothing.
        Optional.ofNullable(getActivity())
                .ifPresent(activity -> activity.setResult(resultCode, data));
    }
}

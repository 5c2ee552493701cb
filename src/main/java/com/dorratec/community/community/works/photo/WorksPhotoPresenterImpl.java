/*
 * Shows one work as a zoomable photo: a bound Works resource is kept in works and, for non-video
 * works, its file is downloaded through ImageLoader into the shared imageTarget. start creates
 * that target, whose onResourceReady passes the file path to the view and shows it. loadWorksFile
 * pauses and clears any earlier request on the target before reusing it, and release does the same
 * and then drops the target. The image event listener switches the view between hidden on a
 * transparent background and shown on a black one.
 */
package com.dorratec.community.community.works.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import app.media3.ImageLoader;
import app.resource.Resource;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class WorksPhotoPresenterImpl implements WorksPhotoContract.WorksPhotoPresenter {
    public WorksPhotoContract.WorksPhotoView view;
    public Works works;
    public CustomTarget<File> imageTarget;


    /**
     * Registers itself with the view so the view can call back into this presenter.
     */
    public WorksPhotoPresenterImpl(WorksPhotoContract.WorksPhotoView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void bindWorks(final Context context, Resource<Works> resource) {
        // If a work is already bound and a successful resource has the same id, only the data is
        // swapped and nothing is hidden or reloaded. For example, refreshing work 42 while 42 is
        // shown keeps the current photo.
        if (works != null && resource != null && resource.data != null) {
            if (resource.status == Status.SUCCESS && works.getId() == resource.data.getId()) {
                works = resource.data;
                return;
            }
        }
        // Any other case hides the view first, including null, failed or dataless resources, which
        // then return with works unchanged.
        view.hideView();
        view.setBackgroundColor(R.color.com_color_transparent);
        if (resource == null || resource.data == null || resource.status != Status.SUCCESS) {
            return;
        }
        works = resource.data;
        // Videos skip the download, so for them the view stays hidden here.
        if (!works.isVideo()) {
            loadWorksFile(context, resource.data);
        }
    }

    public final void loadWorksFile(final Context context, final Works works) {
        // The previous download on the same target is paused and cleared before a new one is
        // started on it.
        if (imageTarget != null && imageTarget.getRequest() != null) {
            imageTarget.getRequest().pause();
            imageTarget.getRequest().clear();
        }
        // With an empty or null URL nothing is downloaded and the view stays hidden.
        if (!TextUtils.isEmpty(works.getWorksUrl())) {
            ImageLoader.downloadOnly(context, works.getWorksUrl(), imageTarget);
        }
    }

    @Override
    public void release() {
        if (imageTarget != null && imageTarget.getRequest() != null) {
            imageTarget.getRequest().pause();
            imageTarget.getRequest().clear();
            // Detaches the cleared request before the target itself is dropped.
            imageTarget.setRequest(null);
        }
        imageTarget = null;
    }

    @Override
    public void start() {
        imageTarget = new CustomTarget<File>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The downloaded file is shown by its absolute path.
                view.loadImage(resource.getAbsolutePath());
                view.showView();
            }
        };
    }

    @Override
    public OnImageEventListener createImageEventListener() {
        // The photo is hidden on a transparent background when onReady fires and shown on black
        // once onImageLoaded fires. Preview, image and tile errors and preview release are
        // ignored.
        return new OnImageEventListener() {

            @Override
            public void onReady() {
                view.hideView();
                view.setBackgroundColor(R.color.com_color_transparent);
            }

            @Override
            public void onImageLoaded() {
                view.showView();
                view.setBackgroundColor(R.color.com_color_black);
            }

            @Override
            public void onPreviewLoadError(Exception e) {

            }

            @Override
            public void onImageLoadError(Exception e) {

            }

            @Override
            public void onTileLoadError(Exception e) {

            }

            @Override
            public void onPreviewReleased() {

            }
        };
    }
}

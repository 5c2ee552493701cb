/*
 * Turns works detail updates into image loading for the photo page. onWorksChanged decides whether
 * a new work needs loading, loadWorksImage downloads its file through the Glide CustomTarget that
 * start creates, and that target hands the file path to the view. The image view's event listener
 * then keeps the view hidden until the full image is loaded and switches to a black background.
 * start must run before any load, and release cancels the pending request and drops the target.
 */
package com.dorratec.community.community.works.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.muxer.ImageLoader;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class WorksPhotoPresenter implements WorksPhotoContract.Presenter {
    public WorksPhotoContract.View2 view;
    /**
     * 作品
     */
    public Works works;
    /**
     * Reused for every load, so each new load first cancels the request still bound to it.
     */
    public CustomTarget<File> imageTarget;

    public WorksPhotoPresenter(WorksPhotoContract.View2 view2) {
        this.view = view2;
        view2.setPresenter(this);
    }

    @Override
    public void onWorksChanged(Context context, Resource<Works> resource) {
        // A success for the work already shown only refreshes the stored data, without reloading
        // the picture. Example: showing id 5, a success for id 5 keeps the image, while id 7 falls
        // through and reloads.
        if (works != null && resource != null && resource.data != null && resource.status == Status.SUCCESS) {
            if (works.getId() == resource.data.getId()) {
                works = resource.data;
                return;
            }
        }
        // While works are shown, a result that is not a success leaves the page as it is.
        if (works != null && resource != null && resource.status != Status.SUCCESS) {
            return;
        }
        // Any other change first clears the old image. A failed or empty first result then leaves
        // a blank page.
        view.hideImage();
        view.setBackgroundColor(R.color.com_color_transparent);
        if (resource == null || resource.data == null || resource.status != Status.SUCCESS) {
            return;
        }
        this.works = resource.data;
        // Videos keep the image hidden and the background transparent.
        if (!this.works.isVideo()) {
            loadWorksImage(context, resource.data);
        }
    }

    /**
     * 加载作品图片
     */
    private void loadWorksImage(Context context, Works works) {
        // 清除上一次加载任务
        if (imageTarget != null && imageTarget.getRequest() != null) {
            // Pausing and clearing the old request stops a previous download from delivering its
            // file over the new work's picture.
            imageTarget.getRequest().pause();
            imageTarget.getRequest().clear();
        }
        // An empty URL loads nothing, so the image stays hidden.
        if (!TextUtils.isEmpty(works.getWorksUrl())) {
            ImageLoader.loadTarget(context, works.getWorksUrl(), imageTarget);
        }
    }

    @Override
    public void release() {
        if (imageTarget != null && imageTarget.getRequest() != null) {
            imageTarget.getRequest().pause();
            imageTarget.getRequest().clear();
            imageTarget.setRequest(null);
        }
        imageTarget = null;
    }

    @Override
    public void start() {
        this.imageTarget = new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // Shows the view as soon as the file arrives; the image listener below then takes
                // over visibility while decoding.
                view.loadImage(resource.getAbsolutePath());
                view.showImage();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
    }

    @Override
    public SubsamplingScaleImageView.OnImageEventListener createImageEventListener() {
        return new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
                // Hides again while decoding, so the picture appears only once fully loaded, over
                // the black background set in onImageLoaded.
                view.hideImage();
                view.setBackgroundColor(R.color.com_color_transparent);
            }

            @Override
            public void onImageLoaded() {
                view.showImage();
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

/*
 * Drives a photo view from work updates: showWorks filters results and resets the view, and for
 * non-video works downloads the file through imageTarget, whose callback hands the local path to
 * the view. The widget listener hides the image while decoding and reveals it on black once
 * loaded. start creates imageTarget and release cancels its request and drops it.
 */
package com.dorratec.community.community.works.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.resource.Status;

import helper.ImageLoader;

import resource.Resource;

import java.io.File;

public class PhotoPresenter implements PhotoContract.Presenter {

    public PhotoContract.View2 view;
    public Works works;
    public CustomTarget<File> imageTarget;

    public PhotoPresenter(PhotoContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        imageTarget = new CustomTarget<File>() {

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                //这里显示下载好的图片
                view.showImageUrl(resource.getAbsolutePath());
                view.showImage();
            }
        };
    }

    @Override
    public void release() {
        // Pause and clear the pending download, then detach it so the target holds no request when
        // dropped.
        if (imageTarget != null && imageTarget.getRequest() != null) {
            imageTarget.getRequest().pause();
            imageTarget.getRequest().clear();
            imageTarget.setRequest(null);

        }
        imageTarget = null;
    }

    /**
     * For example, with work id 5 stored, a SUCCESS result for id 5 only replaces the data, any
     * non-SUCCESS result changes nothing, and a SUCCESS for id 7 resets the view and loads the new
     * image.
     */
    @Override
    public void showWorks(Context ctx, Resource<Works> works) {
        // 同一作品只更新数据，不重新加载
        if (this.works !=null && works!=null && works.data!=null && works.status == Status.SUCCESS && this.works.getId() == works.data.getId()) {
            this.works = works.data;
            return;
        }
        // 已有作品时，未成功的结果不改动当前显示
        if (this.works != null && works != null && works.status != Status.SUCCESS) {
            return;
        }
        // 先隐藏图片并设为透明背景
        view.hideImage();
        view.setBackgroundColor(R.color.com_color_transparent);

        // On a first load, a failed or empty result still hides the view but stores nothing, so
        // this.works stays null.
        if (works!=null && works.data!=null && works.status == Status.SUCCESS) {
            this.works = works.data;
            // Video works are stored but no image is requested, so the image stays hidden.
            if (!works.data.isVideo()) {
                loadWorksImage(ctx, works.data);
            }
        }

    }

    public final void loadWorksImage(Context context, Works data) {
        // 加载图片
        if (imageTarget != null && imageTarget.getRequest() != null) {
            imageTarget.getRequest().pause();
            imageTarget.getRequest().clear();
        }
        // An empty or null URL skips the download, leaving the image hidden.
        if (!TextUtils.isEmpty(data.getWorksUrl())) {
            ImageLoader.download(context, data.getWorksUrl(), imageTarget);
        }
    }

    @Override
    public SubsamplingScaleImageView.OnImageEventListener createImageEventListener() {
        // onReady hides the image on a transparent background, and onImageLoaded then shows it on
        // black; error and preview-release callbacks do nothing.
        return new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {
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

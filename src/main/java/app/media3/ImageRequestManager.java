/*
 * A Glide RequestManager subclass whose builders come back typed as ImageRequestBuilder, and whose
 * applied request options are always ImageRequestOptions. Options that are not already that type
 * are wrapped in a fresh ImageRequestOptions before being passed up. Builder creation goes through
 * the overridden as(), which constructs an ImageRequestBuilder. Every other builder-returning
 * method takes the superclass result and casts it to the narrower type. Those casts hold only when
 * the superclass builds its result through as().
 */
package app.media3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

import gif.GifDrawable;
import manager.Lifecycle;
import manager.RequestManagerTreeNode;

public class ImageRequestManager extends RequestManager {

    /**
     * Passes all four collaborators unchanged to RequestManager; this class adds no fields of its
     * own.
     */
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                               @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void X(@NonNull RequestOptions options) {
        // With personal defined request options.
        if (options instanceof ImageRequestOptions) {
            // Options already of the custom type go up unchanged, which avoids wrapping them a
            // second time.
            super.X(options);
        } else {
            // A new ImageRequestOptions is combined with the incoming options through f(), and
            // that result, not the original, is forwarded to super.X.
            ImageRequestOptions oldOptions = new ImageRequestOptions();
            RequestOptions newOptions = oldOptions.f(options);

            super.X(newOptions);
        }
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager s(@NonNull RequestOptions requestOptions) {
        // The superclass result is narrowed to this class so that chained calls keep the subclass
        // type; if the superclass returns another object, the cast throws ClassCastException.
        return (ImageRequestManager) super.s(requestOptions);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager V(@NonNull RequestOptions requestOptions) {
        return (ImageRequestManager) super.V(requestOptions);
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // Adds the listener to the inherited collection j and returns this manager so calls can be
        // chained.
        j.add(listener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder is created here from the inherited a and b, this manager and the
        // requested class, which is what allows the casts in the methods below.
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> u() {
        // The superclass result is cast to ImageRequestBuilder; this succeeds only if it was
        // created by as() above, and otherwise a ClassCastException is thrown here.
        return (ImageRequestBuilder<Bitmap>) super.u();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> v() {
        return (ImageRequestBuilder<Drawable>) super.v();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> w() {
        return (ImageRequestBuilder<File>) super.w();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<GifDrawable> x() {
        return (ImageRequestBuilder<GifDrawable>) super.x();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> A(@Nullable Object model) {
        // Same narrowing cast, for the File builder that takes a model.
        return (ImageRequestBuilder<File>) super.A(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<File> B() {
        return (ImageRequestBuilder<File>) super.B();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload keeps the superclass behaviour and only narrows the returned builder
        // type through a cast.
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> n(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.n(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }
}

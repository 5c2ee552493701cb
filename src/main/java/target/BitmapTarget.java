package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target at the image's own size that hands the loaded resource to
 * {@link #onResourceReady(Object)}; a failed load calls {@link #onLoadFailed()}.
 *
 * @param <T> what is loaded: a Bitmap, a File...
 */
public abstract class BitmapTarget<T> extends CustomTarget<T> {

    /** The argument is not used. */
    public BitmapTarget(int unused) {
        super();
    }

    public abstract void onResourceReady(T resource);

    /** The load was cleared: a view that shows the resource must let go of it. */
    public void onLoadCleared() {
    }

    public void onLoadFailed() {
    }

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        onLoadCleared();
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        onLoadFailed();
    }
}

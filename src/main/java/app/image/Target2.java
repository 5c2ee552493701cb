/*
 * Abstract holder for a Glide Request together with resource callbacks, which subclasses implement
 * for a ready resource and a cleared load.
 */
package app.image;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

public abstract class Target2<Z> {

    @Nullable
    public Request request;

    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    /**
     * 暂停并清除当前请求
     */
    public void clearRequest() {
        // Pauses, clears and drops the stored request. It does nothing when none is set, so
        // repeated calls are harmless.
        if (request != null) {
            request.pause();
            request.clear();
            request = null;
        }
    }

    public abstract void onResourceReady(Z resource);

    public abstract void onLoadCleared();
}

/*
 * Disposable whose cleanup, onDispose, runs at most once and always on the Android main thread.
 * The compare-and-set on disposed lets only the first dispose call through, even when calls race.
 * That call runs onDispose inline if it is already on the main thread and schedules it there
 * otherwise. isDisposed turns true at once, before a scheduled onDispose has run.
 */
package app.rx2;

import androidx.annotation.RestrictTo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class MainThreadDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public abstract void onDispose();

    @Override
    public final void dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (MainThreadUtils.isMainThread()) {
                onDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(this::onDispose);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

}

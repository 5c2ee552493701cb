/*
 * MutableLiveData that delivers each setValue at most once. setValue raises a shared pending flag,
 * and the wrapper registered by observe clears it atomically before forwarding. So only the first
 * wrapped observer to run gets the value, and redeliveries such as those on re-subscription are
 * dropped.
 */
package app.livedata2;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.common.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@androidx.annotation.NonNull LifecycleOwner owner, @androidx.annotation.NonNull Observer<? super T> observer) {
        // The pending flag is shared, so with several observers only one of them receives each
        // value.
        if (hasActiveObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    @MainThread
    public void clearValue() {
        // Null also sets pending, so observers receive null once.
        this.setValue(null);
    }
}

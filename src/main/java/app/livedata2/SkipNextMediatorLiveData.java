/*
 * MediatorLiveData that delivers each value at most once and can silently store the next value.
 * setValue arms the shared pending flag unless skipNextValue was called, and the wrappers
 * installed by observe consume the flag before forwarding. addSourceSkipping can also drop a
 * source's first callback, which replays a value the source already held.
 */
package app.livedata2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SkipNextMediatorLiveData<T> extends MediatorLiveData<T> {

    // Set when a new value may be delivered once to the observers
    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * One-shot flag: it affects only the next setValue, which clears it.
     */
    public boolean skipNext = false;

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        // Example: after skipNextValue(), setValue(a) stores a with pending false, so no observer
        // is told. A later setValue(b) sets pending true and delivers b.
        pending.set(!skipNext);
        skipNext = false;
        super.setValue(value);
    }

    public void skipNextValue() {
        skipNext = true;
    }

    @MainThread
    public <S> void addSourceSkipping(@NonNull LiveData<S> source, @NonNull final Observer<? super S> onChanged, boolean skipNullInitialValue) {
        // Decided when the source is added: it is true only if the flag is set and the source
        // already holds a non-null value.
        final boolean skipFirst = skipNullInitialValue && source.getValue() != null;
        super.addSource(source, new Observer<S>() {
            public boolean initial = true;

            @Override
            public void onChanged(@Nullable S o) {
                // initial is cleared on the first callback whether or not it was skipped, so later
                // values always pass through.
                if (initial) {
                    initial = false;
                    if (skipFirst) {
                        return;
                    }
                }
                onChanged.onChanged(o);
            }
        });
    }

    @MainThread
    public void clearValue() {
        this.setValue(null);
    }

    @Override
    @MainThread
    public void observe(@androidx.annotation.NonNull LifecycleOwner owner, @androidx.annotation.NonNull Observer<? super T> observer) {
        // An observer added after a value was consumed does not receive that value.
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }
}

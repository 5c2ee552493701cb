/*
 * Holds one observable value with an optional min/max range and a byte of enabled and active
 * flags, and pushes the value and flags to each registered listener. set and setActive notify
 * listeners; setRange and setEnabled change state without notifying.
 */
package app.parameter;

import androidx.annotation.RestrictTo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseParameter<T> implements CameraParamObservable<T> {

    public static final byte MASK_ENABLED = 1;

    public static final byte MASK_ACTIVE = 2;

    /**
     * Copy-on-write, so notifyListeners iterates a snapshot: a listener that adds or removes
     * listeners inside onChanged does not break the loop.
     */
    public List<Listener<T>> listeners = new CopyOnWriteArrayList<>();

    public T mValue;

    public T mMinValue;

    public T mMaxValue;

    /**
     * Starts at 3, both flags on.
     */
    public byte flags = MASK_ENABLED | MASK_ACTIVE;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BaseParameter() {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void clearListeners() {
        listeners.clear();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void setRange(T min, T max) {
        // The range is only stored; mValue is not clamped to it.
        this.mMinValue = min;
        this.mMaxValue = max;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void notifyListeners() {
        for (Listener<T> listener : listeners) {
            listener.onChanged(mValue, flags);
        }
    }

    @Override
    public T getMinValue() {
        return mMinValue;
    }

    @Override
    public T getMaxValue() {
        return mMaxValue;
    }

    @Override
    public void removeListener(Listener<T> listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(Listener<T> listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // notify.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public T get() {
        return mValue;
    }

    public final boolean hasFlag(int M) {
        // True only when every bit of the mask is set: with flags 1, hasFlag(3) is false while
        // hasFlag(1) is true.
        return (this.flags & M) == M;
    }

    public boolean isEnabled() {
        return this.hasFlag(MASK_ENABLED);
    }

    public boolean isActive() {
        return this.hasFlag(MASK_ACTIVE);
    }

    public final void setFlag(boolean enabled, int mask) {
        if (enabled) {
            this.flags |= mask;
        } else {
            // Clears just the masked bits: flags 3 with mask 2 becomes 3 & ~2 = 1.
            this.flags &= ~mask;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setEnabled(boolean enabled) {
        this.setFlag(enabled, MASK_ENABLED);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setActive(boolean active) {
        this.setFlag(active, MASK_ACTIVE);
        this.notifyListeners();
    }

    @Override
    public void set(T value) {
        this.mValue = value;
        this.notifyListeners();
    }

    /** Hook for parameters that restore a default; the base keeps its value and flags. */
    public void reset() {
    }

    @Override
    public String toString() {
        return "BaseParameter{" +
                "mT=" + mValue +
                ", mMinT=" + mMinValue +
                ", mMaxT=" + mMaxValue +
                ", mStatus=" + flags +
                '}';
    }
}

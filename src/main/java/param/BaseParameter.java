/*
 * Holds an observable value of type T with an optional min/max range, a status byte carrying
 * enabled and active bits, and a list of listeners. set and setActive call notifyListeners, which
 * hands every listener the current value and status. setEnabled and setRange change state without
 * notifying.
 */
package param;

import androidx.annotation.RestrictTo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseParameter<T> implements Parameter<T> {

    /**
     * The two flags are bits 0 and 1 (values 1 and 2), so the default status is 3.
     */
    public static final byte FLAG_ENABLED = 1 << 0;
    public static final byte FLAG_ACTIVE = 1 << 1;


    public T mT;
    public T mMinT;
    public T mMaxT;

    /**
     * bit0：0-Disable 1-Enable    false/true
     * bit1：0-Inactive 1-Active     false/true
     */
    public byte mStatus = (byte) (FLAG_ENABLED | FLAG_ACTIVE);

    /**
     * A copy-on-write list, so each add or remove copies the backing array.
     */
    public List<ParameterListener<T>> mListeners = new CopyOnWriteArrayList<>();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BaseParameter() {
    }

    public final boolean hasFlag(int mask) {
        // True only when every bit in the mask is set: a status of 2 with mask 1 gives 0, which is
        // not 1, so the result is false.
        return (mStatus & mask) == mask;
    }

    public boolean isEnabled() {
        return hasFlag(FLAG_ENABLED);
    }

    public boolean isActive() {
        return hasFlag(FLAG_ACTIVE);
    }

    public final void setFlag(boolean active, int mask) {
        if (active) {
            mStatus |= mask;
        } else {
            // Clears only the masked bits: 3 & ~1 leaves 2.
            mStatus &= ~mask;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setEnabled(boolean enabled) {
        setFlag(enabled, FLAG_ENABLED);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setActive(boolean active) {
        setFlag(active, FLAG_ACTIVE);
        // Unlike setEnabled, a change of the active bit is pushed to listeners.
        notifyListeners();
    }


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void clearListeners() {
        mListeners.clear();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void setRange(T min, T max) {
        this.mMinT = min;
        this.mMaxT = max;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void notifyListeners() {
        for (int i = 0; i < mListeners.size(); i++) {
            // Listeners receive the raw status byte widened to int, with both flag bits together.
            mListeners.get(i).onChanged(mT, mStatus);
        }
    }

    @Override
    public T getMin() {
        return mMinT;
    }

    @Override
    public T getMax() {
        return mMaxT;
    }

    @Override
    public void addListener(ParameterListener<T> listener) {
        // Null is ignored, and a listener already in the list (by equals) is not added twice.
        if (listener == null) return;
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        mListeners.remove(listener);
    }

    @Override
    public T get() {
        return mT;
    }

    @Override
    public void set(T t) {
        this.mT = t;
        notifyListeners();
    }

    @Override
    public String toString() {
        return "BaseParameter{" +
                "mT=" + mT +
                ", mMinT=" + mMinT +
                ", mMaxT=" + mMaxT +
                ", mStatus=" + mStatus +
                '}';
    }
}

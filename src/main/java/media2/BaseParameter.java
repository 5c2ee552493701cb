/*
 * Holds a typed value with optional min/max bounds and a byte of status flags (enabled, locked),
 * and pushes the current value plus flags to registered listeners. set and setLocked notify
 * listeners. setRange, setEnabled and reset change state silently, so a caller that wants
 * listeners to see those changes must call notifyListeners itself. Listeners sit in a
 * copy-on-write list that skips duplicates.
 */
package media2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import param.Parameter;
import param.Parameter.ParameterListener;

public abstract class BaseParameter<T> implements Parameter<T> {
    public static final byte STATUS_NONE = 0x0000;
    public static final byte FLAG_ENABLED = 0x0001;
    public static final byte FLAG_LOCKED = 0x0002;
    public T mT;
    public T mMinT;
    public T mMaxT;
    public List<ParameterListener<T>> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Starts with both flags set, so a new parameter reads as enabled and locked (0x03); reset
     * clears both, giving 0.
     */
    public byte mStatus = (FLAG_ENABLED | FLAG_LOCKED);

    public BaseParameter(T min, T max) {
        this.mMinT = min;
        this.mMaxT = max;
    }
    public BaseParameter(T current, T min,T max) {
        this.mT = current;
        this.mMinT = min;
        this.mMaxT = max;
    }

    public BaseParameter(T current) {
        this.mT = current;
    }


    public BaseParameter() {
    }

    public void reset() {
        mStatus = STATUS_NONE;
    }

    /**
     * True only when every bit in flags is set: with mStatus 0x01, hasFlags(0x03) is false and
     * hasFlags(0x01) is true.
     */
    public final boolean hasFlags(int flags) {
        return (mStatus & flags) == flags;
    }

    public boolean isEnabled() {
        return (mStatus & FLAG_ENABLED) == FLAG_ENABLED;
    }

    public boolean isLocked() {
        return (mStatus & FLAG_LOCKED) == FLAG_LOCKED;
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            mStatus |= FLAG_ENABLED;
        } else {
            mStatus &= ~FLAG_ENABLED;
        }
    }

    /**
     * Unlike setLocked, neither step here notifies listeners.
     */
    public void setRangeAndEnabled(boolean enabled, T min, T max) {
        setRange(min,max);
        setEnabled(enabled);
    }

    public void setLocked(boolean locked) {
        if (locked) {
            mStatus |= FLAG_LOCKED;
        } else {
            mStatus &= ~FLAG_LOCKED;
        }
        notifyListeners();
    }

    @Override
    public void setRange(T minT, T maxT) {
        this.mMinT = minT;
        this.mMaxT = maxT;
    }

    @Override
    public void notifyListeners() {
        // Each listener gets the current value and the whole status byte, not just the flag that
        // changed.
        for (int i = 0; i < mListeners.size(); i++) {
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
        if (listener != null) {
            // contains compares with equals, so a listener equal to one already registered is
            // ignored; a null listener is dropped without error.
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    @Override
    public void removeListener(ParameterListener<T> listener) {
        mListeners.remove(listener);
    }

    @Override
    public void clearListeners() {
        mListeners.clear();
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

/*
 * Holds one observable value with a min and max range and a byte of status flags, and pushes
 * changes to registered listeners. set stores the value and then notifies each listener with the
 * value and current flags; setChanged also notifies, while setEnabled and setRange do not. Flags
 * start with both the enabled and changed bits set. Listeners live in a copy-on-write list, and
 * addListener skips null and entries already present.
 */
package parameter;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;

import androidx.annotation.RestrictTo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 功能参数抽象父类
 */
public abstract class BaseParameter<T> implements Parameter<T> {

    /**
     * 当前值
     */
    public T value;

    /**
     * 设置支持的最小值
     */
    public T min;

    /**
     * 设置支持的最大值
     */
    public T max;

    /**
     * 是否支持, 可用
     */
    public static final byte FLAG_ENABLED = 0b01;

    /**
     * 是否变化了
     */
    public static final byte FLAG_CHANGED = 0b10;
    /**
     * 状态
     */
    public byte flags = FLAG_CHANGED | FLAG_ENABLED;

    /**
     * 监听列表
     */
    public List<Listener<T>> listeners = new CopyOnWriteArrayList<>();

    @RestrictTo(LIBRARY)
    public BaseParameter() {
    }

    /**
     * 设置范围
     *
     * @param min 最小值
     * @param max 最大值
     */
    @Override
    @RestrictTo(LIBRARY)
    public void setRange(T min, T max) {
        this.min = min;
        this.max = max;
    }

    /**
     * 设置新的值
     *
     * @param value 新值
     */
    @Override
    public void set(T value) {
        this.value = value;
        notifyListeners();
    }

    @Override
    @RestrictTo(LIBRARY)
    public void notifyListeners() {
        // Iterates a snapshot, so a listener added or removed during a callback does not change
        // this pass.
        for (Listener<T> listener : listeners) {
            // Listeners receive the flags byte widened to int, so they can test FLAG_ENABLED and
            // FLAG_CHANGED themselves.
            listener.onValueChanged(this.value, flags);
        }
    }

    /**
     * 添加监听
     *
     * @param listener 监听回调
     */
    @Override
    public void addListener(Listener<T> listener) {
        if (listener == null) {
            return;
        }
        // contains uses equals, so an equal listener added twice is stored once.
        if (!this.listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 是否支持可用
     */
    public boolean isEnabled() {
        return hasFlag(FLAG_ENABLED);
    }

    /**
     * 是否值变化了
     */
    public boolean isChanged() {
        return hasFlag(FLAG_CHANGED);
    }

    /**
     * 设置可用性
     */
    @RestrictTo(LIBRARY)
    public void setEnabled(boolean value) {
        // Does not notify listeners; the next set or setChanged carries the new bit to them.
        setFlag(value, FLAG_ENABLED);
    }

    @RestrictTo(LIBRARY)
    public void setChanged(boolean value) {
        setFlag(value, FLAG_CHANGED);
        notifyListeners();
    }

    /**
     * 是否存在该标记
     */
    public final boolean hasFlag(int flag) {
        // True only if every bit of flag is set: with flags 0b01, hasFlag(0b11) is false.
        return (this.flags & flag) == flag;
    }

    /**
     * 设置标记
     */
    public final void setFlag(boolean isEnable, int flag) {
        int newFlag;
        if (isEnable) {
            newFlag = flags | flag;
        } else {
            // Clears only the given bits: 0b11 & ~0b10 gives 0b01.
            newFlag = flags & ~flag;
        }
        // Narrowing to byte keeps both flags, which sit in the low two bits.
        this.flags = (byte) newFlag;
    }

    @Override
    public String toString() {
        return "BaseParameter{" +
                "mT=" + value +
                ", mMinT=" + min +
                ", mMaxT=" + max +
                ", mStatus=" + flags +
                '}';
    }

    @Override
    @RestrictTo(LIBRARY)
    public void clearListeners() {
        this.listeners.clear();
    }

    @Override
    public T getMin() {
        return this.min;
    }

    @Override
    public T getMax() {
        return this.max;
    }

    @Override
    public void removeListener(Listener<T> listener) {
        this.listeners.remove(listener);
    }

    @Override
    public T get() {
        return this.value;
    }
}

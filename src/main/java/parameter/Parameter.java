/*
 * Contract for a ranged value that notifies listeners; onValueChanged receives the current value
 * and an int status.
 */
package parameter;

/**
 * 功能参数
 */
public interface Parameter<T> {
    void setRange(T min, T max);

    void set(T value);

    void addListener(Listener<T> listener);

    void removeListener(Listener<T> listener);

    void notifyListeners();

    void clearListeners();

    T getMin();

    T getMax();

    T get();

    /**
     * 参数变化监听
     */
    interface Listener<T> {
        /**
         * @param v 当前值
         */
        void onValueChanged(T v, int status);
    }
}

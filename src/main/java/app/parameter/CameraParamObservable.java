package app.parameter;

/**
 * A camera parameter that can be observed: a value with an optional min/max range, whose listeners
 * hear each change together with the parameter's flag bits (see BaseParameter).
 */
public interface CameraParamObservable<T> {

    void clearListeners();

    void setRange(T min, T max);

    void notifyListeners();

    T getMinValue();

    T getMaxValue();

    void addListener(Listener<T> listener);

    void removeListener(Listener<T> listener);

    T get();

    void set(T value);

    /**
     * Hears a parameter's changes.
     */
    interface Listener<T> {
        /**
         * @param value the current value
         * @param flags the parameter's flag bits (1 enabled, 2 active)
         */
        void onChanged(T value, int flags);
    }

    /**
     * The same as Listener, under the name data callbacks use.
     */
    interface Observer<T> extends Listener<T> {
    }

    /**
     * Hears each new value together with a step number (the parameter's flag bits for plain
     * parameters); the data buffers' callbacks use it.
     */
    interface ParamListener<T> {
        void onValue(T value, int step);
    }

    /**
     * Hears each new value with the parameter's flag bits, under the name the manual controls use.
     */
    interface ValueListener<T> extends Listener<T> {
        void onValueChanged(T value, int flags);

        @Override
        default void onChanged(T value, int flags) {
            onValueChanged(value, flags);
        }
    }
}

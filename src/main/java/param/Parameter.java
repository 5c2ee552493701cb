/*
 * Contract for an observable value with a min/max range and listeners that get the new value and
 * an int status.
 */
package param;

public interface Parameter<T> {

    void clearListeners();

    void setRange(T min, T max);

    void notifyListeners();

    T getMin();

    T getMax();

    void addListener(ParameterListener<T> listener);

    void removeListener(ParameterListener<T> listener);

    T get();

    void set(T value);


    interface ParameterListener<T> {

        void onChanged(T newValue, int status);
    }
}

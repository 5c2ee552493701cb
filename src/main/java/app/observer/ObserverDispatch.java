/*
 * Hands a value to one observer's onValueChanged. A ClassCastException is dropped silently, and
 * any other exception is printed and swallowed.
 */
package app.observer;

import androidx.annotation.CallSuper;

import java.util.Observable;

public final class ObserverDispatch {
    @CallSuper
    public static void dispatchUpdate(ValueObserver observer, Observable observable, Object value) {
        try {
            observer.onValueChanged(observable, value);
        } catch (ClassCastException unused) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Calls a ValueObserver's onValueChanged so that no exception escapes. A ClassCastException is
 * silently swallowed and any other exception is printed.
 */
package app.observe;

import androidx.annotation.CallSuper;

import java.util.Observable;

/**
 * 一个安全的观察者
 */
public final class SafeObserver<T> {

    @CallSuper
    public static void safeUpdate(ValueObserver observer, Observable o, Object arg) {
        try {
            observer.onValueChanged(o, arg);
        } catch (ClassCastException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

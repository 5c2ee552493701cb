/*
 * Tells whether the caller is on the Android main thread by comparing the current thread's Looper
 * with the main Looper; a thread with no Looper gets null and so reads as not main. isMainThread
 * evaluates that check through RxPredicates.test.
 */
package app.rx2;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.BooleanSupplier;

import app.rxjava.RxPredicates;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadUtils {
    public static final BooleanSupplier MAIN_THREAD_CHECK = MainThreadUtils::checkMainThread;

    public static boolean isMainThread() {
        return RxPredicates.test(MAIN_THREAD_CHECK);
    }

    public static boolean checkMainThread() throws Exception {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

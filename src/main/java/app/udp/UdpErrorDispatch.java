/*
 * Passes a throwable to the observer's onInteractiveError only when it is a
 * UdpInteractiveException; any other throwable is dropped here.
 */
package app.udp;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import io.reactivex.annotations.NonNull;

public final class UdpErrorDispatch {

    public static void dispatchError(
            UdpInteractiveObserver observer, @NonNull Throwable e) {

        if (e instanceof UdpInteractiveException) {

            observer.onInteractiveError((UdpInteractiveException) e);
        }
    }
}

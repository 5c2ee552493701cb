/*
 * Rx observer with an extra onInteractiveError callback for UdpInteractiveException, kept apart
 * from onError.
 */
package app.udp;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

public interface UdpInteractiveObserver<T> extends Observer<T> {


    @Override
    void onError(@NonNull Throwable e);


    void onInteractiveError(@NonNull UdpInteractiveException exception);
}

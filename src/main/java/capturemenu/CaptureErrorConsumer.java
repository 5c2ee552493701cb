/*
 * Lets WayPointsListFooter.logObserveError serve as an untyped RxJava error Consumer.
 */
package capturemenu;

import com.dorratec.zyplay.app.camera.menus.capture.WayPointsListFooter;

// Error consumer that forwards the throwable to WayPointsListFooter.logObserveError.
public final class CaptureErrorConsumer implements io.reactivex.functions.Consumer {
    public CaptureErrorConsumer() {
    }

    @Override
    public final void accept(java.lang.Object t) {
        // Any value that is not a Throwable throws ClassCastException here.
        WayPointsListFooter.logObserveError((java.lang.Throwable) t);
    }

    /**
     * The int argument is ignored.
     */
    public CaptureErrorConsumer(int i) {
    }
}

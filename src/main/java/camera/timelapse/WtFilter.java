/*
 * RxJava predicate that casts each item to Float and passes it to
 * TimeLapseWtHelper.isProgressDone; a non-Float item throws ClassCastException.
 */
package camera.timelapse;

import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseWtHelper;

import io.reactivex.functions.Predicate;

public final class WtFilter implements Predicate {

    public WtFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return TimeLapseWtHelper.isProgressDone((Float) obj);
    }
}

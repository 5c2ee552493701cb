/*
 * RxJava predicate that casts each item to Float and passes it to TimeLapseAfHelper.isAtMostOne; a
 * non-Float item throws ClassCastException.
 */
package camera.timelapse;

import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseAfHelper;

import io.reactivex.functions.Predicate;

public final class AfFilter implements Predicate {

    public AfFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return TimeLapseAfHelper.isAtMostOne((Float) obj);
    }
}

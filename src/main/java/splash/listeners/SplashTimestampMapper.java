/*
 * Rx mapping function that replaces each Long with SplashPresenter.increment of it. The int
 * constructor ignores its argument.
 */
package splash.listeners;

import com.dorratec.zyplay.app.splash.SplashPresenter;

import io.reactivex.functions.Function;

public final class SplashTimestampMapper implements Function<Long, Long> {
    public SplashTimestampMapper() {}

    @Override
    public final Long apply(Long aLong) {
        return SplashPresenter.increment(aLong);
    }

    public SplashTimestampMapper(int i) {}
}

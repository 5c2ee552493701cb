/*
 * Maps a Boolean result to holder.proceed(), ignoring whether it was true or false, so the
 * callback continues after either outcome.
 */
package device.connection;

import io.reactivex.functions.Function;

public final class ResultBooleanFunction2 implements Function<Boolean, Object> {
    public final StabilizerManager.StabilizerCallback holder;

    public ResultBooleanFunction2(StabilizerManager.StabilizerCallback holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Boolean bool) {
        return this.holder.proceed();
    }
}

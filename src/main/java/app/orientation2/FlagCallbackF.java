/*
 * Hands the Boolean result of the yaw write made by SensorHelper.updateYaw to
 * SensorHelper.onFlagE, ignoring errors.
 */
package app.orientation2;

import app.callback.ValueCallback2;

public final class FlagCallbackF implements ValueCallback2 {
    @Override
    public void onError4(Throwable throwable) {
    }

    @Override
    public final void call(Object flag) {
        SensorHelper.onFlagE((Boolean) flag);
    }
}

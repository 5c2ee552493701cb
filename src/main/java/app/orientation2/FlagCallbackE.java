/*
 * Hands the Boolean result of the roll write made by SensorHelper.updateRollOther to
 * SensorHelper.onFlagF, ignoring errors.
 */
package app.orientation2;

import app.callback.ValueCallback2;

public final class FlagCallbackE implements ValueCallback2 {
    @Override
    public void onError4(Throwable throwable) {
    }

    @Override
    public final void call(Object flag) {
        SensorHelper.onFlagF((Boolean) flag);
    }
}

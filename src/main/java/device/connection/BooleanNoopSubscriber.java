/*
 * A ValueCallback2 whose value and error callbacks are both empty, so results and errors are
 * dropped.
 */
package device.connection;

import app.callback.ValueCallback2;

/**
 * 布尔空操作订阅者，忽略接收的布尔值。
 */
public final class BooleanNoopSubscriber implements ValueCallback2 {
    @Override
    public void call(Object boolValue) {
    }

    @Override
    public void onError4(Throwable exception) {
    }
}

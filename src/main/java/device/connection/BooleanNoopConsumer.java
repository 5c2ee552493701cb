/*
 * An RxJava consumer that accepts any value and does nothing with it.
 */
package device.connection;

import io.reactivex.functions.Consumer;

/**
 * 布尔空操作消费者，忽略接收的布尔值。
 */
public final class BooleanNoopConsumer implements Consumer {
    @Override
    public void accept(Object boolState) {
    }
}

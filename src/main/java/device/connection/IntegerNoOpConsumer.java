/*
 * A consumer that accepts any Integer, null included, and discards it with no side effects.
 */
package device.connection;

import io.reactivex.functions.Consumer;

/**
 * 空操作消费者
 * 不执行任何操作
 */
public final class IntegerNoOpConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer unused) {
        // 不执行任何操作
    }
}

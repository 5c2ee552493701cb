package device.connection;

import app.message.NameMessage;

import io.reactivex.functions.Function;

/**
 * 接受所有事件并转换为 Boolean true
 * 用于 filter 或 map 的过渡操作
 */
public final class FlagAcceptAll implements Function<NameMessage, Boolean> {
    @Override
    public Boolean apply(NameMessage event) {
        // The message content is ignored; every event becomes true.
        return true;
    }
}

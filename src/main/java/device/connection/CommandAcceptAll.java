package device.connection;

import io.reactivex.functions.Function;

/**
 * 接受所有命令并转换为 Boolean true
 * 用于 filter 或 map 的过渡操作
 */
public final class CommandAcceptAll implements Function<Command, Boolean> {
    @Override
    public Boolean apply(Command command) {
        // Every command maps to true, so as a filter nothing is dropped.
        return true;
    }
}

/*
 * Maps a Functions entity to its moveline field and returns it as a plain Object without
 * conversion.
 */
package device.connection;

import com.dorratec.protocol.core.entities.Functions;

import io.reactivex.functions.Function;

/**
 * 从 Functions 中提取 moveline 数据
 */
public final class MoveLineExtractor implements Function<Functions, Object> {
    @Override
    public Object apply(Functions functions) {
        return functions.moveline;
    }
}

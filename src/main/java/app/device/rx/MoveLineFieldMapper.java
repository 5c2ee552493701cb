/*
 * Casts each item to Functions and emits its public moveline field, with no copying or null check.
 */
package app.device.rx;

import com.dorratec.protocol.core.entities.Functions;

import io.reactivex.functions.Function;

public final class MoveLineFieldMapper implements Function {

    public MoveLineFieldMapper() {
    }

    @Override
    public Object apply(Object sitting) throws Exception {
        return ((Functions) sitting).moveline;
    }

    public MoveLineFieldMapper(int i) {
    }
}

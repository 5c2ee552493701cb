/*
 * Casts each item to CharacteristicValue and emits it unchanged, so a wrong type fails at this
 * step rather than further downstream.
 */
package app.device.rx;

import app.device.message.CharacteristicValue;

import io.reactivex.functions.Function;

public final class ObjectCastMapper implements Function {
    public ObjectCastMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return (CharacteristicValue) obj;
    }

    public ObjectCastMapper(int i) {
    }
}

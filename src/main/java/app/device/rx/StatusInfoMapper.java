/*
 * Casts each item to StatusMessage and emits its getInfo value; other item types throw
 * ClassCastException.
 */
package app.device.rx;

import app.device.message.StatusMessage;

import io.reactivex.functions.Function;

public final class StatusInfoMapper implements Function {

    public StatusInfoMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return ((StatusMessage) message).getInfo();
    }

    public StatusInfoMapper(int i) {
    }
}

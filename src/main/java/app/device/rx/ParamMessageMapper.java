/*
 * Casts each item to ParamMessage, hands it to Stabilizer.mapParamMessage and emits the returned
 * value as the mapped item.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import app.device.message.ParamMessage;

import io.reactivex.functions.Function;

public final class ParamMessageMapper implements Function {

    public ParamMessageMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return Stabilizer.mapParamMessage((ParamMessage) message);
    }

    public ParamMessageMapper(int i) {
    }
}

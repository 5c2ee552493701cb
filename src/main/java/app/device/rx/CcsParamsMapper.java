package app.device.rx;

import app.device.message.SetCcsParams;

import io.reactivex.functions.Function;

/**
 * Emits the params of each SetCcsParams; other types throw ClassCastException.
 */
public final class CcsParamsMapper implements Function {

    public CcsParamsMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return ((SetCcsParams) message).getParams();
    }

    public CcsParamsMapper(int i) {
    }
}

/*
 * Reduces each CCSParams item to Boolean.TRUE to confirm that it arrived; an item of any other
 * type fails the cast with ClassCastException.
 */
package app.device.rx;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import io.reactivex.functions.Function;

public final class CcsParamsAcceptor implements Function {
    public CcsParamsAcceptor() {
    }

    public CcsParamsAcceptor(int i) {
    }

    @Override
    public final Object apply(Object item) {
        CCSParams params = (CCSParams) item;
        return Boolean.valueOf(true);
    }
}

/*
 * Map step that drops a CCSParams response unread and emits true in its place, reducing the reply
 * to a success signal.
 */
package device.connection;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import io.reactivex.functions.Function;

public final class CcsParamsAckMapperB implements Function<CCSParams, Boolean> {
    public CcsParamsAckMapperB() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(CCSParams params) {
        return true;
    }
}

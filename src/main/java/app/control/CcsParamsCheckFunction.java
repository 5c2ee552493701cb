/*
 * Casts its input to CCSParams and returns Boolean.TRUE for every such value, null included, while
 * other types throw ClassCastException.
 */
package app.control;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import io.reactivex.functions.Function;

public final class CcsParamsCheckFunction implements Function {

    public CcsParamsCheckFunction() {
    }

    @Override
    public Object apply(Object params) {
        CCSParams param = (CCSParams) params;
        return Boolean.TRUE;
    }
}

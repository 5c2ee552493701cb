/*
 * Maps each QueryCcsCurrent message to its getParams result; any other item type fails the cast
 * with ClassCastException.
 */
package app.device.rx;

import app.device.message.QueryCcsCurrent;

import io.reactivex.functions.Function;

public final class ResultStatusMapper implements Function {
    public ResultStatusMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((QueryCcsCurrent) obj).getParams();
    }

    public ResultStatusMapper(int i) {
    }
}

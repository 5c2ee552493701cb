/*
 * WifiBaseMessage around the wifi protocol package's IntPairMessage body. Count maps to its first
 * int and limit to its second, and both setters return this for chaining.
 */
package app.message;

import protocol.wifi.message.IntPairMessage;

public class ParamIntMessage extends WifiBaseMessage<IntPairMessage> {

    public int getCount() {
        return getBody().getFirst();
    }

    public int getLimit() {
        return getBody().getSecond();
    }

    public ParamIntMessage setCount(int value) {
        getBody().setFirst(value);
        return this;
    }

    public ParamIntMessage setLimit(int value) {
        getBody().setSecond(value);
        return this;
    }

    public ParamIntMessage() {
        super(new IntPairMessage());
    }
}

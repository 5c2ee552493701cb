/*
 * Carries an index and a name in an IndexNameMessage body. The code maps to the body's index, and
 * setCode returns this for chaining.
 */
package app.message;

import protocol.wifi.message.IndexNameMessage;

public class ParamMessage extends WifiBaseMessage<IndexNameMessage> {

    public ParamMessage() {
        super(new IndexNameMessage());
    }

    public int getCode() {
        return getBody().getIndex();
    }

    public String getName() {
        return getBody().getName();
    }

    public ParamMessage setCode(int code) {
        getBody().setIndex(code);
        return this;
    }
}

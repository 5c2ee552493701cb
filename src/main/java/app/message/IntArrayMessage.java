/*
 * Reads an int array from an IntListMessage body carried as a WifiBaseMessage.
 */
package app.message;

import eldetor.IntListMessage;

public class IntArrayMessage extends WifiBaseMessage<IntListMessage> {

    public IntArrayMessage() {
        super(new IntListMessage());
    }

    public int[] getValues() {
        return getBody().getValues();
    }
}

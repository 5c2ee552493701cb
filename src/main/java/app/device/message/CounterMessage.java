/*
 * Wifi message that reuses a mode body: the counter is the mode field and the limit is the level
 * field.
 */
package app.device.message;

import app.calibration.ModeMessage;

public class CounterMessage extends WifiMessage<ModeMessage> {

    public CounterMessage() {
        super(new ModeMessage(0));
    }

    public int getCounter() {
        return getBody().getMode();
    }

    public int getLimit() {
        return getBody().getLevel();
    }

    /**
     * Writes the mode field, which getCounter reads, not the level field that getLimit reads.
     */
    public CounterMessage setLimit(int limit) {
        getBody().setMode(limit);
        return this;
    }
}

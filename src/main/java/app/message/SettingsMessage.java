/*
 * Builds an EventSequence body inside a TypedMessage by adding events and setting duration, limit,
 * offset, id and mode. It also reads back counts, value bounds and lists. The copy constructor
 * starts from a new EventSequence constructed from another message's body.
 */
package app.message;

import camera.event.Event;
import camera.event.EventSequence;
import java.util.List;

public class SettingsMessage extends TypedMessage<EventSequence> {

    public static final int VALUE_LOW = 0;
    public static final int VALUE_HIGH = 1;
    public static final int MODE_16 = 16;
    public static final int MODE_32 = 32;
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public SettingsMessage() {
        super(new EventSequence());
    }

    public SettingsMessage(SettingsMessage other) {
        super(new EventSequence(other.getBody()));
    }

    public void setDuration(int duration) {
        getBody().setDuration(duration);
    }

    public void addItem(Event item) {
        getBody().addItem(item);
    }

    public int getMinValue() {
        return getBody().getMinValue();
    }

    public int getMaxValue() {
        return getBody().getMaxValue();
    }

    public List<Integer> getValues() {
        return getBody().getValues();
    }

    public List<Event> getItems() {
        return getBody().getItems();
    }

    public int getCount() {
        return getBody().getCount();
    }

    public int getTotal() {
        return getBody().getTotal();
    }

    public void setLimit(int limit) {
        getBody().setLimit(limit);
    }

    public void setOffset(int offset) {
        getBody().setOffset(offset);
    }

    public void setId(int id) {
        // Accepts 1 through 32767 inclusive: 0 and 32768 throw IllegalArgumentException, while 1
        // is stored.
        if (id < 1 || id > 32767) {
            throw new IllegalArgumentException("Id must be > 1 and < 32767. id=" + id);
        }
        getBody().setId(id);
    }

    public void setMode(int mode) {
        // MODE_32 and MODE_16 also set the header signature before the body mode. Any other value
        // changes only the body mode and leaves the signature as it was.
        if (mode == MODE_32) {
            getHeader().setSignature(0x3E24);
        }
        if (mode == MODE_16) {
            getHeader().setSignature(0x3C24);
        }
        getBody().setMode(mode);
    }
}

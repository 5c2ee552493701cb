/*
 * Builds and reads the settings message body: toBytes writes the ten-byte header and then three
 * bytes per item, and parseFrom checks the lengths before refilling the fields and items. A
 * request carries limit, while a reply fills total instead, so neither is read back from the
 * other. Values come from valueOf, which treats events without a value as 0.
 */
package camera.event;

import java.util.ArrayList;
import java.util.List;

import protocol.AbstractPayload;
import util.ArrayUtils;
import util.ByteUtils;

/**
 * Body of the gimbal's settings message: a page (offset, limit) of key events with their values,
 * under an id and a mode, and the total the device holds. Little-endian: id (2), mode (1),
 * duration (2), offset (2), limit in a request or total in a reply (2), item count (1), then per
 * item its key (1) and value (2).
 */
public class EventSequence extends AbstractPayload {

    private int id;
    private int mode;
    private int duration;
    private int offset;
    private int limit;
    private int total;
    private final List<Event> items = new ArrayList<>();

    public EventSequence() {
    }

    /** A copy of the other sequence's fields and items. */
    public EventSequence(EventSequence other) {
        // Only the list is new; the Event objects are shared with the other sequence.
        id = other.id;
        mode = other.mode;
        duration = other.duration;
        offset = other.offset;
        limit = other.limit;
        total = other.total;
        items.addAll(other.items);
    }

    @Override
    public byte[] toBytes() {
        // The header is always ten bytes, and the item count has only one byte, so more than 255
        // items cannot be described.
        byte[] head = ArrayUtils.concat(
                ByteUtils.toBytes(id, 2, false),
                new byte[]{(byte) mode},
                ByteUtils.toBytes(duration, 2, false),
                ByteUtils.toBytes(offset, 2, false),
                ByteUtils.toBytes(limit, 2, false),
                new byte[]{(byte) items.size()});
        // Two items give a six-byte body and a sixteen-byte message.
        byte[] body = new byte[items.size() * 3];
        for (int i = 0; i < items.size(); i++) {
            Event item = items.get(i);
            // With the little-endian layout, value[0] is the low byte; only the low 16 bits of the
            // value are sent.
            byte[] value = ByteUtils.toBytes(valueOf(item), 2, false);
            body[i * 3] = (byte) item.getKey();
            body[i * 3 + 1] = value[0];
            body[i * 3 + 2] = value[1];
        }
        return ArrayUtils.concat(head, body);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        if (data == null || data.length < 10) {
            return false;
        }
        int count = data[9] & 0xFF;
        // A count of 2 needs at least 16 bytes; bytes past the last item are ignored.
        if (data.length < 10 + count * 3) {
            return false;
        }
        // Fields are set only after both length checks pass, so a rejected frame leaves the
        // previous content untouched.
        id = ByteUtils.readUnsignedShort(data[0], data[1], false);
        mode = data[2] & 0xFF;
        duration = ByteUtils.readUnsignedShort(data[3], data[4], false);
        offset = ByteUtils.readUnsignedShort(data[5], data[6], false);
        total = ByteUtils.readUnsignedShort(data[7], data[8], false);
        items.clear();
        for (int i = 0; i < count; i++) {
            int at = 10 + i * 3;
            // Read items keep only their raw key and value, so getKey returns the wire key rather
            // than a typed event's KEY.
            items.add(new UnknownEvent(data[at] & 0xFF,
                    ByteUtils.readUnsignedShort(data[at + 1], data[at + 2], false)));
        }
        return true;
    }

    @Override
    public void clear() {
        id = 0;
        mode = 0;
        duration = 0;
        offset = 0;
        limit = 0;
        total = 0;
        items.clear();
    }

    private static int valueOf(Event item) {
        // Events that are not ValueHolder count as 0 in the encoding and in the value queries.
        return item instanceof ValueHolder ? ((ValueHolder) item).getValue() : 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void addItem(Event item) {
        items.add(item);
    }

    public List<Event> getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }

    public int getTotal() {
        return total;
    }

    /** The items' values, in order. */
    public List<Integer> getValues() {
        List<Integer> values = new ArrayList<>();
        for (Event item : items) {
            values.add(valueOf(item));
        }
        return values;
    }

    public int getMinValue() {
        // The first item seeds min, so values [5, 3, 9] give 3; an empty list gives 0.
        int min = 0;
        for (int i = 0; i < items.size(); i++) {
            int value = valueOf(items.get(i));
            min = i == 0 ? value : Math.min(min, value);
        }
        return min;
    }

    public int getMaxValue() {
        // Seeded the same way, so [-4, -2] gives -2, not 0.
        int max = 0;
        for (int i = 0; i < items.size(); i++) {
            int value = valueOf(items.get(i));
            max = i == 0 ? value : Math.max(max, value);
        }
        return max;
    }
}

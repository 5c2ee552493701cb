package eventstatus;

/** A status change that the gimbal pushes: which status and its new value. */
public final class EventStatus {
    public final int type;
    public final int value;

    public EventStatus(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "EventStatus{type=" + type + ", value=" + value + "}";
    }
}

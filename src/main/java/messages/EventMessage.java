package messages;

import app.livedata2.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Events between the app and the gimbal. Sent: source, type, count, event id and the events' codes.
 * Pushed by the gimbal as a notice: notice type 0 carries key codes, notice type 1 events.
 */
public class EventMessage extends BlCommandMessage {
    public static final int COMMAND = 0x34;

    public int noticeType;
    public int source;
    public int type;
    public int count;
    public int eventId;
    public final List<Integer> codes = new ArrayList<>();

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /** Adds an event; its content is its code. */
    public void addEvent(Event event) {
        Object content = event.content;
        codes.add(content instanceof Integer ? (Integer) content : 0);
    }

    public List<Integer> getCodes() {
        return codes;
    }

    public List<Event> getEvents() {
        List<Event> events = new ArrayList<>();
        for (Integer code : codes) {
            events.add(Event.of(code));
        }
        return events;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(noticeType).u8(source).u8(type).u8(count).u16(eventId).u8(codes.size());
        for (Integer code : codes) {
            out.u16(code);
        }
    }

    @Override
    protected void readBody(Reader in) {
        noticeType = in.u8();
        source = in.u8();
        type = in.u8();
        count = in.u8();
        eventId = in.u16();
        int size = in.u8();
        codes.clear();
        for (int i = 0; i < size && in.hasMore(); i++) {
            codes.add(in.u16());
        }
    }
}

package events;

import app.livedata2.Event;

/** A second triple click in a row, for event-protocol gimbals; the content is its event code. */
public class RepeatTripleClickEvent extends Event<Integer> {
    public static final int CODE = 0x0104;

    public RepeatTripleClickEvent() {
        super(CODE);
    }
}

package events;

import app.livedata2.Event;

/** The triple click that the app sends to event-protocol gimbals; the content is its event code. */
public class TripleClickEvent extends Event<Integer> {
    public static final int CODE = 0x0103;

    public TripleClickEvent() {
        super(CODE);
    }
}

/*
 * Tests how LogDispatcher passes calls to its sinks by plugging in a sink that records each call
 * as "priority|tag|message". The sink is registered statically before each test and removed after
 * it.
 */
package logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Tags, formatting and level of the messages the dispatcher hands to its sinks. */
public class LogDispatcherTest {

    /**
     * The throwable is dropped, so these lines show only priority, tag and message text.
     */
    static final class RecordingSink extends LogDispatcher.LogSink {
        final List<String> lines = new ArrayList<>();

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            lines.add(priority + "|" + tag + "|" + message);
        }
    }

    private final RecordingSink sink = new RecordingSink();

    @Before
    public void setUp() {
        // Sinks are held statically, so each test adds its own fresh sink here.
        LogDispatcher.addSink(sink);
    }

    @After
    public void tearDown() {
        // Removing the sink keeps lines from later tests out of this instance.
        LogDispatcher.removeSink(sink);
    }

    @Test
    public void tagAppliesToTheNextMessageOnly() {
        LogDispatcher.tag("Camera");
        LogDispatcher.info("opened");
        // The warn call carries no tag, and string concatenation turns the null tag into "null".
        LogDispatcher.warn("closed");
        assertEquals(Log.INFO + "|Camera|opened", sink.lines.get(0));
        assertEquals(Log.WARN + "|null|closed", sink.lines.get(1));
    }

    @Test
    public void formatsOnlyWhenThereAreArguments() {
        // With an argument the message is formatted, giving "size: 3".
        LogDispatcher.debug("size: %s", 3);
        // With no arguments the text goes through unchanged, so the lone "%" survives, which
        // String.format would reject.
        LogDispatcher.debug("100%");
        assertEquals(Log.DEBUG + "|null|size: 3", sink.lines.get(0));
        assertEquals(Log.DEBUG + "|null|100%", sink.lines.get(1));
    }

    @Test
    public void throwableAloneGivesItsStackTrace() {
        // With a throwable and a null message the composed text begins with the exception's class
        // name and message.
        String text = LogDispatcher.compose(new IllegalStateException("boom"), null);
        assertEquals(true, text.startsWith("java.lang.IllegalStateException: boom"));
    }
}

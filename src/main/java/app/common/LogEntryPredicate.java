/*
 * Predicate that tells whether a log sink is a console sink, by delegating to
 * Logger.isAndroidTree. The constructor's int argument is ignored.
 */
package app.common;

import logging.LogDispatcher;

import java.util.function.Predicate;

public final class LogEntryPredicate implements Predicate {
    public LogEntryPredicate() {
    }

    public LogEntryPredicate(int ignored) {
    }

    @Override
    public final boolean test(Object sink) {
        return Logger.isAndroidTree((LogDispatcher.LogSink) sink);
    }
}

package app.logger;

import logging.LogDispatcher;

/** The log dispatcher under the name that app.media2.AppLogger calls. */
public class Logger extends LogDispatcher {
    protected Logger() {
    }
}

/*
 * Runs MessageDispatcher.checkResult on each command message, then passes the same message on. If
 * that check throws, the stream errors.
 */
package app.net;

import app.device.message.CommandMessage;

import io.reactivex.functions.Function;

public final class ProcessResultFunction implements Function<CommandMessage, CommandMessage> {
    @Override
    public CommandMessage apply(CommandMessage commandMessage) {
        MessageDispatcher.checkResult(commandMessage);

        return commandMessage;
    }
}

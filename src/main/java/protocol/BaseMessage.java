package protocol;

/**
 * A CCS message body (command byte first, see app.protocol.messages); the same contract as
 * protocolbase.BaseMessage.
 */
public abstract class BaseMessage extends protocolbase.BaseMessage {
}
